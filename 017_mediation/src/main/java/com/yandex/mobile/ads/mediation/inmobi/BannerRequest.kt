/*
 * Holds the parameters of one banner request and gives them value semantics.
 */
package com.yandex.mobile.ads.mediation.inmobi

internal class BannerRequest(
    val accountId: String,
    val placementId: Long,
    val width: Int,
    val height: Int,
    val bidId: ByteArray?,
) {

    /**
     * Compares bidId by content, since arrays otherwise compare by identity. Two null bidIds are
     * equal, while one null and one set are not.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as BannerRequest

        if (accountId != other.accountId) return false
        if (placementId != other.placementId) return false
        if (width != other.width) return false
        if (height != other.height) return false
        if (bidId != null) {
            if (other.bidId == null) return false
            if (!bidId.contentEquals(other.bidId)) return false
        } else if (other.bidId != null) return false

        return true
    }

    /**
     * Uses contentHashCode for bidId so that equal requests hash equally, and a null bidId adds 0.
     */
    override fun hashCode(): Int {
        var result = accountId.hashCode()
        result = 31 * result + placementId.hashCode()
        result = 31 * result + width
        result = 31 * result + height
        result = 31 * result + (bidId?.contentHashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // Prints bidId as its byte list rather than the array's identity.
        return "BannerRequestParams(accountId=$accountId, placementId=$placementId, width=$width, height=$height, bidId=${bidId?.contentToString()})"
    }
}
