// Stand-in for the StartApp SDK: loads native ads for the initialised app.
package com.startapp.sdk.ads.nativead;

import android.content.Context;
import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.StartAppSDK;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;
import java.util.ArrayList;
import java.util.List;

public class StartAppNativeAd extends Ad {
    private final List<NativeAdDetails> nativeAds = new ArrayList<>();

    public StartAppNativeAd(Context context) { super(context); }

    public void loadAd(NativeAdPreferences preferences, AdEventListener listener) {
        errorMessage = null;
        nativeAds.clear();
        boolean loaded = checkInitialized();
        if (loaded) {
            for (int i = 0; i < preferences.getAdsNumber(); i++) {
                nativeAds.add(new NativeAdDetails(StartAppSDK.getAppId(), preferences));
            }
        }
        post(() -> {
            if (loaded) listener.onReceiveAd(this);
            else listener.onFailedToReceiveAd(this);
        });
    }

    /** The ads of the last load; the tag only names the placement for reporting. */
    public List<NativeAdDetails> getNativeAds(String adTag) { return new ArrayList<>(nativeAds); }
}
