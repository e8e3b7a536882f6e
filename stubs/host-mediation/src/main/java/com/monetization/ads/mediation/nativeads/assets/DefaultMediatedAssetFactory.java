// Stand-in for the host ads SDK (new adapter API): only the members the adapters call.
package com.monetization.ads.mediation.nativeads.assets;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import com.monetization.ads.mediation.nativeads.MediatedNativeAdImage;

/** Makes the host's default assets for networks that give none: the sponsored label and the feedback icon. */
public class DefaultMediatedAssetFactory {
    private final Context context;

    public DefaultMediatedAssetFactory(Context context) { this.context = context; }

    /** The shape that Java callers use (the optional arguments passed as null with their mask). */
    public DefaultMediatedAssetFactory(Context context, Object unused1, Object unused2, int mask, Object marker) { this(context); }

    public String makeDefaultSponsored() { return "Ad"; }

    public MediatedNativeAdImage makeDefaultFeedback() {
        return new MediatedNativeAdImage.Builder("feedback").setDrawable(new ColorDrawable(0xFF888888)).build();
    }
}
