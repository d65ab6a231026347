/*
 * Bundles a vehicle with its map position, image URL and an integer placeholder for one marker.
 */
package com.norletix.go_app.features.home.ui.widgets

import com.norletix.go_app.models.vehicle.Vehicle
import com.google.android.gms.maps.model.LatLng

data class MarkerData(
    val vehicle: Vehicle,
    val position: LatLng,
    val imageUrl: String,
    val placeholder: Int,
)
