// Stand-in for the host ads SDK (legacy adapter API): only the members the adapters call.
package com.yandex.mobile.ads.mediation.rewarded

class MediatedReward(val amount: Int, val type: String) {
    override fun toString() = "MediatedReward(amount=$amount, type=$type)"
}
