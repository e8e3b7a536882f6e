/*
 * Builds MediatedAdRequestError values: either a fixed code 4 error naming the placement id for a
 * placement that is not ready, or one built from any given code and message.
 */
package com.yandex.mobile.ads.mediation.unityads

import com.monetization.ads.mediation.base.MediatedAdRequestError

class PlacementErrorFactory {

    fun createPlacementNotReadyError(placementId: String): MediatedAdRequestError {
        val errorDescription = String.format("Placement with placement id %s is not ready", placementId)
        return MediatedAdRequestError(4, errorDescription)
    }

    fun create(errorCode: Int, message: String): MediatedAdRequestError = MediatedAdRequestError(errorCode, message)
}
