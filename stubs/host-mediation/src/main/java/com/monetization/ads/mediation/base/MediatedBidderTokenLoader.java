// Stand-in for the host ads SDK (new adapter API): only the members the adapters call.
package com.monetization.ads.mediation.base;

import android.content.Context;
import java.util.Map;

public interface MediatedBidderTokenLoader {
    void loadBidderToken(Context context, Map<String, String> extras, MediatedBidderTokenLoadListener listener);
}
