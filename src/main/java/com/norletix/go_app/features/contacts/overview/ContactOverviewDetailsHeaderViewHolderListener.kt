/*
 * Callback a host implements to react when the see-all button is tapped.
 */
package com.norletix.go_app.features.contacts.overview

interface ContactOverviewDetailsHeaderViewHolderListener {
    fun seeAllButtonPressed()
}
