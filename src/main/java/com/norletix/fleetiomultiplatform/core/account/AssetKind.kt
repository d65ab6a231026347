/*
 * Only the exact string "asset" maps to Asset; anything else, null included, falls back to
 * Vehicle.
 */
package com.norletix.fleetiomultiplatform.core.account

enum class AssetKind(label: String) {
    Vehicle("vehicle"),
    Asset("asset");

    companion object {
        fun fromValue(value: String?): AssetKind =
            when (value) {
                "asset" -> Asset
                else -> Vehicle
            }
    }
}
