// Stand-in for the Bigo Ads SDK (sg.bigo.ads): only the members the adapters call; no network.
package sg.bigo.ads.api;

import sg.bigo.ads.controller.loader.AbstractAdLoader;

public class RewardVideoAdLoader extends AbstractAdLoader {
    public RewardVideoAdLoader(AdLoadListener<RewardVideoAd> listener) { super(listener); }

    @Override
    protected RewardVideoAd create(AdRequest request) { return new RewardVideoAd(request); }
}
