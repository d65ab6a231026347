// Stand-in for the Google Maps SDK's value types (com.google.android.gms.maps.model), kept to the
// members the app calls. Google Play services does not run on this machine, so the map is a plain
// stand-in (see MapView); these classes only carry their values.
package com.google.android.gms.maps.model

import android.content.Context
import android.graphics.Bitmap
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class LatLng(val latitude: Double, val longitude: Double) : Parcelable

data class LatLngBounds(val southwest: LatLng, val northeast: LatLng) {
    val center: LatLng
        get() = LatLng((southwest.latitude + northeast.latitude) / 2, (southwest.longitude + northeast.longitude) / 2)

    /**
     * A box that crosses the 180th meridian never contains a point here, unlike the SDK's bounds.
     */
    fun contains(point: LatLng): Boolean =
        point.latitude in southwest.latitude..northeast.latitude &&
            point.longitude in southwest.longitude..northeast.longitude
}

data class VisibleRegion(
    val nearLeft: LatLng,
    val nearRight: LatLng,
    val farLeft: LatLng,
    val farRight: LatLng,
    val latLngBounds: LatLngBounds,
)

@Parcelize // as the SDK's own, so a remembered camera position is kept in saved state
data class CameraPosition(val target: LatLng, val zoom: Float, val tilt: Float = 0f, val bearing: Float = 0f) : Parcelable {
    companion object {
        @JvmStatic
        fun fromLatLngZoom(target: LatLng, zoom: Float) = CameraPosition(target, zoom)

        @JvmStatic
        fun builder() = Builder()
    }

    class Builder {
        private var target: LatLng = LatLng(0.0, 0.0)
        private var zoom = 0f
        private var tilt = 0f
        private var bearing = 0f

        fun target(location: LatLng) = apply { target = location }
        fun zoom(zoom: Float) = apply { this.zoom = zoom }
        fun tilt(tilt: Float) = apply { this.tilt = tilt }
        fun bearing(bearing: Float) = apply { this.bearing = bearing }
        fun build() = CameraPosition(target, zoom, tilt, bearing)
    }
}

class BitmapDescriptor internal constructor(val bitmap: Bitmap?, val resourceId: Int = 0)

object BitmapDescriptorFactory {
    @JvmStatic fun fromBitmap(image: Bitmap): BitmapDescriptor = BitmapDescriptor(image)
    @JvmStatic fun fromResource(resourceId: Int): BitmapDescriptor = BitmapDescriptor(null, resourceId)
    @JvmStatic fun defaultMarker(): BitmapDescriptor = BitmapDescriptor(null)
}

class MapStyleOptions(val json: String) {
    companion object {
        @JvmStatic
        fun loadRawResourceStyle(context: Context, resourceId: Int): MapStyleOptions =
            MapStyleOptions(context.resources.openRawResource(resourceId).bufferedReader().use { it.readText() })
    }
}

class MarkerOptions {
    var position: LatLng? = null
        private set
    var title: String? = null
        private set
    var icon: BitmapDescriptor? = null
        private set

    fun position(latLng: LatLng) = apply { position = latLng }
    fun title(title: String?) = apply { this.title = title }
    fun icon(icon: BitmapDescriptor?) = apply { this.icon = icon }
}

class Marker(position: LatLng, var title: String? = null, var icon: BitmapDescriptor? = null) {
    var position: LatLng = position
    var tag: Any? = null
    var isVisible: Boolean = true
    /**
     * The marker is only hidden and stays in GoogleMap.markers, unlike the SDK, which takes it off
     * the map.
     */
    fun remove() { isVisible = false }
}
