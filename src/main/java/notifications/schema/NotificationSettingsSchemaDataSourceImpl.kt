/*
 * Fetches the notification settings schema with one Ktor GET and maps each outcome to an
 * ApiResult: a 2xx response is decoded into the DTO, other statuses become a failure with the HTTP
 * code and description, and thrown exceptions become failures with fixed codes.
 */
package notifications.schema

import com.norletix.fleetiomultiplatform.feature.notifications.model.NotificationSchemaDto
import com.norletix.fleetiomultiplatform.feature.notifications.remote.NotificationSettingsApi
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.resources.get
import com.norletix.fleetiomultiplatform.core.network.ApiError
import com.norletix.fleetiomultiplatform.core.network.ApiResult
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException

/**
 * Ktor-based implementation of [NotificationSchemaDataSource] that fetches the notification settings schema.
 */
internal class NotificationSettingsSchemaDataSourceImpl(
    private val httpClient: HttpClient,
) : NotificationSchemaDataSource {

    override suspend fun get(): ApiResult<NotificationSchemaDto> {
        return try {
            val api = NotificationSettingsApi()
            val response = httpClient.get(api)

            // The range is half-open, so 299 succeeds while 300 fails; a 503, for example, yields
            // ApiError(503, its status description).
            if (response.status.value !in 200 until 300) {
                return ApiResult.Failure(
                    ApiError(
                        code = response.status.value,
                        message = response.status.description,
                    ),
                )
            }

            // A decoding error thrown here is caught below and reported with code 8001.
            val dto = response.body<NotificationSchemaDto>()
            ApiResult.Success(data = dto)
        } catch (exception: Exception) {
            // CancellationException is itself an Exception, so it must be rethrown before the
            // mapping below or cancellation would be hidden from the caller as a failure.
            if (exception is CancellationException) throw exception
            // Any I/O failure is reported with code 404, whatever its real cause.
            if (exception is IOException) {
                ApiResult.Failure(
                    error = ApiError(
                        code = 404,
                        message = exception.message ?: "No Internet available.",
                    ),
                )
            } else {
                // Every other exception, cancellation aside, gets code 8001.
                ApiResult.Failure(
                    error = ApiError(
                        code = 8001,
                        message = exception.message ?: "Unable to serialize json.",
                    ),
                )
            }
        }
    }
}
