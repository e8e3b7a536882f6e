// Stand-in for the Bigo Ads SDK (sg.bigo.ads): only the members the adapters call; no network.
package sg.bigo.ads.api;

import sg.bigo.ads.controller.loader.AbstractAdLoader;

public class BannerAdLoader extends AbstractAdLoader {
    public BannerAdLoader(AdLoadListener<BannerAd> listener) { super(listener); }

    @Override
    protected BannerAd create(AdRequest request) { return new BannerAd((BannerAdRequest) request); }
}
