// Stand-in for the host ads SDK (new adapter API): only the members the adapters call.
package com.monetization.ads.mediation.base.model

class MediatedAdObject(val ad: Any, val info: MediatedAdObjectInfo) {
    override fun toString() = "MediatedAdObject(ad=${ad.javaClass.simpleName}, $info)"
}
