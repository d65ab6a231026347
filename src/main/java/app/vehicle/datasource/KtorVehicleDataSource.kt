/*
 * Fetches one vehicle by id over HTTP with Ktor and returns the outcome as an ApiResult instead of
 * throwing. Each entry of params becomes a query parameter. A 2xx response is decoded into
 * KVehicleDto, any other status becomes a Failure with that status, and exceptions other than
 * cancellation become Failures with fixed codes.
 */
package app.vehicle.datasource

import com.norletix.fleetiomultiplatform.feature.vehicle.data.model.KVehicleDto
import com.norletix.fleetiomultiplatform.feature.vehicle.data.remote.VehiclesApi
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.resources.get
import io.ktor.client.request.parameter
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException
import com.norletix.fleetiomultiplatform.core.network.ApiError
import com.norletix.fleetiomultiplatform.core.network.ApiResult
import vehicle.VehicleService

class KtorVehicleDataSource(
    private val httpClient: HttpClient
) : VehicleService {
    override suspend fun fetchVehicle(id: Long, params: Map<String, String>): ApiResult<KVehicleDto> {
        return try {
            val response = httpClient.get(VehiclesApi.Get(id)) {
                // An empty map adds no parameters.
                for ((key, value) in params) {
                    parameter(key, value)
                }
            }
            if (response.status.value in 200..299) {
                val dto = response.body<KVehicleDto>()
                ApiResult.Success(dto)
            } else {
                // A non-2xx status such as 500 becomes ApiError(500, its description) without
                // reading the body.
                ApiResult.Failure(ApiError(response.status.value, response.status.description))
            }
        } catch (e: Exception) {
            // CancellationException is rethrown so coroutine cancellation keeps propagating; an
            // IOException maps to code 404 and any other exception to 8001, each with the
            // exception message or a fixed fallback text.
            when(e) {
                is CancellationException -> throw e
                is IOException -> ApiResult.Failure(ApiError(404, e.message ?: "No Internet available."))
                else -> ApiResult.Failure(ApiError(8001, e.message ?: "Unable to serialize json."))
            }
        }
    }
}
