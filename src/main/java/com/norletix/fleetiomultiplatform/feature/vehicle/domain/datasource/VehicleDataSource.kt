/*
 * Contract for fetching one page of vehicle DTOs from filter params, a page number and a page
 * size, returned as a KResource.
 */
package com.norletix.fleetiomultiplatform.feature.vehicle.domain.datasource

import com.norletix.fleetiomultiplatform.core.domain.util.KResource
import com.norletix.fleetiomultiplatform.feature.vehicle.data.model.KVehicleDto

interface VehicleDataSource {
    suspend fun getVehicles(
        params: Map<String, String>,
        page: Int,
        loadSize: Int
    ): KResource<List<KVehicleDto>>
}
