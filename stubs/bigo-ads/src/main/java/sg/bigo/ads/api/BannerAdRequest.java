// Stand-in for the Bigo Ads SDK (sg.bigo.ads): only the members the adapters call; no network.
package sg.bigo.ads.api;

public class BannerAdRequest extends AdRequest {
    private final AdSize adSize;

    public BannerAdRequest(String slotId, String bidPayload, AdSize adSize) {
        super(slotId, bidPayload);
        this.adSize = adSize;
    }

    public AdSize getAdSize() { return adSize; }
}
