/*
 * Fetches an inspection form with Ktor and turns responses and non-cancellation errors into an
 * ApiResult instead of letting them escape. The typed resource InspectionFormApi.Get(id) builds
 * the request. A 2xx response has its body decoded into the DTO, and any other status becomes a
 * Failure carrying the HTTP code and its reason phrase.
 */
package inspection

import com.norletix.fleetiomultiplatform.feature.inspection_forms.InspectionFormApi
import com.norletix.fleetiomultiplatform.feature.inspection_forms.InspectionFormDto
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.resources.get
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException
import com.norletix.fleetiomultiplatform.core.network.ApiError
import com.norletix.fleetiomultiplatform.core.network.ApiResult

class KtorInspectionFormRepository(private val httpClient: HttpClient) : InspectionFormRepository2 {

    override suspend fun getInspectionForm(id: Long): ApiResult<InspectionFormDto> {
        return try {
            val response = httpClient.get(InspectionFormApi.Get(id))
            val statusCode = response.status.value
            if (statusCode in 200..299) {
                val data = response.body<InspectionFormDto>()
                ApiResult.Success(data)
            } else {
                ApiResult.Failure(ApiError(statusCode, response.status.description))
            }
        }
        catch (exception: Exception) {
            // This rethrow comes before any mapping so coroutine cancellation keeps propagating;
            // otherwise it would become an 8001 Failure and the caller's scope would not stop.
            if (exception is CancellationException) throw exception
            // I/O errors map to code 404; cancellation is rethrown; any other exception, including body decoding errors,
            // maps to 8001.
            if (exception is IOException) {
                ApiResult.Failure(ApiError(404, exception.message ?: "No Internet available."))
            } else {
                ApiResult.Failure(
                    ApiError(
                        8001, exception.message ?: "Unable to serialize json."
                    )
                )
            }
        }
    }
}
