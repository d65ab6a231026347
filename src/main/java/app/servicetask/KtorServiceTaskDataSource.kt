/*
 * Fetches one service task by id through Ktor's typed-resource GET and turns the outcome into an
 * ApiResult instead of throwing. A 2xx response is decoded as KServiceTaskDto. Other statuses, I/O
 * failures and any other exception become Failure values carrying an ApiError.
 */
package app.servicetask

import com.norletix.fleetiomultiplatform.feature.service_task.data.model.KServiceTaskDto
import com.norletix.fleetiomultiplatform.feature.service_task.data.remote.ServiceTaskApi
import datasource.ServiceTaskDataSource
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.resources.get
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException
import com.norletix.fleetiomultiplatform.core.network.ApiError
import com.norletix.fleetiomultiplatform.core.network.ApiResult

class KtorServiceTaskDataSource(
    private val httpClient: HttpClient
) : ServiceTaskDataSource {

    override suspend fun getServiceTaskById(id: Long): ApiResult<KServiceTaskDto> {
        return try {
            val http = httpClient
            val request = ServiceTaskApi.Get(id)
            val response = http.get(request)

            // Any status from 200 to 299 counts as success; e.g. a 204 still tries to decode a
            // body, and a decode failure goes to the catch below.
            if (response.status.value in 200..299) {
                ApiResult.Success(response.body<KServiceTaskDto>())
            } else {
                ApiResult.Failure(
                    ApiError(
                        response.status.value,
                        response.status.description
                    )
                )
            }
        } catch (e: Exception) {
            // Cancellation is rethrown so the calling coroutine still stops; it must be checked
            // before the generic branches.
            if (e is CancellationException) throw e
            if (e is IOException) {
                ApiResult.Failure(
                    ApiError(
                        404,
                        e.message ?: "No Internet available."
                    )
                )
            } else {
                // Every non-I/O exception, including body decoding errors, maps to code 8001,
                // using its message when there is one.
                ApiResult.Failure(
                    ApiError(
                        8001,
                        e.message ?: "Unable to serialize json."
                    )
                )
            }
        }
    }
}
