/*
 * Builds a paged, observable shop list for the directory from a membership id, search text and map
 * position. getShops turns its arguments into query parameters and passes them with ShopApi to a
 * data source factory. It then wraps the resulting LivePagedList and the active source's network
 * state in one RemotePagedListing. Pages load as observers subscribe and scroll.
 */
package com.norletix.go_app.repositories.shop_directory

import androidx.lifecycle.LiveData
import androidx.lifecycle.switchMap
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList

import com.norletix.go_app.api.ShopApi
import com.norletix.go_app.data_source.shop_directory.ShopDirectoryDataSourceFactory
import com.norletix.go_app.globals.NetworkState
import com.norletix.go_app.models.RemotePagedListing
import com.norletix.go_app.models.shop.Shop
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.VisibleRegion

class ShopRepository {
    fun getShops(
            accountMembershipId: Int?,
            searchQuery: String?,
            center: LatLng?,
            visibleRegion: VisibleRegion?
    ): RemotePagedListing<Shop> {
        val queryMap = buildQueryMap(accountMembershipId, searchQuery, center, visibleRegion)
        val sourceFactory = ShopDirectoryDataSourceFactory(queryMap, ShopApi.get())

        // Follows the network state of whichever data source is currently active
        val networkState: LiveData<NetworkState<Shop>> = sourceFactory.dataSourceSet.switchMap {
            it.networkStateChanged
        }

        // Without placeholders the list grows only as pages arrive; the first load asks for 50
        // items, which is two pages of 25.
        val config = PagedList.Config.Builder()
                .setEnablePlaceholders(false)
                .setInitialLoadSizeHint(50)
                .setPageSize(25)
                .build()

        val pagedList = LivePagedListBuilder(sourceFactory, config).build()

        return RemotePagedListing<Shop>(
                pagedList = pagedList,
                networkState = networkState
        )
    }

    /**
     * Type, suggestion membership, suggestion flag and fuzzy name are always sent; a null search
     * query is sent as an empty string.
     */
    private fun buildQueryMap(
            accountMembershipId: Int?,
            searchQuery: String?,
            center: LatLng?,
            visibleRegion:VisibleRegion?
    ): MutableMap<String, String> {
        var queryMap = mutableMapOf(
                "q[type_eq]" to "all",
                "q[nearby_bounds][suggestion_account_membership_id]" to accountMembershipId.toString(),
                "q[nearby_bounds][with_suggestions]" to "1",
                "q[fuzzy_name]" to (searchQuery ?: "")
        )

        // Center and bounds are added independently, so a request may carry both, either or
        // neither.
        if (center != null) {
            queryMap["q[nearby_bounds][center_lat]"] = center.latitude.toString()
            queryMap["q[nearby_bounds][center_lng]"] = center.longitude.toString()
        }

        // Sends the southwest and northeast corners of the visible map's bounding box. For
        // example, a view spanning latitude 10 to 12 sends sw_lat "10.0" and ne_lat "12.0".
        if (visibleRegion != null) {
            queryMap["q[nearby_bounds][ne_lat]"] = visibleRegion.latLngBounds.northeast.latitude.toString()
            queryMap["q[nearby_bounds][ne_lng]"] = visibleRegion.latLngBounds.northeast.longitude.toString()
            queryMap["q[nearby_bounds][sw_lat]"] = visibleRegion.latLngBounds.southwest.latitude.toString()
            queryMap["q[nearby_bounds][sw_lng]"] = visibleRegion.latLngBounds.southwest.longitude.toString()
        }

        return queryMap
    }
}
