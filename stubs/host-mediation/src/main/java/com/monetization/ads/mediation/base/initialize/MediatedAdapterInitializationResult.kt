// Stand-in for the host ads SDK (new adapter API): only the members the adapters call.
package com.monetization.ads.mediation.base.initialize

sealed class MediatedAdapterInitializationResult {
    object Success : MediatedAdapterInitializationResult() {
        override fun toString() = "Success"
    }

    data class Failure(val errorCode: Int, val errorMessage: String?) : MediatedAdapterInitializationResult()
}
