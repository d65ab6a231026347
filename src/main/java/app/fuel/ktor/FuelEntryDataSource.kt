/*
 * Fetches one fuel entry over HTTP and wraps the outcome in ApiResult, so no exception other than
 * cancellation reaches the caller. The request is built from the FuelEntryApi.Get resource. A
 * non-2xx status becomes a Failure carrying that status code and description, a 2xx response is
 * decoded to FuelEntryDto, and thrown exceptions become failures in the catch block.
 */
package app.fuel.ktor

import com.norletix.fleetiomultiplatform.feature.fuel_entry.data.model.FuelEntryDto
import com.norletix.fleetiomultiplatform.feature.fuel_entry.data.remote.FuelEntryApi
import datasource.FuelEntryRepository2
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.resources.get
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException
import com.norletix.fleetiomultiplatform.core.network.ApiError
import com.norletix.fleetiomultiplatform.core.network.ApiResult

/**
 * Data source for fetching fuel entries via Ktor HTTP client.
 */
class FuelEntryDataSource(private val httpClient: HttpClient) : FuelEntryRepository2 {

    override suspend fun getFuelEntry(id: Long): ApiResult<FuelEntryDto> {
        return try {
            val response = httpClient.get(FuelEntryApi.Get(id))
            val statusCode = response.status.value
            // Any status outside 200..299, such as 404 or 500, returns early before the body is
            // read, so error responses are never decoded.
            if (statusCode !in 200..299) {
                return ApiResult.Failure(
                    ApiError(
                        response.status.value,
                        response.status.description,
                    ),
                )
            }
            // Decoding runs inside the try, so a body that does not match FuelEntryDto lands in
            // the catch block's fallback branch.
            ApiResult.Success(response.body<FuelEntryDto>())
        } catch (e: Exception) {
            // CancellationException is rethrown; IOException maps to 404 with a no-internet fallback
            // message; any other exception, such as one from body(), maps to 8001.
            when (e) {
                is CancellationException -> throw e
                is IOException -> ApiResult.Failure(
                    ApiError(
                        404,
                        e.message ?: "No Internet available.",
                    ),
                )
                else -> ApiResult.Failure(
                    ApiError(
                        8001,
                        e.message ?: "Unable to serialize json.",
                    ),
                )
            }
        }
    }
}
