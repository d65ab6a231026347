/*
 * Defines the closed set of events for the shop directory view. Payload-free cases are singleton
 * objects, and cases that carry data are data classes with value equality, so a `when` over this
 * type can cover every case without an else branch.
 */
package com.norletix.go_app.features.shop_directory

import com.norletix.go_app.features.shop_directory.detail.ShopDetailViewEvent
import com.norletix.go_app.models.shop.Shop

sealed class ShopDirectoryViewEvent {
    object BackClicked : ShopDirectoryViewEvent()
    object CenterToMyLocation : ShopDirectoryViewEvent()
    object ClearedShopSelection : ShopDirectoryViewEvent()
    object ExpandBottomSheet : ShopDirectoryViewEvent()
    object CollapseBottomSheet : ShopDirectoryViewEvent()

    /**
     * The number is held as a plain string, unparsed.
     */
    data class CallNumber(val number: String) : ShopDirectoryViewEvent()
    data class GetDirections(val address: String, val name: String) : ShopDirectoryViewEvent()
    data class SelectedShopChanged(val shop: Shop) : ShopDirectoryViewEvent()
    data class ShowHideBottomNavigation(val show: Boolean) : ShopDirectoryViewEvent()
    /**
     * Carries the chosen shop together with the whole list it was picked from.
     */
    data class SelectedShop(val shop: Shop, val shops: List<Shop>) : ShopDirectoryViewEvent()
    data class ShowShop(val shop: Shop) : ShopDirectoryViewEvent()
    /**
     * Reuses the message type from the shop detail events rather than defining its own.
     */
    data class ShowMessage(val message: ShopDetailViewEvent.Message) : ShopDirectoryViewEvent()
}
