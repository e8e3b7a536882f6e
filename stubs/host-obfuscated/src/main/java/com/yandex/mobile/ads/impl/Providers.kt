// Stand-in for the host ads SDK internals under obfuscated names: only the members its fragment 008 calls.
package com.yandex.mobile.ads.impl

import android.content.Context
import kotlinx.serialization.json.JsonBuilder

class g30 private constructor(private val context: Context) {
    fun c(): Context = context

    companion object a {
        fun a(context: Context) = g30(context.applicationContext)
    }
}

class as1 private constructor() {
    companion object a {
        private val instance = as1()

        fun a() = instance
    }
}

class cp private constructor(context: Context) {
    companion object a {
        fun a(context: Context) = cp(context.applicationContext)
    }
}

class n91 private constructor(private val context: Context) {
    fun b(): Context = context

    companion object c {
        fun a(context: Context) = n91(context.applicationContext)
    }
}

object uv {
    val b: JsonBuilder.() -> Unit = {}
}
