// Stand-in for the StartApp SDK: the base of every ad, with the error of its last load or show.
package com.startapp.sdk.adsbase;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class Ad {
    public enum AdType { NON_VIDEO }

    protected final Context context;
    protected String errorMessage;

    public Ad(Context context) { this.context = context; }

    public String getErrorMessage() { return errorMessage; }

    /** Runs a callback on the main thread, as the SDK does. */
    protected static void post(Runnable callback) { new Handler(Looper.getMainLooper()).post(callback); }

    /** True once StartAppSDK.init was given an account id and an app id; otherwise sets the error. */
    protected boolean checkInitialized() {
        if (StartAppSDK.getAppId() == null) errorMessage = "SDK is not initialized";
        return errorMessage == null;
    }
}
