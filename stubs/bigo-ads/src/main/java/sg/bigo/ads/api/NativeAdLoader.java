// Stand-in for the Bigo Ads SDK (sg.bigo.ads): only the members the adapters call; no network.
package sg.bigo.ads.api;

import sg.bigo.ads.controller.loader.AbstractAdLoader;

public class NativeAdLoader extends AbstractAdLoader {
    public NativeAdLoader(AdLoadListener<NativeAd> listener) { super(listener); }

    @Override
    protected NativeAd create(AdRequest request) { return new NativeAd(request); }
}
