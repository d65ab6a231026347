/*
 * Holds constant test tag strings for the shop filter bar's chips and its scrollable row, so the
 * UI and its tests share one set of identifiers. Each value repeats its own constant name, keeping
 * every tag distinct and readable in test output.
 */
package com.norletix.go_app.views.compose

object ShopFilterBarTestTags {
    const val ShopFilterBarClearAllChipTestTag = "ShopFilterBarClearAllChipTestTag"
    const val ShopFilterBarNetworkStatusChipTestTag = "ShopFilterBarNetworkStatusChipTestTag"
    const val ShopFilterBarVerificationStatusChipTestTag =
        "ShopFilterBarVerificationStatusChipTestTag"
    const val ShopFilterBarShopFeaturesChipTestTag = "ShopFilterBarShopFeaturesChipTestTag"
    const val ShopFilterBarAllShopsChipTestTag = "ShopFilterBarAllShopsChipTestTag"
    const val ShopFilterBarRatingChipTestTag = "ShopFilterBarRatingChipTestTag"
    const val ShopFilterBarOpenNowChipTestTag = "ShopFilterBarOpenNowChipTestTag"
    const val ShopFilterBarScrollableRowTestTag = "ShopFilterBarScrollableRowTestTag"
}
