/*
 * Callbacks for page changes and the two shop actions in the nearby-shops pager.
 */
package com.norletix.go_app.features.home

import com.norletix.go_app.models.shop.Shop

interface NearbyShopsViewHolderListener {
    fun currentItemChanged(index: Int)
    fun imHereSelected(shop: Shop)
    fun viewShopSelected(shop: Shop)
}
