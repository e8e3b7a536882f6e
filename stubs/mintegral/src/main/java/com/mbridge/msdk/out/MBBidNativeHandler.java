// Stand-in for the Mintegral SDK: no network, answers on the main looper.
package com.mbridge.msdk.out;

import android.content.Context;
import java.util.Map;

public class MBBidNativeHandler extends MBNativeHandler {
    public MBBidNativeHandler(Map<String, Object> properties, Context context) { super(properties, context); }

    public void bidLoad(String bidToken) { request(); }

    public void bidRelease() { super.release(); }
}
