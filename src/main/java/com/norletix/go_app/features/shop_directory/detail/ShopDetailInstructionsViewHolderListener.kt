package com.norletix.go_app.features.shop_directory.detail

/**
 * Listener for viewing shop instructions
 */
interface ShopDetailInstructionsViewHolderListener {

    /**
     * Called when the shop's instructions should be shown.
     */
    fun viewInstructions()

}
