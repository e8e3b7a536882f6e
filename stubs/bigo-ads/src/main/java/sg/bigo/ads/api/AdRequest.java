// Stand-in for the Bigo Ads SDK (sg.bigo.ads): only the members the adapters call; no network.
package sg.bigo.ads.api;

/** What every ad request carries: the slot and, for a bid, its payload. */
public class AdRequest {
    private final String slotId;
    private final String bidPayload;

    public AdRequest(String slotId, String bidPayload) {
        this.slotId = slotId;
        this.bidPayload = bidPayload;
    }

    public String getSlotId() { return slotId; }

    public String getBidPayload() { return bidPayload; }
}
