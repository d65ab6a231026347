package user.datasource

import com.norletix.fleetiomultiplatform.core.user.domain.model.User
import com.norletix.fleetiomultiplatform.core.user.remote.UserApi
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.resources.get
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException
import com.norletix.fleetiomultiplatform.core.network.ApiError
import com.norletix.fleetiomultiplatform.core.network.ApiResult

class UserDataSourceImpl(private val httpClient: HttpClient) : UserDataSource {
    override suspend fun me(): ApiResult<User> {
        return try {
            // A GET request whose URL is resolved from the UserApi.Me resource
            val result = httpClient.get(UserApi.Me())

            val statusCode = result.status.value
            // Only a 2xx status decodes the body as User; any other status, including 3xx, becomes
            // a Failure built from the response status.
            if (statusCode in 200..299) {
                val data = result.body<User>()
                ApiResult.Success(data)
            } else {
                ApiResult.Failure(
                    ApiError(
                        result.status.value,
                        result.status.description,
                    ),
                )
            }
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            // An IOException is reported as code 404, falling back to a no-internet message when
            // it has none; cancellation is rethrown.
            if (e is IOException) {
                ApiResult.Failure(
                    ApiError(
                        404,
                        e.message ?: "No Internet available.",
                    ),
                )
            } else {
                // Every other exception (not cancellation), including a failed decode or cast, is reported as code
                // 8001 with a serialization fallback message.
                ApiResult.Failure(
                    ApiError(
                        8001,
                        e.message ?: "Unable to serialize json.",
                    ),
                )
            }
        }
    }
}
