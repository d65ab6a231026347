/*
 * Use case that passes params, page and loadSize unchanged to the injected VehicleDataSource; the
 * operator invoke lets callers call an instance like a function.
 */
package com.norletix.fleetiomultiplatform.feature.vehicle.domain.use_case

import com.norletix.fleetiomultiplatform.core.domain.util.KResource
import com.norletix.fleetiomultiplatform.feature.vehicle.data.model.KVehicleDto
import com.norletix.fleetiomultiplatform.feature.vehicle.domain.datasource.VehicleDataSource

class GetVehicles(
    private val dataSource: VehicleDataSource
) {
    suspend operator fun invoke(
        params: Map<String, String>,
        page: Int,
        loadSize: Int
    ): KResource<List<KVehicleDto>> {
        // The KResource is returned as is, so any validation or error mapping lies with the data
        // source.
        return dataSource.getVehicles(
            params = params,
            page = page,
            loadSize = loadSize
        )
    }
}
