// Stand-in for the Bigo Ads SDK (sg.bigo.ads): only the members the adapters call; no network.
package sg.bigo.ads.api;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import sg.bigo.ads.BigoAdSdk;

/** A loaded banner; its view reports the impression once it is attached to a window, and a click per tap. */
public class BannerAd extends Ad {
    private final FrameLayout view;
    private boolean shown;

    BannerAd(BannerAdRequest request) {
        super(request);
        view = new FrameLayout(BigoAdSdk.getContext()) {
            @Override
            protected void onAttachedToWindow() {
                super.onAttachedToWindow();
                if (!shown && listener != null) {
                    shown = true;
                    listener.onAdImpression();
                }
            }
        };
        float density = view.getResources().getDisplayMetrics().density;
        AdSize size = request.getAdSize();
        view.setLayoutParams(new ViewGroup.LayoutParams(Math.round(size.getWidth() * density), Math.round(size.getHeight() * density)));
        view.setOnClickListener(v -> {
            if (listener != null) listener.onAdClicked();
        });
    }

    public View adView() { return view; }
}
