// Stand-in for the Bigo Ads SDK (sg.bigo.ads): only the members the adapters call; no network.
package sg.bigo.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import sg.bigo.ads.api.AdConfig;

/** Keeps the SDK's init state, config and consent in memory; init answers on the main looper. */
public final class BigoAdSdk {
    private static volatile boolean initialized;
    private static AdConfig config;
    private static Boolean gdprConsent;
    private static Context appContext;

    private BigoAdSdk() {}

    public interface InitListener {
        void onInitialized();
    }

    public static boolean isInitialized() { return initialized; }

    public static void initialize(Context context, AdConfig adConfig, InitListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            config = adConfig;
            appContext = context.getApplicationContext();
            initialized = true;
            if (listener != null) listener.onInitialized();
        });
    }

    public static void setUserConsent(Context context, ConsentOptions option, boolean consent) {
        if (option == ConsentOptions.GDPR) gdprConsent = consent;
    }

    /** The bid token names the app and the consent; null before init. */
    public static String getBidderToken() {
        return initialized ? "bigo-token-" + config.getAppId() + "-gdpr-" + gdprConsent + (config.isDebug() ? "-debug" : "") : null;
    }

    public static String getSDKVersion() { return "5.3.0"; }

    /** The context that initialize was given, for the views the ads create. */
    public static Context getContext() { return appContext; }
}
