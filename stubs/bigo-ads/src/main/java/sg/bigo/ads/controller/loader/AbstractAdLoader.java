// Stand-in for the Bigo Ads SDK (sg.bigo.ads): only the members the adapters call; no network.
package sg.bigo.ads.controller.loader;

import android.os.Handler;
import android.os.Looper;
import sg.bigo.ads.BigoAdSdk;
import sg.bigo.ads.api.Ad;
import sg.bigo.ads.api.AdError;
import sg.bigo.ads.api.AdLoadListener;
import sg.bigo.ads.api.AdRequest;

/** Answers a request on the main looper: an ad for its slot, or an error before init or without a slot. */
public abstract class AbstractAdLoader {
    private final AdLoadListener listener;

    protected AbstractAdLoader(AdLoadListener<?> listener) { this.listener = listener; }

    @SuppressWarnings("unchecked")
    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!BigoAdSdk.isInitialized()) {
                listener.onError(new AdError(AdError.ERROR_CODE_NOT_INITIALIZED, "SDK is not initialized"));
            } else if (request.getSlotId() == null || request.getSlotId().isEmpty()) {
                listener.onError(new AdError(AdError.ERROR_CODE_INVALID_REQUEST, "slot id is empty"));
            } else {
                listener.onAdLoaded(create(request));
            }
        });
    }

    protected abstract Ad create(AdRequest request);
}
