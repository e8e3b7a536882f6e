package com.yandex.mobile.ads.mediation.maticoo

import java.lang.ref.WeakReference

/**
 * Matches a registry entry that refers to the listener, or to nothing any more.
 */
class ListenerMatcher(private val listener: Any) : (WeakReference<*>) -> Boolean {
    override fun invoke(reference: WeakReference<*>): Boolean = reference.get().let { it == null || it === listener }
}
