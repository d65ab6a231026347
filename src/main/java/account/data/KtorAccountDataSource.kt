/*
 * Fetches one account over Ktor and turns each outcome into an ApiResult: a non-2xx status or a
 * thrown exception becomes a Failure, and a 2xx body decoded as AccountDto becomes a Success.
 */
package account.data

import com.norletix.fleetiomultiplatform.core.account.AccountApi
import com.norletix.fleetiomultiplatform.core.account.AccountDto
import com.norletix.fleetiomultiplatform.core.network.ApiError
import com.norletix.fleetiomultiplatform.core.network.ApiResult
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.resources.get
import io.ktor.client.request.parameter
import io.ktor.http.HttpStatusCode
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException

class KtorAccountDataSource(
    private val httpClient: HttpClient
) : AccountDataSource {


    // 이 계층에서는 Exception을 처리하고 Api Errors로 래핑해서 반환한다.
    override suspend fun getAccount(id: Long): ApiResult<AccountDto> { return try {
        // Asks the server to include permissions, navigation permissions and features in the
        // account payload.
        val response = httpClient.get(AccountApi.Get(id)) {
            parameter("include_permissions", true)
            parameter("include_navigation_permissions", true)
            parameter("include_features", true)
        }
        // Example: a 403 returns Failure with code 403 and its status description, skipping body
        // decoding.
        if (response.status.value !in 200..299) return ApiResult.Failure(
            ApiError(
                response.status.value,
                response.status.description
            )
        )
        // Decoding errors thrown here land in the catch below.
        val model = response.body<AccountDto>()
        ApiResult.Success(model)
    } catch (e: Exception) {
        // Rethrown so coroutine cancellation still propagates instead of being reported as an
        // ApiError.
        if (e is CancellationException) throw e
        // An IOException maps to 404 with a no-internet fallback message; cancellation is rethrown;
        // any other exception, not only parsing ones, maps to 8001.
        if (e is IOException) ApiResult.Failure(
            ApiError(
                HttpStatusCode.NotFound.value,
                e.message ?: "No Internet available."
            )
        ) else ApiResult.Failure(
            ApiError(8001, e.message ?: "Unable to serialize json.")
        )
    }
    }
}
