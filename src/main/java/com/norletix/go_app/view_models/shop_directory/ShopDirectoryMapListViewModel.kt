/*
 * Drives a map and list of shops: each map load or search builds a RepoTrigger, which the
 * repository turns into a paged shop list plus a network state. The last center, visible region
 * and query are kept in fields, so a search reuses the current map area and a map load reuses the
 * current query. networkState and pagedList switch to the LiveData of the newest request. Separate
 * LiveData fields carry UI events: marker selection shows a shop card, dismissal hides it, and
 * camera moves toggle the search-this-area button.
 */
package com.norletix.go_app.view_models.shop_directory

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.ViewModel
import androidx.paging.PagedList
import com.norletix.go_app.globals.NetworkState
import com.norletix.go_app.models.account.Account
import com.norletix.go_app.models.shop.Shop
import com.norletix.go_app.repositories.shop_directory.ShopRepository
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.VisibleRegion

class ShopDirectoryMapListViewModel(account: Account?) : ViewModel() {
    private val shopDirectoryRepository = ShopRepository()

    /**
     * Read once at construction; a null account sends a null membership id with every request.
     */
    private val accountMembershipId = account?.accountMembershipId

    // Last known map position and search query, reused for each new request.
    private var center: LatLng? = null
    private var visibleRegion: VisibleRegion? = null
    private var searchQuery: String? = null

    data class RepoTrigger(
        val accountMembership: Int?,
        val center: LatLng?,
        val searchQuery: String?,
        val visibleRegion: VisibleRegion?
    )

    // Handle repository request triggering.
    private val repoTrigger = MutableLiveData<RepoTrigger>()
    /**
     * Each new trigger makes a new repository call; the result object's inner LiveData is followed
     * by the two switchMaps below.
     */
    private val repoResult = repoTrigger.map {
        shopDirectoryRepository.getShops(
            it.accountMembership,
            it.searchQuery,
            it.center,
            it.visibleRegion,
        )
    }
    /**
     * switchMap stops observing the older request, so only the latest request's state and pages
     * reach the screen.
     */
    val networkState: LiveData<NetworkState<Shop>> = repoResult.switchMap { it.networkState }
    val pagedList: LiveData<PagedList<Shop>> = repoResult.switchMap { it.pagedList }

    // Handle hiding the shop details card.
    private val dismissDetails = MutableLiveData<Boolean>()
    val hideShopDetails: LiveData<Boolean> = dismissDetails

    // Track map marker click result for showing shop details.
    private val selectedShop = MutableLiveData<Shop>()
    val showShopDetails: LiveData<Shop> = selectedShop

    // Track if the map was moved
    // so we can show the search this area button.
    private val cameraMoved = MutableLiveData<Boolean>()
    val showSearchThisArea: LiveData<Boolean> = cameraMoved

    fun cameraMoved() {
        cameraMoved.value = true
    }

    fun dismissShopDetails() {
        // Always emits true; each call re-emits so the card hides again.
        dismissDetails.value = true
    }

    /**
     * Resets the flag set by cameraMoved, hiding the search-this-area button.
     */
    fun hideSearchTextView() {
        cameraMoved.value = false
    }

    fun loadShops(center: LatLng?, visibleRegion: VisibleRegion?) {
        this.center = center
        this.visibleRegion = visibleRegion

        repoTrigger.value = RepoTrigger(accountMembershipId, center, searchQuery, visibleRegion)
    }

    fun mapMarkerSelected(shopId: Int?) {
        // Searches only the pages already loaded; a null list or an unknown id leaves the current
        // selection unchanged.
        pagedList.value?.let {
            val shop = it.find { it.id == shopId }
            shop?.let { selectedShop.value = shop }
        }
    }

    fun searchShops(queryText: String?) {
        this.searchQuery = queryText
        // Before the first loadShops the center and region sent here are still null.
        repoTrigger.value = RepoTrigger(accountMembershipId, center, queryText, visibleRegion)
    }
}
