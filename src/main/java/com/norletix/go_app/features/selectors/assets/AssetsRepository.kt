/*
 * Supplies paged assets by forwarding the PagingRepository members to a PagingRepositoryImpl built
 * on a remote data source. The data source's filters come from QueryParameters.
 */
package com.norletix.go_app.features.selectors.assets

import com.norletix.go_app.core.arch.paging.PagingRepository
import com.norletix.go_app.core.arch.paging.PagingRepositoryImpl

class AssetsRepository(
    private val apiClient: AssetsApi,
    private val queryParameters: QueryParameters = QueryParameters(),
    val dataSource: AssetsRemoteDataSource = AssetsRemoteDataSource(queryParameters, apiClient),
) : PagingRepository<Asset, AssetDto> by PagingRepositoryImpl(
    dataSource,
) {
    data class QueryParameters(
        val nameContains: String? = null,
        val sort: String = "name",
        val vehiclesOnly: Boolean = false,
    ) {
        /**
         * A null nameContains leaves out the name filter, and sort is always sent; with the
         * defaults the map is just {q[s]=name}.
         */
        fun toQueryMap(): Map<String, String> = buildMap {
            nameContains?.let { this["q[name_cont]"] = it }
            this["q[s]"] = sort
            if (vehiclesOnly) this["q[assetable_type_eq]"] = "vehicle"
        }
    }
}
