/*
 * Fetches one contact or a page of contacts over HTTP through Ktor typed resources and returns
 * every outcome as an ApiResult rather than throwing. Both methods send the request, turn a 2xx
 * status into Success with the deserialized body and any other status into Failure with the status
 * code and description, and map thrown exceptions to Failure codes while letting coroutine
 * cancellation propagate.
 */
package app.contacts.datasource

import com.norletix.fleetiomultiplatform.feature.contacts.data.model.KContactDto
import com.norletix.fleetiomultiplatform.feature.contacts.data.remote.ContactApi
import app.database.DatabaseProvider
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.resources.get
import io.ktor.client.request.parameter
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException
import com.norletix.fleetiomultiplatform.core.network.ApiError
import com.norletix.fleetiomultiplatform.core.network.ApiResult
import source.ContactDataSource

/**
 * ContactApi resource classes only resolve to URLs if the injected client has Ktor's Resources
 * plugin installed.
 */
internal class ContactDataSourceImpl(
    database: DatabaseProvider,
    private val httpClient: HttpClient,
) : ContactDataSource {
    private val contactQueries = database.queries()

    override suspend fun getContact(id: Long): ApiResult<KContactDto> {
        return try {
            // The id is not checked here, so an unknown id surfaces as whatever non-2xx status the
            // server sends.
            val response = httpClient.get(ContactApi.Get(id))
            // Any non-2xx status is reported with the server's status code and description
            when (response.status.value) {
                in 200..299 -> ApiResult.Success(response.body<KContactDto>())
                else -> ApiResult.Failure(ApiError(response.status.value, response.status.description))
            }
        } catch (e: Exception) {
            // Connection failures (IOException) are reported as code 404, the same code a server
            // 404 response gets. Cancellation is rethrown. Any other exception, such as a body that
            // fails to deserialize, becomes 8001. A null exception message falls back to fixed text.
            when (e) {
                is CancellationException -> throw e
                is IOException ->
                    ApiResult.Failure(
                        ApiError(
                            errorCode = 404,
                            message = e.message ?: "No Internet available.",
                        ),
                    )
                else ->
                    ApiResult.Failure(
                        ApiError(
                            errorCode = 8001,
                            message = e.message ?: "Unable to serialize json.",
                        ),
                    )
            }
        }
    }

    /**
     * page and loadSize go into the ContactApi.List resource, and the params entries are added on
     * top as extra query parameters.
     */
    override suspend fun getContacts(
        params: Map<String, String>,
        page: Int,
        loadSize: Int,
    ): ApiResult<List<KContactDto>> {
        return try {
            val response = httpClient.get(ContactApi.List(page, loadSize)) {
                // Each entry becomes one query parameter, so mapOf("status" to "active") adds
                // status=active to the request.
                params.forEach {
                    parameter(it.key, it.value)
                }
            }
            // An empty JSON array yields Success(emptyList()) rather than a Failure, while a 401
            // becomes Failure(ApiError(401, "Unauthorized")).
            when (response.status.value) {
                in 200..299 -> ApiResult.Success(response.body<List<KContactDto>>())
                else -> ApiResult.Failure(ApiError(response.status.value, response.status.description))
            }
        } catch (e: Exception) {
            // Same exception mapping as getContact: IOException becomes 404, and anything else
            // becomes 8001, while cancellation is rethrown.
            when (e) {
                is CancellationException -> throw e
                is IOException ->
                    ApiResult.Failure(
                        ApiError(
                            errorCode = 404,
                            message = e.message ?: "No Internet available.",
                        ),
                    )
                else ->
                    ApiResult.Failure(
                        ApiError(
                            errorCode = 8001,
                            message = e.message ?: "Unable to serialize json.",
                        ),
                    )
            }
        }
    }
}
