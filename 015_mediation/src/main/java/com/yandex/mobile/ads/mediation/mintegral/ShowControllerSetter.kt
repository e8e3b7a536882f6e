package com.yandex.mobile.ads.mediation.mintegral

import com.mbridge.msdk.out.MBNativeAdvancedHandler

class ShowControllerSetter(
    private val owner: MintegralNativeAdapter,
) : (MBNativeAdvancedHandler?) -> Unit {

    /**
     * Stores the native handler, or null, as the owner's ad object.
     */
    override fun invoke(handler: MBNativeAdvancedHandler?) {
        owner.adObject = handler
    }
}
