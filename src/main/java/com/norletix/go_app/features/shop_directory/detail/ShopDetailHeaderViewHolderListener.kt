/*
 * Callbacks the header row fires from its call and directions buttons. Arguments may be null.
 */
package com.norletix.go_app.features.shop_directory.detail

interface ShopDetailHeaderViewHolderListener {
    fun callShop(phoneNumber: String?)
    fun showDirections(address: String?, name: String?)
}
