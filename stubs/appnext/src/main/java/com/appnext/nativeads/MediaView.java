// Stand-in for the Appnext SDK: only the members the adapters call; no network.
package com.appnext.nativeads;

import android.content.Context;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {
    private boolean mute;
    private boolean autoPlay;

    public MediaView(Context context) {
        super(context);
    }

    public void setMute(boolean mute) {
        this.mute = mute;
    }

    public void setAutoPLay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void setClickEnabled(boolean clickEnabled) {
        setClickable(clickEnabled);
    }

    public void destroy() {
        removeAllViews();
    }
}
