// Stand-in for the MyTarget SDK: the view that shows a native ad's main image or video.
package com.my.target.nativeads.views;

import android.content.Context;
import android.widget.FrameLayout;

public class MediaAdView extends FrameLayout {
    public MediaAdView(Context context) { super(context); }
}
