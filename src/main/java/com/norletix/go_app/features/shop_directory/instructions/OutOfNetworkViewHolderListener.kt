package com.norletix.go_app.features.shop_directory.instructions

/**
 * Listener used to report register shop button tap
 */
interface OutOfNetworkViewHolderListener {

    /**
     * Called when the register shop button is tapped
     */
    fun registerShopClicked()

}
