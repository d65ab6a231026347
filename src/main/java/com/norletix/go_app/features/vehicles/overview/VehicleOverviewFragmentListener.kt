/*
 * Callback that tells the host the overview's quick-add menu item was selected.
 */
package com.norletix.go_app.features.vehicles.overview

interface VehicleOverviewFragmentListener {
    fun quickAddMenuSelected()
}
