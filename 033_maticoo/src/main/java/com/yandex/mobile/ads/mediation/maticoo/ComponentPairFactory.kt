/*
 * Builds a banner state holder and pairs it with its listener holder.
 */
package com.yandex.mobile.ads.mediation.maticoo

object ComponentPairFactory : () -> ComponentPair {
    override fun invoke(): ComponentPair = BannerStateHolder().let { ComponentPair(it, it.listenerHolder) }
}
