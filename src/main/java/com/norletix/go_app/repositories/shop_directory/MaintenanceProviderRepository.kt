/*
 * Fetches maintenance shops, their reviews and features, and the vehicles tied to a shop, through
 * two injected APIs and a cache repository. Shop searches turn their arguments into maps of
 * "q[...]" query parameters: the map view uses the visible bounds, and the nearby lookup uses a
 * centre and a radius. The nearby lookup may read a disk cache entry and check its age before
 * calling the API, and every fresh result is handed back to the cache. Vehicle suggestions make
 * one service-entry request per suggested vehicle and keep only vehicles with recent or ready
 * work.
 */
package com.norletix.go_app.repositories.shop_directory

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.norletix.go.common.extensions.parseTimeStamp
import com.norletix.go_app.api.MaintenanceProviderApi
import com.norletix.go_app.api.ServiceEntryApi
import com.norletix.go_app.core.data.cache.CacheKey
import com.norletix.go_app.core.data.cache.CacheOption
import com.norletix.go_app.core.data.repository.CacheRepository
import com.norletix.go_app.data_source.vehicle.VehicleServicedAtShopPagingSource
import com.norletix.go_app.models.Distance
import com.norletix.go_app.models.maintenance_provider_review.MaintenanceProviderReview
import com.norletix.go_app.models.service_entry.RepairOrderStatus
import com.norletix.go_app.models.service_entry.isCompleted
import com.norletix.go_app.models.service_entry.isPending
import com.norletix.go_app.models.shop.Shop
import com.norletix.go_app.models.shop.ShopFeature
import com.norletix.go_app.models.shop.VehicleSuggestion
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.serialization.gson
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.VisibleRegion
import com.google.gson.reflect.TypeToken
import com.norletix.go_app.extensions.addMillis
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.util.Calendar
import java.util.Date
import javax.inject.Inject

class MaintenanceProviderRepository @Inject constructor(
    private val serviceEntryApi: ServiceEntryApi,
    private val maintenanceProviderApi: MaintenanceProviderApi,
    private val cacheRepository: CacheRepository
) {
    fun getVehiclesServicedAtShopPaged(shopId: Int, query: Map<String, String>): Flow<PagingData<Vehicle>> {
        // The factory lambda builds a new paging source each time the pager asks for one, such as
        // after invalidation, because a paging source cannot be reused.
        return Pager(
            config = PagingConfig(pageSize = 10),
            pagingSourceFactory = { VehicleServicedAtShopPagingSource(shopId, query, maintenanceProviderApi)},
        ).flow
    }

    suspend fun getVehiclesSuggestedAtShop(shopId: Int, query: Map<String, String>): List<VehicleSuggestion> {
        val vehicles = maintenanceProviderApi.getVehiclesSuggestedAtShop(shopId, query)
        return vehicles.map {
            // Runs once per suggested vehicle, one after another, since map calls this suspend
            // function in order. Only the first page of up to 10 entries is checked.
            val serviceEntries = serviceEntryApi.query(
                mapOf(
                    "q[vendor_maintenance_provider_id_eq]" to shopId.toString(),
                    "q[vehicle_id]" to it.id.toString()
                ),
                page = "1",
                per = "10"
            )
            VehicleSuggestion(
                vehicle = it,
                serviceEntries = serviceEntries.filter { serviceEntry ->
                    val completedAtDate = serviceEntry.completedAt?.parseTimeStamp()
                    // Recomputed for each entry as one calendar day before now, so the window is
                    // (now − 1 day)..now, with both ends included.
                    val yesterday = Calendar.getInstance().apply { add(Calendar.DATE, -1) }.time
                    val isReadyBooking = (serviceEntry.isPending && serviceEntry.autoIntegrateRepairOrderStatus in RepairOrderStatus.getReadyRoStatuses()) // Pending with a ready repair order status.
                    // For example, an entry completed 20 hours ago is kept and one completed 30
                    // hours ago is dropped. A completedAt that fails to parse, or that lies after
                    // now, also fails this check.
                    val isCompletedInLast1Day = (serviceEntry.isCompleted && completedAtDate != null && completedAtDate in (yesterday..Date())) // Completed in last 1 day.
                    isReadyBooking || isCompletedInLast1Day
                }
            )
        }.filter {
            // Drops vehicles with no qualifying entries, so the result can be empty even when the
            // API returned vehicles.
            it.serviceEntries.isNotEmpty()
        }
    }

    suspend fun getShops(
        center: LatLng?,
        visibleRegion: VisibleRegion,
        accountMembershipId: Int? = null,
        searchQuery: String? = null,
        networkStatus: String? = null,
        verificationStatus: String? = null,
        rating: Double? = null,
        shopFeatures: List<String> = listOf(),
    ): List<Shop> {
        val queryMap = buildNearbyBoundsQueryMap(
            visibleRegion,
            center,
            accountMembershipId,
            searchQuery,
            networkStatus,
            verificationStatus,
            rating
        )

        // Only the first page of up to 10 shops is requested.
        return maintenanceProviderApi.query(queryMap, shopFeatures, page = "1", per = "10")
    }

    private fun buildNearbyBoundsQueryMap(
        visibleRegion: VisibleRegion,
        center: LatLng?,
        accountMembershipId: Int?,
        searchQuery: String?,
        networkStatus: String?,
        verificationStatus: String?,
        rating: Double?
    ): MutableMap<String, String> {
        // These keys are always sent. A null id becomes the text "null" through Kotlin's nullable
        // toString, and a null search becomes an empty fuzzy_name.
        val queryMap: MutableMap<String, String> = mutableMapOf(
            "q[type_eq]" to "all",
            "q[nearby_bounds][suggestion_account_membership_id]" to accountMembershipId.toString(),
            "q[nearby_bounds][with_suggestions]" to "1",
            "q[fuzzy_name]" to searchQuery.orEmpty(),
            "q[sort]" to "preferred"
        )

        // The centre and each filter below are added only when non-null, so the request leaves
        // those keys out instead of sending empty values.
        center?.let {
            queryMap["q[nearby_bounds][center_lat]"] = it.latitude.toString()
            queryMap["q[nearby_bounds][center_lng]"] = it.longitude.toString()
        }

        networkStatus?.let {
            queryMap["q[msi_network_status][]"] = it
        }

        verificationStatus?.let {
            queryMap["q[verified_status][]"] = it
        }

        rating?.let {
            queryMap["q[star_rating]"] = it.toString()
        }

        // The bounds keys are always set from the northeast and southwest corners of the visible
        // region.
        queryMap["q[nearby_bounds][ne_lat]"] = visibleRegion.latLngBounds.northeast.latitude.toString()
        queryMap["q[nearby_bounds][ne_lng]"] = visibleRegion.latLngBounds.northeast.longitude.toString()
        queryMap["q[nearby_bounds][sw_lat]"] = visibleRegion.latLngBounds.southwest.latitude.toString()
        queryMap["q[nearby_bounds][sw_lng]"] = visibleRegion.latLngBounds.southwest.longitude.toString()

        return queryMap
    }

    private fun buildNearbyRadiusQueryMap(
        accountMembership: Int?,
        searchName: String?,
        center: LatLng,
        distance: String = "1000ft",
    ): MutableMap<String, String> {
        // The caller always passes distance.toString(), so the "1000ft" default is used only by
        // other callers.
        val queryMap = mutableMapOf(
            "q[type_eq]" to "all",
            "q[nearby_radius][suggestion_account_membership_id]" to accountMembership.toString(),
            "q[nearby_radius][with_suggestions]" to "1",
            "q[fuzzy_name]" to searchName.orEmpty(),
        )

        queryMap["q[nearby_radius][distance]"] = distance
        queryMap["q[nearby_radius][center_lat]"] = center.latitude.toString()
        queryMap["q[nearby_radius][center_lng]"] = center.longitude.toString()

        return queryMap
    }

    suspend fun getNearbyShopsV2(
        accountMembershipId: Int?,
        searchQuery: String?,
        location: LatLng,
        distance: Distance,
        count: Int,
        cacheOption: CacheOption = CacheOption.None
    ): List<Shop> {
        val queryMap = buildNearbyRadiusQueryMap(accountMembershipId, searchQuery, location, distance.toString())
        // The key is built from the full query map, so each search text, location and distance
        // gets its own cache entry.
        val key = CacheKey.Keys.GetNearbyShops.with(queryMap)

        val fromRemote: suspend () -> List<Shop> = {
            maintenanceProviderApi.query(queryMap, emptyList(), page = "1", per = count.toString())
        }

        // Writes every fresh result to the cache, including when caching is bypassed by the option
        // below.
        val fetchFresh: suspend () -> List<Shop> = {
            val results = fromRemote()
            cacheRepository.setValue(key, results)

            results
        }

        return coroutineScope {
            if (!cacheRepository.isEnabled || cacheOption == CacheOption.None) {
                fetchFresh()
            } else {
                val account = cacheRepository.sessionService.account
                // Without a user nothing is cached
                val user = cacheRepository.sessionService.user ?: return@coroutineScope fromRemote()
                val cacheKey = with(cacheRepository) { key.withAccountUser(account, user) }

                // A TypeToken keeps the generic type of the list, which would otherwise be lost to
                // erasure during Gson parsing.
                val type = object : TypeToken<CacheRepository.CacheValue<List<Shop>>>() {}.type

                // The disk read runs on the IO dispatcher. Any exception is logged and counted as
                // a cache miss.
                val cachedData = withContext(Dispatchers.IO) {
                    kotlin.runCatching { cacheRepository.diskLruCache.get(cacheKey)?.getString(0) }
                        .onFailure { Timber.e(it) }
                        .getOrNull()
                }

                // Content that fails to parse also counts as a miss and leads to a fresh fetch.
                val cached = cachedData?.let { runCatching {
                    gson().fromJson<CacheRepository.CacheValue<List<Shop>>>(it, type)
                }.getOrNull() } ?: return@coroutineScope fetchFresh()

                // An entry with no timestamp, or an option with no duration, cannot be aged, so
                // the data is fetched again.
                val cacheDate = cached.timeStamp?.parseTimeStamp() ?: return@coroutineScope fetchFresh()
                val duration = cacheOption.duration ?: return@coroutineScope fetchFresh()
                // For example, an entry cached at 10:00 with a 30-minute duration expires at
                // 10:30. A call at 10:20 returns the cached list, and a call at 10:31 refetches.
                val expirationDate = cacheDate.addMillis(duration.toMillis())

                if (Date() > expirationDate) {
                    fetchFresh()
                } else {
                    cacheRepository.analyticsService.track("cache_hit", mapOf("key" to key, "duration" to duration.toMillis()))

                    Timber.tag(CacheRepository::class.java.simpleName).d("Cache Hit: $key")
                    cached.data ?: fetchFresh() // Refetch if cached data is missing
                }
            }
        }.filter {
            !it.isUnavailable
        }
    }

    suspend fun getShop(id: Int) : Shop {
        return maintenanceProviderApi.get(id)
    }

    suspend fun getShopFeatures(params: Map<String, String> = mapOf()) : List<ShopFeature> {
        // A single page of up to 250 features is requested, with no further paging.
        return maintenanceProviderApi.getShopFeatures(params = params, page = "1", per = "250")
    }

    suspend fun getShopReviews(id: Int) : List<MaintenanceProviderReview> {
        return maintenanceProviderApi.getReviews(id)
    }

    suspend fun postReview(review: MaintenanceProviderReview): MaintenanceProviderReview {
        // Sets the source on the caller's object before sending, so the passed review is changed
        // as well.
        review.source = "mobile_shop_directory"

        return maintenanceProviderApi.create(review)
    }

    suspend fun toggleShopPreferredState(shop: Shop) {
        // Throws before any network call when the shop has no id.
        val shopId = shop.id ?: throw IllegalArgumentException("Shop is required to have an id.")

        // The direction is chosen from the shop's local flag, and the passed shop object is not
        // updated afterwards.
        if (shop.isPreferred) {
            maintenanceProviderApi.unsetPreferredShop(shopId)
        } else {
            maintenanceProviderApi.setPreferredShop(shopId)
        }
    }
}
