/*
 * Implements the lookup by posting an AppViewLinkApi resource built from the data string through
 * the given HttpClient, then turns the response or any thrown exception into an ApiResult.
 */
package deeplink2

import com.norletix.fleetiomultiplatform.core.network.ApiError
import com.norletix.fleetiomultiplatform.core.network.ApiResult
import com.norletix.fleetiomultiplatform.deeplinking.scannable.model.AppViewLinkDto
import com.norletix.fleetiomultiplatform.deeplinking.scannable.remote.AppViewLinkApi
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.resources.post
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException

class AppViewLinkDataSourceImpl(
    private val httpClient: HttpClient
) : AppViewLinkDataSource {
    override suspend fun get(data: String): ApiResult<List<AppViewLinkDto>> {
        return try {
            val api = AppViewLinkApi(data)
            val response = httpClient.post(api)
            // Only 2xx statuses count as success; for example, a 404 response yields a Failure
            // carrying 404 and the status description, without reading the body.
            if (response.status.value in 200..299) {
                ApiResult.Success(response.body<List<AppViewLinkDto>>())
            } else {
                ApiResult.Failure(
                    ApiError(
                        response.status.value,
                        response.status.description,
                    ),
                )
            }
        } catch (e: Exception) {
            // An IOException is reported as code 404; cancellation is rethrown. Any other exception, including a body that
            // fails to parse, falls through to code 8001.
            when (e) {
                is CancellationException -> throw e
                is IOException -> return ApiResult.Failure(ApiError(404, e.message ?: "No Internet available."))
                else -> {}
            }
            // Reached only when the exception was neither rethrown nor returned above; an
            // exception without a message gets the fixed text instead.
            ApiResult.Failure(ApiError(8001, e.message ?: "Unable to serialize json."))
        }
    }
}
