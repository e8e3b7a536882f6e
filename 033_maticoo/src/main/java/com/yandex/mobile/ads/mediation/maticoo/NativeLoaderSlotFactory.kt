/*
 * A function object that returns a new, empty NativeLoaderSlot on every call.
 */
package com.yandex.mobile.ads.mediation.maticoo

object NativeLoaderSlotFactory : () -> NativeLoaderSlot {
    override fun invoke(): NativeLoaderSlot = NativeLoaderSlot()
}
