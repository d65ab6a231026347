/*
 * Lists the actions the shop detail screen can raise. Most carry the Shop they act on, while the
 * preferred toggle and the problem report carry no data.
 */
package com.norletix.go_app.features.shop_directory.detail

import com.norletix.go_app.models.shop.Shop

sealed class ShopDetailEvent {
    object TogglePreferredState: ShopDetailEvent()
    data class CallShop(val shop: Shop): ShopDetailEvent()
    data class ShopNetworkStatusClicked(val shop: Shop): ShopDetailEvent()
    data class GetDirections(val shop: Shop): ShopDetailEvent()
    data class ShowDiscounts(val shop: Shop): ShopDetailEvent()
    data class ShowReviewPage(val shop: Shop): ShopDetailEvent()
    data class ShowMap(val shop: Shop): ShopDetailEvent()
    /**
     * The rating passes through as given, and no range is checked here.
     */
    data class RateShop(val shop: Shop, val rating: Double): ShopDetailEvent()
    data class ViewShopInstructions(val shop: Shop): ShopDetailEvent()
    object ReportAProblem: ShopDetailEvent()
}
