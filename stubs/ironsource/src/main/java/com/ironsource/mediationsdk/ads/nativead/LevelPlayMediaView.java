// Stand-in for the IronSource / LevelPlay SDK: only the members the adapters call, no network.
package com.ironsource.mediationsdk.ads.nativead;

import android.content.Context;
import android.widget.FrameLayout;

public class LevelPlayMediaView extends FrameLayout {
    public LevelPlayMediaView(Context context) { super(context); }
}
