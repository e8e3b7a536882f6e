/*
 * Keeps a loaded Vungle NativeAd together with an asset factory and a MediaViewProvider built from
 * a media view factory. The full constructor lets both factories be supplied. The two-argument
 * constructor fills in defaults: a fresh NativeAdAssetsFactory and createMediaView.
 * createMediaView makes a MediaView whose RelativeLayout params fill the parent's width and size
 * its height to its content.
 */
package com.yandex.mobile.ads.mediation.vungle;

import android.content.Context;
import android.widget.RelativeLayout;

import com.vungle.ads.NativeAd;
import com.vungle.ads.internal.ui.view.MediaView;

public final class VungleNativeAdHolder {

    public final NativeAd nativeAd;

    public final MediaViewProvider mediaViewProvider;

    public final NativeAdAssetsFactory assetsFactory;

    public VungleNativeAdHolder(VungleNativeAdWrapper vungleNativeAdWrapper, NativeAd nativeAd, NativeAdAssetsFactory assetsFactory, MediaViewFactory mediaViewFactory) {
        this.nativeAd = nativeAd;
        this.assetsFactory = assetsFactory;
        this.mediaViewProvider = new MediaViewProvider(mediaViewFactory);
    }

    public VungleNativeAdHolder(VungleNativeAdWrapper vungleNativeAdWrapper, NativeAd nativeAd) {
        this(vungleNativeAdWrapper, nativeAd, new NativeAdAssetsFactory(), VungleNativeAdHolder::createMediaView);
    }

    public static final MediaView createMediaView(Context context) {
        MediaView mediaView = new MediaView(context);
        mediaView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        return mediaView;
    }
}
