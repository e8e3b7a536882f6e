package com.monetization.ads.example;

import android.app.Activity;
import com.yandex.mobile.ads.impl.AppInfo;
import com.yandex.mobile.ads.impl.InstreamAdsImpl;
import com.yandex.mobile.ads.impl.SdkFactories;
import com.yandex.mobile.ads.impl.SdkInitializer;
import com.yandex.mobile.ads.impl.SdkLogger;
import com.yandex.mobile.ads.impl.VideoPoolSizeProvider;
import java.lang.reflect.Method;
import java.util.Map;
import org.robolectric.shadows.ShadowLog;

/**
 * Plays the host's part for an entry point of the host SDK fragments, named by the entry class, and prints its
 * results; package-private entry points are reached as the host reaches them, from their own package.
 */
public class FragmentsJob implements Job {
    @Override
    public void run(Activity activity, String entryClass, Map<String, String> args) throws Exception {
        try {
            switch (entryClass) {
                case "common.CustomMobileAds":
                    if (args.containsKey("size")) {
                        staticMethod("com.yandex.mobile.ads.common.CustomMobileAds", "setVideoPoolSize", int.class)
                                .invoke(null, Integer.parseInt(args.get("size")));
                        Host.print("setVideoPoolSize(" + args.get("size") + ")");
                    }
                    Host.print("getVideoPoolSize() = " + VideoPoolSizeProvider.getVideoPoolSize());
                    break;
                case "impl.AppInfo":
                    AppInfo info = AppInfo.create();
                    Host.print("AppInfo.create(): name=" + info.getName() + " version=" + info.getVersion());
                    break;
                case "impl.SdkInitializer":
                    int times = Integer.parseInt(args.getOrDefault("times", "1"));
                    for (int i = 0; i < times; i++) {
                        SdkInitializer.initialize();
                    }
                    Host.print("initialize() x" + times + ", logged: " + ShadowLog.getLogsForTag(SdkLogger.TAG).stream()
                            .map(log -> log.msg).toList());
                    break;
                case "impl.SdkFactories":
                    Host.print("createAdRequestFactory() = " + SdkFactories.createAdRequestFactory().getSettings()
                            .getClass().getSimpleName() + " holder; createRewardFactory() = "
                            + SdkFactories.createRewardFactory().getClass().getSimpleName());
                    break;
                case "instream.CustomMobileInstreamAds":
                    String entry = "com.yandex.mobile.ads.instream.CustomMobileInstreamAds";
                    if (args.containsKey("controls")) {
                        staticMethod(entry, "setControlsEnabled", boolean.class).invoke(null, parseBoolean(args.get("controls")));
                    }
                    if (args.containsKey("discard")) {
                        staticMethod(entry, "setDiscardAdGroupOnSkip", boolean.class).invoke(null, parseBoolean(args.get("discard")));
                    }
                    InstreamAdsImpl settings = InstreamAdsImpl.Companion.getInstance();
                    Host.print("instream settings: controlsEnabled=" + settings.getControlsEnabled()
                            + " discardAdGroupOnSkip=" + settings.getDiscardAdGroupOnSkip());
                    break;
                default:
                    Host.print("no fragments entry point " + entryClass);
            }
        } catch (java.lang.reflect.InvocationTargetException e) {
            Host.print("rejected: " + e.getCause());
        } catch (RuntimeException e) {
            Host.print("rejected: " + e);
        }
    }

    private static boolean parseBoolean(String value) {
        if (!value.equals("true") && !value.equals("false")) {
            throw new IllegalArgumentException("not a boolean: " + value);
        }
        return Boolean.parseBoolean(value);
    }

    static Method staticMethod(String className, String name, Class<?>... parameters) throws Exception {
        Method method = Class.forName(className).getDeclaredMethod(name, parameters);
        method.setAccessible(true);
        return method;
    }
}
