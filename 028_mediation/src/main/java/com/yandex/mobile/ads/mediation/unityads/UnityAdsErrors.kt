package com.yandex.mobile.ads.mediation.unityads

import com.monetization.ads.mediation.base.MediatedAdRequestError

/**
 * Creates mediation error objects for Unity Ads failures.
 *
 * The returned [MediatedAdRequestError] objects are passed to adapter listeners to inform
 * the mediation framework of ad loading failures.
 */
class UnityAdsErrors {

    companion object {

        /**
         * Creates the error indicating the placement is not ready (error code 4).
         *
         * @param placementId The Unity Ads placement ID that isn't ready.
         * @return MediatedAdRequestError describing the placement.
         */
        fun createNotReadyError(placementId: String): MediatedAdRequestError {
            // Example: placement "abc" gives "Placement with placement id abc is not ready". Code
            // 4 sets this case apart from the code 2 failures.
            val description = String.format("Placement with placement id %s is not ready", placementId)
            return MediatedAdRequestError(4, description)
        }
    }
}
