/*
 * Defines the closed set of events for the shop directory feature. Each event is either a
 * singleton object with no data or a class carrying the values it needs. Because the class is
 * sealed, a when expression over it can be exhaustive without an else branch, so adding a subtype
 * forces every such when to handle it.
 */
package com.norletix.go_app.features.shop_directory

import com.norletix.go_app.models.shop.Shop
import com.norletix.go_app.models.shop.ShopFeature
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.VisibleRegion

sealed class ShopDirectoryEvent {
    /**
     * A plain class rather than a data class, so two ShowShop instances with the same shop are
     * equal only if they are the same object.
     */
    class ShowShop(val shop: Shop) : ShopDirectoryEvent()
    object BackClicked : ShopDirectoryEvent()
    object SearchFieldFocused : ShopDirectoryEvent()
    data class QueryChanged(val query: String) : ShopDirectoryEvent()
    object ExpandBottomSheet : ShopDirectoryEvent()
    object CollapseBottomSheet : ShopDirectoryEvent()
    object ClearedShopSelection : ShopDirectoryEvent()
    object CenterToMyLocation : ShopDirectoryEvent()
    data class SelectedShop(val shop: Shop, val shops: List<Shop>) : ShopDirectoryEvent()
    data class SelectedShopChanged(val shop: Shop) : ShopDirectoryEvent()
    data class ShowScreenState(val screenState: ShopDirectoryViewState.ScreenState) : ShopDirectoryEvent()
    data class LoadShops(val center: LatLng, val visibleRegion: VisibleRegion) : ShopDirectoryEvent()
    object ReloadShops : ShopDirectoryEvent()
    data class ShowHideBottomNavigation(val show: Boolean) : ShopDirectoryEvent()
    object LoadNationalShops : ShopDirectoryEvent()
    object LoadShopFeatures : ShopDirectoryEvent()
    data class ToggleNationalShopFilter(val shop: Shop) : ShopDirectoryEvent()
    data class ToggleShopFeatureFilter(val shopFeature: ShopFeature) : ShopDirectoryEvent()
    object ToggleOpenNowFilter : ShopDirectoryEvent()
    object ToggleTopRatingFilter : ShopDirectoryEvent()
    /**
     * The filter parameter is nullable, so these two events can be sent with null as well as a
     * concrete filter value.
     */
    data class UpdateNetworkStateFilter(val filter: ShopDirectoryViewState.NetworkStatusFilter?) : ShopDirectoryEvent()
    data class UpdateVerifiedStatusFilter(val filter: ShopDirectoryViewState.VerifiedStatusFilter?) : ShopDirectoryEvent()
    object ClearShopFeaturesFilters : ShopDirectoryEvent()
    object ClearNationalShopFilters : ShopDirectoryEvent()
    object ClearFilters : ShopDirectoryEvent()
    data class GetDirections(val shop: Shop) : ShopDirectoryEvent()
    data class CallShop(val shop: Shop) : ShopDirectoryEvent()
}
