// Stand-in for the AppLovin SDK (com.applovin.*): plain behaviour, no network.
package com.applovin.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import java.util.HashMap;
import java.util.Map;

public final class AppLovinSdk {
    public static final String VERSION = "13.1.0";

    private static final Map<String, AppLovinSdk> INSTANCES = new HashMap<>();

    private final AppLovinAdService adService;
    private boolean initialized;
    private String pluginVersion;
    private String mediationProvider;

    private AppLovinSdk(String sdkKey) { adService = new AppLovinAdService(sdkKey); }

    public static synchronized AppLovinSdk getInstance(AppLovinSdkSettings settings, Context context) {
        return getInstance("", settings, context);
    }

    public static synchronized AppLovinSdk getInstance(String sdkKey, AppLovinSdkSettings settings, Context context) {
        AppLovinSdk sdk = INSTANCES.get(sdkKey);
        if (sdk == null) {
            sdk = new AppLovinSdk(sdkKey);
            INSTANCES.put(sdkKey, sdk);
        }
        return sdk;
    }

    public AppLovinAdService getAdService() { return adService; }

    public void initializeSdk() { initialized = true; }

    /**
     * This only sets a flag and posts the callback with an empty configuration; the AppLovin SDK
     * fetches its configuration over the network before it completes.
     */
    public void initializeSdk(SdkInitializationListener listener) {
        initialized = true;
        new Handler(Looper.getMainLooper()).post(() -> listener.onSdkInitialized(new AppLovinSdkConfiguration()));
    }

    public boolean isInitialized() { return initialized; }

    public void setPluginVersion(String pluginVersion) { this.pluginVersion = pluginVersion; }

    public String getMediationProvider() { return mediationProvider; }

    public void setMediationProvider(String mediationProvider) { this.mediationProvider = mediationProvider; }

    public interface SdkInitializationListener {
        void onSdkInitialized(AppLovinSdkConfiguration configuration);
    }
}
