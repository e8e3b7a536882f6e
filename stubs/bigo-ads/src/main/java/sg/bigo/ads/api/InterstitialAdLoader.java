// Stand-in for the Bigo Ads SDK (sg.bigo.ads): only the members the adapters call; no network.
package sg.bigo.ads.api;

import sg.bigo.ads.controller.loader.AbstractAdLoader;

public class InterstitialAdLoader extends AbstractAdLoader {
    public InterstitialAdLoader(AdLoadListener<InterstitialAd> listener) { super(listener); }

    @Override
    protected InterstitialAd create(AdRequest request) { return new InterstitialAd(request); }
}
