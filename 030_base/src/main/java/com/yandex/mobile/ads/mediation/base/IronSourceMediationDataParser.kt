/*
 * Reads adapter settings from the two extras maps handed in. Identifiers come from the string
 * server extras; user age, gender and privacy flags come from the local extras. Separate app_key
 * and instance_id entries are used when both are non-empty; otherwise a slash-separated
 * composite_id is used.
 */
package com.yandex.mobile.ads.mediation.base

internal class IronSourceMediationDataParser(
    private val localExtras: Map<String, Any>,
    private val serverExtras: Map<String, String>
) {

    fun parseIronSourceIdentifier(): IronSourceIdentifier? {
        val appKey = serverExtras[APP_KEY]
        val instanceId = serverExtras[INSTANCE_ID]

        if (!appKey.isNullOrEmpty() && !instanceId.isNullOrEmpty()) {
            return IronSourceIdentifier(appKey, instanceId)
        }

        val compositeId = serverExtras[COMPOSITE_ID]
        // Reached when either separate entry is missing or empty. For example, a composite of
        // abc/123 yields appKey abc and instanceId 123.
        if (compositeId != null) {
            return parseCompositeId(compositeId)
        }

        return null
    }

    fun parseAge(): Int? {
        // Any value is turned into a string first, so 25 and "25" both give 25. A non-numeric
        // value throws NumberFormatException instead of returning null.
        return localExtras[AGE]?.toString()?.toInt()
    }

    fun parseGender(): String? {
        return localExtras[GENDER]?.toString()
    }

    fun parseUserConsent(): Boolean? {
        // Only an actual Boolean counts; a string such as "true" yields null.
        return localExtras[USER_CONSENT] as? Boolean
    }

    fun parseAgeRestrictedUser(): Boolean? {
        return localExtras[AGE_RESTRICTED_USER] as? Boolean
    }

    private fun parseCompositeId(compositeId: String): IronSourceIdentifier? {
        val tokens = compositeId.split(DELIMITER)

        // Tokens past the second are ignored, so a/b/c gives a and b. Empty tokens are kept, so /x
        // gives an empty appKey. A value without a slash gives null.
        if (tokens.size > 1) {
            val appKey = tokens[0]
            val instanceId = tokens[1]
            return IronSourceIdentifier(appKey, instanceId)
        }

        return null
    }

    companion object {

        private const val AGE = "age"
        private const val GENDER = "gender"
        private const val USER_CONSENT = "user_consent"
        private const val AGE_RESTRICTED_USER = "age_restricted_user"

        private const val APP_KEY = "app_key"
        private const val INSTANCE_ID = "instance_id"
        private const val COMPOSITE_ID = "composite_id"

        private const val DELIMITER = "/"
    }
}
