package com.yandex.mobile.ads.mediation.mintegral

class NativeAdObjectSetter(
    private val owner: MintegralNativeAdapter,
) : (MintegralNativeHandler) -> Unit {

    /**
     * Stores the native handler as the owner's ad object.
     */
    override fun invoke(handler: MintegralNativeHandler) {
        owner.adObject = handler
    }
}
