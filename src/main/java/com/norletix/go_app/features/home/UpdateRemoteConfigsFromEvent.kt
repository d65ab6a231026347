/*
 * Forwards an update event's location and permission flag to updateRemoteConfigs.
 */
package com.norletix.go_app.features.home

internal fun HomeViewModel.updateRemoteConfigsFromEvent(event: HomeScreenContract.Event.UpdateRemoteConfigs) {
    updateRemoteConfigs(event.location, event.hasLocationPermission)
}
