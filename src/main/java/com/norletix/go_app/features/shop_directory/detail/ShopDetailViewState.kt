/*
 * Immutable state for a shop detail screen: the top-level data class holds the shop, account,
 * rating, reviews and preferences, and nests two data classes, each with its own showing flag, for
 * discounts and feature categories.
 */
package com.norletix.go_app.features.shop_directory.detail

import com.norletix.go.common.model.Account
import com.norletix.go.common.ui.preference.Preference
import com.norletix.go_app.models.maintenance_provider_review.MaintenanceProviderReview
import com.norletix.go_app.models.shop.Shop
import com.norletix.go_app.models.shop.ShopDiscount

/**
 * Only isAdminOrOwner has no default, so it is the one required argument; the nullable fields
 * start as null.
 */
data class ShopDetailViewState(
    val isAdminOrOwner: Boolean,
    val shop: Shop? = null,
    val account: Account? = null,
    val rating: Double = 0.0,
    val numOfShopDiscountsToShow: Int = 5,
    val reviews: List<MaintenanceProviderReview>? = null,
    val shopFeaturesViewState: ShopFeaturesViewState? = null,
    val shopDiscountsViewState: ShopDiscountsViewState? = null,
    val preferences: List<Preference<String>> = emptyList(),
) {

    data class ShopDiscountsViewState(
        val isShowing: Boolean,
        val discounts: List<ShopDiscount>,
        val hasMoreDiscountsToShow: Boolean,
    )

    data class ShopFeaturesViewState(
        val isShowing: Boolean,
        val featureCategories: List<FeatureCategory>
    ) {

        /**
         * Holds one category's feature strings under an integer id.
         */
        data class FeatureCategory(val categoryResId: Int, val features: List<String>)

    }

}
