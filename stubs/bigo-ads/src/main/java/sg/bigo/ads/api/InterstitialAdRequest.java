// Stand-in for the Bigo Ads SDK (sg.bigo.ads): only the members the adapters call; no network.
package sg.bigo.ads.api;

public class InterstitialAdRequest extends AdRequest {
    public InterstitialAdRequest(String slotId, String bidPayload) { super(slotId, bidPayload); }
}
