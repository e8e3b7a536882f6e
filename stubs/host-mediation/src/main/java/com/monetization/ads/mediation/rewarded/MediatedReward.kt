// Stand-in for the host ads SDK (new adapter API): only the members the adapters call.
package com.monetization.ads.mediation.rewarded

class MediatedReward(val amount: Int, val type: String) {
    override fun toString() = "MediatedReward(amount=$amount, type=$type)"
}
