/*
 * Moves the map camera to the device's last known location at zoom level 11, either in one jump or
 * as an animation.
 */
package com.norletix.go_app.features.shop_directory

import android.content.Context
import com.norletix.go_app.extensions.findActivity
import com.norletix.go_app.services.LocationService
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.CameraPositionState

internal suspend fun animateToMyLocation(
    context: Context,
    animated: Boolean,
    cameraPositionState: CameraPositionState,
) {
    val locationService = LocationService.create(context.findActivity())
    // When no last location is available, the function returns early and the camera stays where it
    // was.
    val lastLocation = locationService.getLastLocation() ?: return
    val lastLocationLatLng = LatLng(lastLocation.latitude, lastLocation.longitude)
    val cameraUpdate = CameraUpdateFactory.newLatLngZoom(lastLocationLatLng, 11f)
    if (!animated) {
        cameraPositionState.move(cameraUpdate)
    } else {
        cameraPositionState.animate(cameraUpdate)
    }
}
