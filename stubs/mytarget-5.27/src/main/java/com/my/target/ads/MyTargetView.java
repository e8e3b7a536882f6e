// Stand-in for the MyTarget SDK: a banner view for a slot; it counts its show once loaded and on screen.
package com.my.target.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;
import com.my.target.common.CustomParams;
import com.my.target.common.models.IAdLoadingError;

public class MyTargetView extends FrameLayout {
    private final CustomParams customParams = new CustomParams();
    private MyTargetViewListener listener;
    private AdSize adSize = AdSize.ADSIZE_320x50;
    private int slotId;
    private boolean loaded;
    private boolean shown;

    public MyTargetView(Context context) {
        super(context);
        setBackgroundColor(Color.LTGRAY);
        setOnClickListener(v -> { if (listener != null && loaded) listener.onClick(this); });
    }

    public void setListener(MyTargetViewListener listener) { this.listener = listener; }

    public void setAdSize(AdSize adSize) { this.adSize = adSize; }

    public void setSlotId(int slotId) { this.slotId = slotId; }

    /**
     * Ignored in this stub, whereas MyTarget uses it to turn its automatic banner rotation on or
     * off.
     */
    public void setRefreshAd(boolean refreshAd) {}

    public CustomParams getCustomParams() { return customParams; }

    /**
     * This stub fetches nothing: success depends only on a positive slot id, and the view stays a
     * plain gray box.
     */
    public void load() { answer(slotId > 0 ? null : "slot id is not set"); }

    public void loadFromBid(String bidId) { answer(slotId > 0 && bidId != null && !bidId.isEmpty() ? null : "no bid for the slot"); }

    public void destroy() {
        listener = null;
        loaded = false;
    }

    private void answer(String failure) {
        float density = getResources().getDisplayMetrics().density;
        setMinimumWidth(Math.round(adSize.width * density));
        setMinimumHeight(Math.round(adSize.height * density));
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) return;
            loaded = failure == null;
            if (loaded) {
                listener.onLoad(this);
                reportShow();
            } else {
                listener.onNoAd(() -> failure, this);
            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        reportShow();
    }

    private void reportShow() {
        if (loaded && !shown && isAttachedToWindow() && listener != null) {
            shown = true;
            listener.onShow(this);
        }
    }

    public static final class AdSize {
        public static final AdSize ADSIZE_320x50 = new AdSize(320, 50);
        public static final AdSize ADSIZE_300x250 = new AdSize(300, 250);
        public static final AdSize ADSIZE_728x90 = new AdSize(728, 90);

        final int width;
        final int height;

        private AdSize(int width, int height) {
            this.width = width;
            this.height = height;
        }

        public int getWidth() { return width; }

        public int getHeight() { return height; }

        /** An adaptive banner as wide as asked for; its height follows from the width and the screen's orientation. */
        public static AdSize getAdSizeForCurrentOrientation(int width, int height, Context context) {
            boolean landscape = context.getResources().getDisplayMetrics().widthPixels > context.getResources().getDisplayMetrics().heightPixels;
            return new AdSize(width, width >= 728 ? 90 : landscape ? 32 : 50);
        }
    }

    public interface MyTargetViewListener {
        void onLoad(MyTargetView view);
        void onNoAd(IAdLoadingError error, MyTargetView view);
        void onShow(MyTargetView view);
        void onClick(MyTargetView view);
    }
}
