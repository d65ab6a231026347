// Stand-in for the Google Maps SDK's view-based map (com.google.android.gms.maps), kept to the members
// the app calls. Google Play services does not run on this machine: the map keeps its camera, style and
// markers as plain state and draws nothing.
package com.google.android.gms.maps

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.widget.FrameLayout
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.VisibleRegion

class CameraUpdate internal constructor(internal val apply: (CameraPosition?) -> CameraPosition)

object CameraUpdateFactory {
    @JvmStatic
    fun newLatLngZoom(latLng: LatLng, zoom: Float) = CameraUpdate { CameraPosition(latLng, zoom) }

    @JvmStatic
    fun newLatLng(latLng: LatLng) = CameraUpdate { CameraPosition(latLng, it?.zoom ?: 0f) }

    @JvmStatic
    fun newCameraPosition(position: CameraPosition) = CameraUpdate { position }

    @JvmStatic
    fun zoomTo(zoom: Float) = CameraUpdate { CameraPosition(it?.target ?: LatLng(0.0, 0.0), zoom) }
}

fun CameraUpdate.applyTo(position: CameraPosition?): CameraPosition = apply(position)

/** What part of the world the camera shows, worked out from its target and zoom (web-mercator tiles). */
class Projection internal constructor(private val position: CameraPosition, private val widthPx: Int, private val heightPx: Int) {
    val visibleRegion: VisibleRegion
        get() {
            // Tilt and bearing are ignored and longitudes are not wrapped at ±180, unlike the
            // SDK's projection. For example, at zoom 0 a 1080-pixel width gives 360 / 256 =
            // 1.40625 degrees per pixel, so the half width is 540 × 1.40625 = 759.375 degrees.
            val degreesPerPixel = 360.0 / (256.0 * Math.pow(2.0, position.zoom.toDouble()))
            val halfW = widthPx / 2.0 * degreesPerPixel
            val halfH = heightPx / 2.0 * degreesPerPixel
            val t = position.target
            val sw = LatLng((t.latitude - halfH).coerceAtLeast(-90.0), t.longitude - halfW)
            val ne = LatLng((t.latitude + halfH).coerceAtMost(90.0), t.longitude + halfW)
            return VisibleRegion(
                nearLeft = sw,
                nearRight = LatLng(sw.latitude, ne.longitude),
                farLeft = LatLng(ne.latitude, sw.longitude),
                farRight = ne,
                latLngBounds = LatLngBounds(sw, ne),
            )
        }

    companion object {
        fun of(position: CameraPosition, widthPx: Int = 1080, heightPx: Int = 1920) = Projection(position, widthPx, heightPx)
    }
}

class GoogleMap internal constructor(private val view: MapView?) {
    var mapType: Int = MAP_TYPE_NORMAL
    var cameraPosition: CameraPosition = CameraPosition(LatLng(0.0, 0.0), 0f)
        private set
    var mapStyle: MapStyleOptions? = null
        private set
    val markers = mutableListOf<Marker>()

    val projection: Projection
        get() = Projection.of(cameraPosition, view?.width?.takeIf { it > 0 } ?: 1080, view?.height?.takeIf { it > 0 } ?: 1920)

    /**
     * Returns true for any style without parsing it, whereas the SDK returns false when the style
     * cannot be parsed.
     */
    fun setMapStyle(style: MapStyleOptions?): Boolean {
        mapStyle = style
        return true
    }

    fun moveCamera(update: CameraUpdate) {
        cameraPosition = update.applyTo(cameraPosition)
    }

    /**
     * The camera jumps at once, with no animation, unlike the SDK.
     */
    fun animateCamera(update: CameraUpdate) = moveCamera(update)

    fun addMarker(options: MarkerOptions): Marker? {
        val position = options.position ?: return null
        return Marker(position, options.title, options.icon).also { markers.add(it) }
    }

    fun clear() = markers.clear()

    companion object {
        const val MAP_TYPE_NONE = 0
        const val MAP_TYPE_NORMAL = 1
        const val MAP_TYPE_SATELLITE = 2
        const val MAP_TYPE_TERRAIN = 3
        const val MAP_TYPE_HYBRID = 4
    }
}

fun interface OnMapReadyCallback {
    fun onMapReady(googleMap: GoogleMap)
}

class MapView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {
    private val map = GoogleMap(this)

    fun getMapAsync(callback: OnMapReadyCallback) {
        post { callback.onMapReady(map) }
    }

    /**
     * These lifecycle hooks do nothing here, while the SDK's MapView passes them on to the map.
     */
    fun onCreate(savedInstanceState: Bundle?) {}
    fun onStart() {}
    fun onResume() {}
    fun onPause() {}
    fun onStop() {}
    fun onDestroy() {}
    fun onLowMemory() {}
    fun onSaveInstanceState(outState: Bundle) {}
}

object MapsInitializer {
    const val SUCCESS = 0

    @JvmStatic
    fun initialize(context: Context): Int = SUCCESS
}
