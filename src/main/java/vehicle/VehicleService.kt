/*
 * Declares a suspending fetch of one vehicle by id and string parameters, returning the DTO
 * wrapped in ApiResult.
 */
package vehicle

import com.norletix.fleetiomultiplatform.feature.vehicle.data.model.KVehicleDto
import com.norletix.fleetiomultiplatform.core.network.ApiResult

interface VehicleService {
    suspend fun fetchVehicle(id: Long, params: Map<String, String>): ApiResult<KVehicleDto>
}
