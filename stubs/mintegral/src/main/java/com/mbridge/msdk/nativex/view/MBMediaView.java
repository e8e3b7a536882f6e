// Stand-in for the Mintegral SDK: no network, answers on the main looper.
package com.mbridge.msdk.nativex.view;

import android.content.Context;
import android.graphics.Color;
import android.widget.FrameLayout;
import com.mbridge.msdk.out.Campaign;
import com.mbridge.msdk.out.OnMBMediaViewListener;

public class MBMediaView extends FrameLayout {
    private OnMBMediaViewListener listener;
    private Campaign campaign;

    public MBMediaView(Context context) {
        super(context);
        setBackgroundColor(Color.DKGRAY);
    }

    public void setOnMediaViewListener(OnMBMediaViewListener listener) { this.listener = listener; }

    /**
     * Only stored here; the Mintegral SDK's media view shows the campaign's image or video.
     */
    public void setNativeAd(Campaign campaign) { this.campaign = campaign; }

    @Override
    public boolean performClick() {
        if (listener != null && campaign != null) listener.onVideoAdClicked(campaign);
        return super.performClick();
    }
}
