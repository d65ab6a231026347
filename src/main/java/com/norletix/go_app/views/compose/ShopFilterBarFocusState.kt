/*
 * Enumerates four shop filter bar states, one per filter category.
 */
package com.norletix.go_app.views.compose

enum class ShopFilterBarFocusState {
    AllShops,
    NetworkStatus,
    VerificationStatus,
    ShopFeatures
}
