package com.monetization.ads.example;

import java.util.Arrays;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * example/run's main: plays the host ads SDK's part for one adapter. The arguments are
 * `<part> <entry-class> <job> [key=value ...] [local.key=value ...]`; the run itself happens in {@link HostRun}
 * under Robolectric, which reads them back from system properties.
 */
public final class Host {
    static final String ARGS = "example.args";
    static final String SEPARATOR = "\u0001";

    private Host() {}

    public static void print(String line) {
        System.out.println(line);
        System.out.flush();
    }

    public static void main(String[] args) {
        if (args.length < 3) {
            System.err.println("usage: example/run <part> <entry-class> <job> [key=value ...] [local.key=value ...]");
            System.exit(2);
        }
        System.setProperty(ARGS, String.join(SEPARATOR, Arrays.asList(args)));
        Result result = JUnitCore.runClasses(HostRun.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
