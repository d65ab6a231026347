package com.norletix.go_app.features.shop_directory.instructions

/**
 * Listener instances can listen for additional info button clicks
 */
interface AdditionalInfoViewHolderListener {

    /**
     * Called when the additional info button is tapped
     */
    fun onAdditionalInfoButtonClicked(expanded: Boolean)

}
