/*
 * Builds an SDK rewarded video request from a slot id and an optional bid token.
 */
package com.yandex.mobile.ads.mediation.bigoads

import sg.bigo.ads.api.RewardVideoAdRequest

class BigoRewardedRequestFactory {
    fun createRequest(slotId: String, bidToken: String?) = RewardVideoAdRequest(slotId, bidToken)
}
