/*
 * Fetches one issue over HTTP with Ktor's type-safe resource routing and turns every outcome into
 * an ApiResult instead of throwing. A status outside 200..299 becomes a Failure carrying that
 * status code and its description. A 2xx response has its body read as IssueDto. Thrown exceptions
 * become Failure values with fixed codes, except coroutine cancellation.
 */
package app.issue

import app.datasource.IssueDataSource
import com.norletix.fleetiomultiplatform.core.network.ApiError
import com.norletix.fleetiomultiplatform.core.network.ApiResult
import com.norletix.fleetiomultiplatform.feature.issue.data.model.IssueDto
import com.norletix.fleetiomultiplatform.feature.issue.data.remote.IssuesApi
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.resources.get
import io.ktor.client.request.parameter
import io.ktor.client.statement.HttpResponse
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException

class KtorIssueDataSource(private val httpClient: HttpClient) : IssueDataSource {

    override suspend fun getIssue(id: Long, params: Map<String, String>): ApiResult<IssueDto> {
        return try {
            val httpResponse: HttpResponse = httpClient.get(IssuesApi.Get(id)) {
                // Each map entry becomes one query parameter, so an empty map sends only the path
                // built from the id.
                params.forEach {
                    parameter(it.key, it.value)
                }
            }
            if (httpResponse.status.value !in 200..299) {
                ApiResult.Failure(ApiError(code = httpResponse.status.value, message = httpResponse.status.description))
            } else {
                val response = httpResponse.body<IssueDto>()
                ApiResult.Success(response)
            }
        } catch (throwable: Exception) {
            // Rethrown so that cancelling the calling coroutine still stops it instead of being
            // reported as a Failure.
            if (throwable is CancellationException) throw throwable
            // I/O errors are reported with code 404; any other exception gets code 8001.
            if (throwable is IOException) {
                ApiResult.Failure(
                    ApiError(
                        code = 404,
                        message = throwable.message ?: "No Internet available."
                    )
                )
            } else {
                ApiResult.Failure(
                    ApiError(
                        code = 8001,
                        message = throwable.message ?: "Unable to serialize json."
                    )
                )
            }
        }
    }
}
