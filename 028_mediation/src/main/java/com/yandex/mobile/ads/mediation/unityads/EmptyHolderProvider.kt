package com.yandex.mobile.ads.mediation.unityads

/**
 * Builds the empty holder the view factories share for [AdDependencies].
 */
object EmptyHolderProvider : () -> EmptyHolderMarker {
    override fun invoke(): EmptyHolderMarker = EmptyHolderMarker()
}
