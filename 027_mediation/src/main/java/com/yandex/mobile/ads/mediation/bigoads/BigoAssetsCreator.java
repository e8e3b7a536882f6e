/*
 * Turns the texts of a Bigo native ad into the host's native assets, with the host's default sponsored label and feedback icon.
 */
package com.yandex.mobile.ads.mediation.bigoads;

import android.content.Context;

import com.monetization.ads.mediation.nativeads.MediatedNativeAdAssets;
import com.monetization.ads.mediation.nativeads.assets.DefaultMediatedAssetFactory;

import org.jetbrains.annotations.NotNull;

public final class BigoAssetsCreator {
    @NotNull
    public MediatedNativeAdAssets createAssets(@NotNull NativeAdBinderContract.NativeAdAssets assets, @NotNull Context context) {
        DefaultMediatedAssetFactory defaults = new DefaultMediatedAssetFactory(context);
        return new MediatedNativeAdAssets.Builder()
                .setTitle(assets.getTitle())
                .setBody(assets.getDescription())
                .setCallToAction(assets.getCallToAction())
                .setWarning(assets.getWarning())
                .setDomain(assets.getAdvertiser())
                .setSponsored(defaults.makeDefaultSponsored())
                .setFeedback(defaults.makeDefaultFeedback())
                .build();
    }
}
