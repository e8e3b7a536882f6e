// Stand-in for the Maticoo SDK (com.maticoo.sdk.*): plain behaviour, no network.
package com.maticoo.sdk.ad.nativead.view;

import android.content.Context;
import android.graphics.Color;
import android.widget.FrameLayout;
import com.maticoo.sdk.ad.nativead.MediaContent;

public class MediaView extends FrameLayout {
    private MediaContent mediaContent;

    public MediaView(Context context) { super(context); }

    public void setMediaContent(MediaContent mediaContent) {
        this.mediaContent = mediaContent;
        setBackgroundColor(Color.DKGRAY);
    }
}
