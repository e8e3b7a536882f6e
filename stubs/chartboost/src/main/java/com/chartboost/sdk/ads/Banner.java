// Stand-in for the Chartboost SDK: only the members the adapters call; no network.
package com.chartboost.sdk.ads;

import android.content.Context;
import android.widget.FrameLayout;

import com.chartboost.sdk.Mediation;
import com.chartboost.sdk.callbacks.BannerCallback;
import com.chartboost.sdk.events.ClickEvent;

public class Banner extends FrameLayout implements Ad {
    private final AdState state;

    /**
     * The size is ignored here and gives the view no dimensions, unlike the SDK's banner, which
     * takes the chosen size.
     */
    public Banner(Context context, String location, BannerSize size, BannerCallback callback, Mediation mediation) {
        super(context);
        state = new AdState(this, location, callback, mediation);
        setOnClickListener(view -> callback.onAdClicked(new ClickEvent(this), null));
    }

    @Override
    public String getLocation() {
        return state.location;
    }

    @Override
    public boolean isCached() {
        return state.cached;
    }

    @Override
    public void cache() {
        state.cache();
    }

    @Override
    public void show() {
        state.show(() -> { });
    }

    public void detach() {
        state.cached = false;
    }

    public enum BannerSize {
        STANDARD(320, 50), MEDIUM(300, 250), LEADERBOARD(728, 90);

        private final int width;
        private final int height;

        BannerSize(int width, int height) {
            this.width = width;
            this.height = height;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }
    }
}
