/*
 * Shows one marker for a location on an embedded map view, using a dark style when the holder was
 * built for dark mode. The bind method creates the map view and requests the map asynchronously.
 * The map field is assigned only inside that callback, so setMapLocation runs only after the map
 * exists.
 */
package com.norletix.go_app.views.list.details

import androidx.recyclerview.widget.RecyclerView
import com.norletix.go_app.AlviVioApplication
import com.norletix.go_app.R
import com.norletix.go_app.databinding.ItemDetailMapBinding
import com.norletix.go_app.views.list.ListItemRecyclerViewAdapter
import com.norletix.go_app.views.list.form.ListData
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.MarkerOptions

class MapLocationViewHolder(
    private val binding: ItemDetailMapBinding,
    private val isDarkMode: Boolean
) : ListItemRecyclerViewAdapter.Binder<MapLocationViewHolder.Model>,
    RecyclerView.ViewHolder(binding.root) {

    data class Model(
        val location: LatLng
    ) : ListData

    /**
     * This field stays unset until the getMapAsync callback runs, and reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var map: GoogleMap
    private lateinit var mapView: MapView

    override fun bind(data: Model) {
        binding.apply {
            mapView = itemDetailMap
            mapView.onCreate(null)
            mapView.getMapAsync { googleMap ->
                MapsInitializer.initialize(AlviVioApplication.applicationContext())
                map = googleMap

                val context = AlviVioApplication.applicationContext()
                map.setMapStyle(
                    when (isDarkMode) {
                        true -> MapStyleOptions.loadRawResourceStyle(context, R.raw.dark_map_style)
                        // A null style restores the default look, so a reused map does not keep a
                        // dark style from an earlier bind.
                        false -> null
                    }
                )

                setMapLocation(data.location)
            }
        }
    }

    private fun setMapLocation(location: LatLng) {
        // The camera is centred on the location at a fixed zoom level of 11.
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(location, 11f))
        // Clearing removes markers left by an earlier bind, so only the new location's marker
        // remains.
        map.clear()
        map.addMarker(MarkerOptions().position(location))
        map.mapType = GoogleMap.MAP_TYPE_NORMAL
    }
}
