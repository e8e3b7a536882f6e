package com.yandex.mobile.ads.mediation.unityads

/**
 * Parses and extracts Unity Ads placement information from ad request parameters.
 *
 * This parser handles both placement ID formats:
 * - Separate "game_id" and "placement_id" keys
 * - Composite: Single "composite_id" key in "game_id/placement_id" format
 */
class PlacementIdParser(
    @JvmField val options: Map<String, Any>,
    @JvmField val extras: Map<String, String>,
) {

    /**
     * Extracts AdParams from the provided parameters.
     *
     * First tries to find individual "game_id" and "placement_id" keys.
     * If either is missing, attempts to parse a composite "composite_id" in "game_id/placement_id" format.
     *
     * @return AdParams with the extracted game and placement IDs
     */
    fun parsePlacement(): AdParams {
        var gameId = extras["game_id"]
        var adUnit = extras["placement_id"]
        // The composite ID is consulted only when either separate key is missing, and it then
        // overwrites both.
        if (gameId == null || adUnit == null) {
            val adUnitId: String? = extras["composite_id"]
            if (adUnitId != null) {
                val placementParts = adUnitId.split("/")
                // Example: "123/abc/x" gives game ID 123 and placement abc. A value with no slash
                // leaves the IDs unchanged, possibly null.
                if (placementParts.size >= 2) {
                    gameId = placementParts[0]
                    adUnit = placementParts[1]
                }
            }
        }
        return AdParams(gameId, adUnit)
    }
}
