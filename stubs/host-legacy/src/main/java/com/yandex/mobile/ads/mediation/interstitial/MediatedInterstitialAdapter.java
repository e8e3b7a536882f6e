// Stand-in for the host ads SDK (legacy adapter API): only the members the adapters call.
package com.yandex.mobile.ads.mediation.interstitial;

import android.content.Context;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.mediation.base.MediatedAdapterInfo;
import java.util.Map;

public abstract class MediatedInterstitialAdapter {
    abstract void loadInterstitial(Context context, MediatedInterstitialAdapterListener listener,
            Map<String, Object> localExtras, Map<String, String> serverExtras);

    abstract boolean isLoaded();

    abstract void showInterstitial();

    abstract void onInvalidate();

    protected abstract MediatedAdapterInfo getAdapterInfo();

    public boolean shouldTrackImpressionAutomatically() { return true; }

    public interface MediatedInterstitialAdapterListener {
        void onInterstitialLoaded();
        void onInterstitialFailedToLoad(AdRequestError error);
        void onInterstitialShown();
        void onInterstitialDismissed();
        void onInterstitialClicked();
        void onInterstitialLeftApplication();
        void onAdImpression();
    }
}
