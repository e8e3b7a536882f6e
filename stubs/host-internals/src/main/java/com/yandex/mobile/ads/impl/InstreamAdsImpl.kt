// Stand-in for the host ads SDK internals: only the members its fragments call.
package com.yandex.mobile.ads.impl

/** The instream settings: keeps its two flags. */
class InstreamAdsImpl private constructor() {
    var controlsEnabled = true
    var discardAdGroupOnSkip = false

    companion object {
        @JvmField
        val INIT_FLAG = 0

        private val instance = InstreamAdsImpl()

        fun getInstance(): InstreamAdsImpl = instance
    }
}
