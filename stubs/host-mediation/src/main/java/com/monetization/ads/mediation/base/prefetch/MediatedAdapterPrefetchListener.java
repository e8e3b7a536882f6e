// Stand-in for the host ads SDK (new adapter API): only the members the adapters call.
package com.monetization.ads.mediation.base.prefetch;

import com.monetization.ads.mediation.base.prefetch.model.MediatedPrefetchAdapterData;

public interface MediatedAdapterPrefetchListener {
    void onPrefetched(MediatedPrefetchAdapterData data);

    void onPrefetchFailed(int errorCode, String errorMessage);
}
