// Stand-in for the Bigo Ads SDK (sg.bigo.ads): only the members the adapters call; no network.
package sg.bigo.ads.api;

import android.app.Activity;

public class InterstitialAd extends Ad {
    InterstitialAd(AdRequest request) { super(request); }

    public void show(Activity activity) { showFullScreen(); }
}
