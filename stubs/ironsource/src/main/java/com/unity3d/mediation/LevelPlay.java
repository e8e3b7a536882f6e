// Stand-in for the IronSource / LevelPlay SDK: only the members the adapters call, no network.
package com.unity3d.mediation;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.ironsource.mediationsdk.IronSource;
import java.util.ArrayList;
import java.util.List;

public final class LevelPlay {
    public enum AdFormat { BANNER, INTERSTITIAL, REWARDED, NATIVE_AD }

    private LevelPlay() { }

    /** Initializes the SDK for the request's app key and legacy formats; answers on the main looper. */
    public static void init(Context context, LevelPlayInitRequest request, LevelPlayInitListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            String appKey = request.getAppKey();
            // Only a null or empty app key fails here, whereas the real SDK also fails on an app
            // key it does not recognise or on a failed network request.
            if (appKey == null || appKey.isEmpty()) {
                listener.onInitFailed(new LevelPlayInitError(IronSource.ERROR_INIT, "Init failure: empty app key"));
                return;
            }
            List<IronSource.AD_UNIT> units = new ArrayList<>();
            for (AdFormat format : request.getLegacyAdFormats()) {
                switch (format) {
                    case BANNER: units.add(IronSource.AD_UNIT.BANNER); break;
                    case INTERSTITIAL: units.add(IronSource.AD_UNIT.INTERSTITIAL); break;
                    case REWARDED: units.add(IronSource.AD_UNIT.REWARDED_VIDEO); break;
                    case NATIVE_AD: units.add(IronSource.AD_UNIT.NATIVE_AD); break;
                }
            }
            IronSource.init(context, appKey, units.toArray(new IronSource.AD_UNIT[0]));
            listener.onInitSuccess(new LevelPlayConfiguration(appKey));
        });
    }
}
