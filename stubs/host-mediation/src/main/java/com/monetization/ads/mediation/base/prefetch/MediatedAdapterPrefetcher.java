// Stand-in for the host ads SDK (new adapter API): only the members the adapters call.
package com.monetization.ads.mediation.base.prefetch;

import android.content.Context;
import java.util.Map;

public interface MediatedAdapterPrefetcher {
    void prefetchAd(Context context, Map<String, String> extras, MediatedAdapterPrefetchListener listener);
}
