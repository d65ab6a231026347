/*
 * Asset categories as the server names them in assetable_type. UNKNOWN absorbs every unmatched
 * value.
 */
package com.norletix.go_app.features.selectors.assets

enum class AssetType(val type: String) {
    EQUIPMENT("Equipment"),
    VEHICLE("Vehicle"),
    UNKNOWN("Unknown");

    companion object {
        /**
         * Matching is exact and case-sensitive, so "vehicle" maps to UNKNOWN.
         */
        fun getType(type: String): AssetType {
            return when (type) {
                EQUIPMENT.type -> EQUIPMENT
                VEHICLE.type -> VEHICLE
                else -> UNKNOWN
            }
        }
    }
}
