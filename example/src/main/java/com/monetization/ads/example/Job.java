package com.monetization.ads.example;

import android.app.Activity;
import java.util.Map;

/**
 * A job that the example runs besides the ad formats, such as `verify` or `fragments`. It lives in the module
 * example/&lt;job&gt; as the class com.monetization.ads.example.&lt;Job&gt;Job and prints what it sees with {@link Host#print}.
 */
public interface Job {
    void run(Activity activity, String entryClass, Map<String, String> args) throws Exception;
}
