// Stand-in for the host ads SDK (legacy adapter API): only the members the adapters call.
package com.yandex.mobile.ads.common

class AdRequestError(val code: Int, val description: String?) {
    override fun toString() = "AdRequestError(code=$code, description=$description)"
}
