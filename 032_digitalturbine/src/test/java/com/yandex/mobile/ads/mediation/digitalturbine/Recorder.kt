package com.yandex.mobile.ads.mediation.digitalturbine

import android.os.Looper
import java.lang.reflect.Proxy
import org.robolectric.Shadows.shadowOf

/** Records the host callbacks of any listener type as "name" or "name:arguments". */
class Recorder {
    val events = mutableListOf<String>()
    val arguments = mutableListOf<Any?>()

    inline fun <reified T> listener(): T = Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
        arguments.add(args?.firstOrNull())
        events.add(method.name + (args?.joinToString(prefix = ":", separator = ":") ?: ""))
        null
    } as T

    /** Lets the IO dispatcher and the main looper run until [done] or a few seconds pass. */
    fun settle(done: () -> Boolean = { events.isNotEmpty() }) {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(30)
        }
    }
}
