/*
 * Callback a shop row calls on tap; ShopViewHolder passes only non-null shops.
 */
package com.norletix.go_app.features.shop_directory

import com.norletix.go_app.models.shop.Shop

interface ShopViewHolderListener {

    fun onShopSelected(shop: Shop?)
}
