/*
 * Turns the local and server extras of a mediation request into IronSource credentials, banner
 * sizes and privacy flags. Every property reads its map again on each access and returns null when
 * a key is missing or holds the wrong type.
 */
package com.yandex.mobile.ads.mediation.ironsource

open class MediationDataParser(
    private val localExtras: Map<String, Any>,
    private val serverExtras: Map<String, String>,
) {

    /**
     * Explicit keys win: the composite id is read only when "app_key" or "instance_id" is missing
     * or empty.
     */
    open fun parseInstanceParams(): InstanceParams? =
        buildFromExplicitKeys() ?: buildFromCompositeId()

    /**
     * Only a boxed Int matches, so a Long or a String stored under "width" yields null.
     */
    val width: Int? get() = localExtras["width"] as? Int

    val height: Int? get() = localExtras["height"] as? Int

    /**
     * The text must parse whole: "320" gives 320, while "320px" gives null.
     */
    val serverWidth: Int? get() = serverExtras["width"]?.toIntOrNull()

    val serverHeight: Int? get() = serverExtras["height"]?.toIntOrNull()

    val userConsent: Boolean? get() = localExtras["user_consent"] as? Boolean

    val ageRestrictedUser: Boolean? get() = localExtras["age_restricted_user"] as? Boolean

    private fun buildFromExplicitKeys(): InstanceParams? {
        val key = serverExtras["app_key"]
        val inst = serverExtras["instance_id"]
        return if (key.isNullOrEmpty() || inst.isNullOrEmpty()) null
        else InstanceParams(key, inst)
    }

    // "composite_id" holds the app key and the instance id separated by "/"
    private fun buildFromCompositeId(): InstanceParams? {
        val raw = serverExtras["composite_id"] ?: return null
        // For example, "abc/123" gives app key "abc" and instance "123", "abc/123/x" ignores "x",
        // and "abc" gives null.
        val segments = raw.split("/")
        return if (segments.size > 1) InstanceParams(segments[0], segments[1]) else null
    }
}
