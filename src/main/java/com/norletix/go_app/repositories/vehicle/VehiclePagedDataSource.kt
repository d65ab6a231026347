/*
 * Supplies a CachedPagedDataSource of vehicles with three hooks: a remote page load through the
 * repository's vehicle API, a cache-only lookup, and a cache write. The lookup and the write both
 * go through the repository's cacheRepository.
 */
package com.norletix.go_app.repositories.vehicle

import com.norletix.go_app.core.arch.paging.CachedPagedDataSource
import com.norletix.go_app.core.data.cache.CacheKey
import com.norletix.go_app.core.data.cache.CacheOption
import com.norletix.go_app.core.data.cache.CachedPage
import com.norletix.go_app.models.vehicle.Vehicle
import retrofit2.Response

class VehiclePagedDataSource(
        key: CacheKey,
        private val vehicleRepository: VehicleRepositoryImpl,
        private val cacheOption: CacheOption,
        private val params: Map<String, String>,
) : CachedPagedDataSource<Vehicle>(key) {
    override suspend fun fetchFromApi(pageNumber: Int, loadSize: Int): Response<List<Vehicle>> {
        // The page number and load size are sent as strings, together with the fixed query params
        // given at construction.
        return vehicleRepository.vehicleApi.queryWithResp(
                params,
                pageNumber.toString(),
                loadSize.toString(),
        )
    }

    // Cache only: a miss yields null instead of a remote load
    override suspend fun fetchFromCache(key: CacheKey) =
            vehicleRepository.cacheRepository.getValue<CachedPage<Vehicle>?>(key, cacheOption) { null }

    /**
     * Stores the page under the given key without passing cacheOption, which is used here only for
     * reads.
     */
    override suspend fun saveToCache(key: CacheKey, items: CachedPage<Vehicle>) {
        vehicleRepository.cacheRepository.setValue(key, items)
    }
}
