/*
 * Property delegate that holds its value only through a WeakReference, so the owner of the
 * property never keeps that value alive.
 */
package com.yandex.mobile.ads.mediation.ironsource

import java.lang.ref.WeakReference
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

internal class ListenerDelegate<T>(
    value: T?,
) : ReadWriteProperty<Any?, T?> {

    private var reference: WeakReference<T?> = WeakReference(value)

    override fun getValue(thisRef: Any?, property: KProperty<*>): T? {
        // Returns null once the referent has been garbage collected, even if the property was
        // never reassigned.
        return reference.get()
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T?) {
        reference = WeakReference(value)
    }
}
