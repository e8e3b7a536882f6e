// Stand-in for the host ads SDK (legacy adapter API): only the members the adapters call.
package com.yandex.mobile.ads.mediation.banner;

import android.content.Context;
import android.view.View;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.mediation.base.MediatedAdapterInfo;
import java.util.Map;

public abstract class MediatedBannerAdapter {
    abstract void loadBanner(Context context, MediatedBannerAdapterListener listener,
            Map<String, Object> localExtras, Map<String, String> serverExtras);

    abstract void onInvalidate();

    protected abstract MediatedAdapterInfo getAdapterInfo();

    public boolean shouldTrackImpressionAutomatically() { return true; }

    public interface MediatedBannerAdapterListener {
        void onAdLoaded(View view);
        void onAdFailedToLoad(AdRequestError error);
        void onAdClicked();
        void onAdLeftApplication();
        void onAdImpression();
    }
}
