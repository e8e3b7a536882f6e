package com.yandex.mobile.ads.mediation.maticoo

import android.content.Context
import com.monetization.ads.mediation.nativeads.MediatedNativeAdapterListener

/**
 * What one native load needs to turn the SDK ad into the host's native ad.
 */
class NativeLoader(
    @JvmField val context: Context,
    @JvmField val errorFactory: ErrorFactory,
    @JvmField val adapterListener: MediatedNativeAdapterListener,
    @JvmField val assetFactory: AssetFactory,
    @JvmField val adViewFactory: NativeAdViewFactory,
    @JvmField val mediaViewFactory: MediaViewFactory
)
