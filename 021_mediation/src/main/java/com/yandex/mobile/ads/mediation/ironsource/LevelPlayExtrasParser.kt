/*
 * Resolves the app key and placement name from server extras. Separate app_key and placement_name
 * entries come first, and a slash-separated composite_id is the fallback.
 */
package com.yandex.mobile.ads.mediation.ironsource

class LevelPlayExtrasParser(
    localExtras: Map<String, Any>,
    serverExtras: Map<String, String>
) : MediationDataParser(localExtras, serverExtras) {

    private val serverExtras = serverExtras

    override fun parseInstanceParams(): InstanceParams? {
        val appKey = this.serverExtras[APP_KEY_NEW]
        val placementName = this.serverExtras[PLACEMENT_NAME_NEW]
        // Both values must be non-empty; otherwise the composite id is tried.
        if (!appKey.isNullOrEmpty() && !placementName.isNullOrEmpty()) {
            return InstanceParams(appKey, placementName)
        }

        val compositeId = this.serverExtras[COMPOSITE_ID_NEW]
        // For example, "abc/main" gives app key "abc" and placement "main"; "abc" alone has one
        // part and yields null; segments after the second are ignored.
        val parts = compositeId?.split("/")?.toTypedArray()
        return if (!compositeId.isNullOrEmpty() && parts != null && parts.size > 1) InstanceParams(parts[0], parts[1]) else null
    }

    companion object {
        private val APP_KEY_NEW = "app_key"
        private val PLACEMENT_NAME_NEW = "placement_name"
        private val COMPOSITE_ID_NEW = "composite_id"
    }
}
