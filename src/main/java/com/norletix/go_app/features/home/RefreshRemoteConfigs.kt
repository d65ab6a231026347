package com.norletix.go_app.features.home

/**
 * Forwards a refresh event's location and permission flag to updateRemoteConfigs.
 */
internal fun HomeViewModel.refreshRemoteConfigs(event: HomeScreenContract.Event.Refresh) {
    updateRemoteConfigs(event.location, event.hasLocationPermission)
}
