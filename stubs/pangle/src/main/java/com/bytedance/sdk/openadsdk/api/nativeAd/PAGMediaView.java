// Stand-in for the Pangle SDK (com.bytedance.sdk.openadsdk): only the members the adapters call; no network.
package com.bytedance.sdk.openadsdk.api.nativeAd;

import android.content.Context;
import android.widget.FrameLayout;

public class PAGMediaView extends FrameLayout {
    public PAGMediaView(Context context) { super(context); }
}
