// Stand-in for the Bigo Ads SDK (sg.bigo.ads): only the members the adapters call; no network.
package sg.bigo.ads.api;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import java.util.List;

/** A loaded native ad; once registered it reports one impression when its container is on screen and a click per tap. */
public class NativeAd extends Ad {
    public enum CreativeType { UNKNOWN, IMAGE, VIDEO }

    private boolean shown;

    NativeAd(AdRequest request) { super(request); }

    public String getTitle() { return "Ad " + request.getSlotId(); }

    public String getDescription() { return "Native ad for slot " + request.getSlotId(); }

    public String getCallToAction() { return "Install"; }

    public String getWarning() { return null; }

    public String getAdvertiser() { return "Advertiser of " + request.getSlotId(); }

    public CreativeType getCreativeType() { return CreativeType.IMAGE; }

    public boolean hasIcon() { return true; }

    public void registerViewForInteraction(ViewGroup container, MediaView mediaView, ImageView iconView, AdOptionsView adOptionsView,
            List<View> clickableViews) {
        for (View view : clickableViews) {
            if (view != null) {
                view.setOnClickListener(v -> {
                    if (listener != null) listener.onAdClicked();
                });
            }
        }
        if (container.isAttachedToWindow()) {
            MAIN.post(this::reportShown);
        } else {
            container.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) { reportShown(); }

                @Override
                public void onViewDetachedFromWindow(View v) {}
            });
        }
    }

    private void reportShown() {
        if (!shown && listener != null) {
            shown = true;
            listener.onAdImpression();
        }
    }
}
