package datasource

import com.norletix.fleetiomultiplatform.core.network.ApiResult
import com.norletix.fleetiomultiplatform.feature.fuel_entry.data.model.FuelEntryDto

/** Reads one fuel entry from the API; failures come back as ApiResult.Failure. */
interface FuelEntryRepository2 {
    suspend fun getFuelEntry(id: Long): ApiResult<FuelEntryDto>
}
