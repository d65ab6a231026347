/*
 * Callback a shop network status row calls when its root view is tapped.
 */
package com.norletix.go_app.views.list

interface ShopNetworkStatusViewHolderListener {

    fun onNetworkStatusClicked()
}
