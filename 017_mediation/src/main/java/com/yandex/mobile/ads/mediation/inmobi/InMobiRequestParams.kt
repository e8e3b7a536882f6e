/*
 * Holds parsed InMobi request values, all of them nullable. equals, hashCode and toString are
 * written by hand because bidId is a ByteArray, and a ByteArray's default equals and toString go
 * by array identity, not content.
 */
package com.yandex.mobile.ads.mediation.inmobi

internal class InMobiRequestParams(@JvmField val accountId: String?, @JvmField val placementId: Long?, @JvmField val bidId: ByteArray?, @JvmField val width: Int?, @JvmField val height: Int?, @JvmField val userConsent: Boolean?, @JvmField val ageRestrictedUser: Boolean?, @JvmField val age: Int?) {

    // bidId is compared by content
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as InMobiRequestParams

        if (accountId != other.accountId) return false
        if (placementId != other.placementId) return false
        // Two null bidIds are equal, a null and a non-null one are not, and two separate arrays
        // holding the same bytes are equal.
        if (bidId != null) {
            if (other.bidId == null) return false
            if (!bidId.contentEquals(other.bidId)) return false
        } else if (other.bidId != null) return false
        if (width != other.width) return false
        if (height != other.height) return false
        if (userConsent != other.userConsent) return false
        if (ageRestrictedUser != other.ageRestrictedUser) return false
        if (age != other.age) return false

        return true
    }

    override fun hashCode(): Int {
        // Uses the usual 31-multiplier hash with 0 for each null field; contentHashCode keeps the
        // hash consistent with the content-based equals.
        var result = accountId?.hashCode() ?: 0
        result = 31 * result + (placementId?.hashCode() ?: 0)
        result = 31 * result + (bidId?.contentHashCode() ?: 0)
        result = 31 * result + (width ?: 0)
        result = 31 * result + (height ?: 0)
        result = 31 * result + (userConsent?.hashCode() ?: 0)
        result = 31 * result + (ageRestrictedUser?.hashCode() ?: 0)
        result = 31 * result + (age ?: 0)
        return result
    }

    override fun toString(): String {
        // contentToString prints the bytes themselves, or "null" when bidId is null.
        return "InMobiRequestParams(accountId=$accountId, placementId=$placementId, bidId=${bidId.contentToString()}, width=$width, height=$height, userConsent=$userConsent, ageRestrictedUser=$ageRestrictedUser, age=$age)"
    }
}
