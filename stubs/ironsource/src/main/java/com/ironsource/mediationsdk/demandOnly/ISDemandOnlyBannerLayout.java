// Stand-in for the IronSource / LevelPlay SDK: only the members the adapters call, no network.
package com.ironsource.mediationsdk.demandOnly;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import com.ironsource.mediationsdk.ISBannerSize;

/** The demand-only banner view; it reports "shown" for its instance once it is attached to a window. */
public class ISDemandOnlyBannerLayout extends FrameLayout {
    private final ISBannerSize size;
    private ISDemandOnlyBannerListener listener;
    private String loadedInstanceId;

    public ISDemandOnlyBannerLayout(Activity activity, ISBannerSize size) {
        super(activity);
        this.size = size;
        addOnAttachStateChangeListener(new OnAttachStateChangeListener() {
            @Override public void onViewAttachedToWindow(View v) {
                if (loadedInstanceId != null && listener != null) listener.onBannerAdShown(loadedInstanceId);
            }
            @Override public void onViewDetachedFromWindow(View v) { }
        });
    }

    public ISBannerSize getSize() { return size; }

    public void setBannerDemandOnlyListener(ISDemandOnlyBannerListener listener) { this.listener = listener; }

    public ISDemandOnlyBannerListener getBannerDemandOnlyListener() { return listener; }

    public void setLoadedInstanceId(String instanceId) { loadedInstanceId = instanceId; }
}
