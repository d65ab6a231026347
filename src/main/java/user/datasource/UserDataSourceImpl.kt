package user.datasource

import com.norletix.fleetiomultiplatform.core.user.domain.model.User
import com.norletix.fleetiomultiplatform.core.user.remote.UserApi
import java.io.IOException
import kotlin.reflect.typeOf
import com.norletix.fleetiomultiplatform.core.network.ApiError
import com.norletix.fleetiomultiplatform.core.network.ApiResult

class UserDataSourceImpl(private val httpClient: Ob.a_2) : UserDataSource {
    override suspend fun me(): ApiResult<User> {
        return try {
            // Build a GET request whose URL is resolved from the UserApi.Me resource
            val resource = UserApi.Me()
            val resources = Zb.a_2.a(httpClient)
            val requestBuilder = bc.c()
            val format = resources.a()
            val url = requestBuilder.i()
            ic.c.a(format, UserApi.Me.serializer(), resource, url)
            requestBuilder.n(fc.u_2.b.b())
            val result = cc.g(requestBuilder, httpClient).c()

            val statusCode = result.g().w0()
            // Only a 2xx status decodes the body as User; any other status, including 3xx, becomes
            // a Failure built from the response status.
            if (statusCode in 200..299) {
                val userType = typeOf<User>()
                val typeInfo = tc.b_2.c(sd.w_2.f(userType), User::class, userType)
                val data = result.x0().a(typeInfo) as User
                ApiResult.Success(data)
            } else {
                ApiResult.Failure(
                    ApiError(
                        result.g().w0(),
                        result.g().v0(),
                    ),
                )
            }
        } catch (e: Exception) {
            // An IOException is reported as code 404, falling back to a no-internet message when
            // it has none.
            if (e is IOException) {
                ApiResult.Failure(
                    ApiError(
                        404,
                        e.message ?: "No Internet available.",
                    ),
                )
            } else {
                // Every other exception, including a failed decode or cast, is reported as code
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
