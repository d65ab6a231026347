package com.norletix.go_app.features.shop_directory.detail

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.norletix.go_app.AlviVioApplication
import com.norletix.go_app.R
import com.norletix.go_app.views.list.ListItemRecyclerViewAdapter
import com.norletix.go_app.views.list.form.ListData
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions

/**
 * Recycler view holder used to display a map of the shops location
 */
class ShopDetailMapViewHolder(

    itemView: View

) : RecyclerView.ViewHolder(itemView), ListItemRecyclerViewAdapter.Binder<ShopDetailMapViewHolder.Model> {

    /**
     * Data structure used to display a map view
     */
    data class Model(val location: LatLng) : ListData

    /**
     * Map view
     */
    private lateinit var mapView: MapView

    /**
     * Google map display
     */
    private lateinit var map: GoogleMap


    /**
     * Looks up the map view and starts it with no saved state on every bind. The map arrives
     * asynchronously, so map is set only inside the callback.
     */
    override fun bind(data: Model) {
        mapView = itemView.findViewById(R.id.item_shop_detail_map)
        mapView.onCreate(null)
        mapView.getMapAsync { googleMap ->
            MapsInitializer.initialize(AlviVioApplication.applicationContext())
            // map is lateinit and assigned only here, so setMapLocation must not run before this
            // callback fires.
            map = googleMap
            setMapLocation(data.location)
        }
    }

    /**
     * Set the location for the displayed map
     * @param location the lat lng to display in the map
     */
    private fun setMapLocation(location: LatLng) {
        // Centers the camera on the location at zoom level 11, then drops a single marker there.
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(location, 11f))
        map.clear()
        map.addMarker(MarkerOptions()
                .position(location))
        map.mapType = GoogleMap.MAP_TYPE_NORMAL
    }
}
