// Stand-in for the host ads SDK (new adapter API): only the members the adapters call.
package com.monetization.ads.nativeads;

import android.content.Context;
import android.widget.FrameLayout;

public class CustomizableMediaView extends FrameLayout {
    public CustomizableMediaView(Context context) { super(context); }
}
