/*
 * Wraps the session endpoints with a Ktor client. Login, refresh and upgrade each POST and, only
 * on status 204, read new tokens from the Access-Token and Refresh-Token response headers, while
 * logout sends a DELETE and reports SuccessNoContent on 204. Every other status goes through
 * parseErrorResponse. The class keeps no state besides the injected client, so calls need no
 * particular order.
 */
package app.auth

import app.http.skipAuth
import com.norletix.fleetiomultiplatform.core.auth.AuthApiErrorBody
import com.norletix.fleetiomultiplatform.core.auth.Credentials
import com.norletix.fleetiomultiplatform.core.auth.RefreshTokenRequest
import com.norletix.fleetiomultiplatform.core.auth.UserInfo
import io.ktor.client.HttpClient
import io.ktor.client.request.delete
import io.ktor.client.request.headers
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.contentType
import io.ktor.http.encodedPath
import kotlinx.serialization.json.Json
import kotlin.coroutines.cancellation.CancellationException

class KtorAuthSessionDataSource(private val httpClient: HttpClient): AuthApi {

    companion object {
        /**
         * Login and logout use this path as is, while refresh and upgrade append a suffix, giving
         * for example /api/v1/go/sessions/refresh.
         */
        internal const val SESSIONS_ENDPOINT = "/api/v1/go/sessions"
        internal const val ACCESS_TOKEN_HEADER = "Access-Token"
        internal const val REFRESH_TOKEN_HEADER = "Refresh-Token"
        internal const val USER_ID_HEADER = "User-Id"
    }

    /**
     * Builds the error result for any non-204 response, always carrying that response's status
     * code and description.
     */
    private suspend fun parseErrorResponse(response: HttpResponse): AuthResult {
        return try {
            val errorText = response.bodyAsText()
            // An empty body still yields an error. For example, a 401 with no body gives error
            // text "Unspecified Error", status code 401 and that status's description.
            if (errorText.isEmpty()) {
                AuthResult.Error(
                    body = AuthApiErrorBody(error = "Unspecified Error"),
                    statusCode = response.status.value,
                    statusDescription = response.status.description,
                )
            } else {
                // A non-empty body is decoded as JSON into AuthApiErrorBody, and a body that
                // doesn't match that shape throws and lands in the catch below.
                val errorBody: AuthApiErrorBody = Json.decodeFromString(AuthApiErrorBody.serializer(), response.bodyAsText())
                AuthResult.Error(
                    body = errorBody,
                    statusCode = response.status.value,
                    statusDescription = response.status.description,
                )
            }
        } catch (e: Exception) {
            // Cancellation is rethrown so that a cancelled coroutine stops rather than being
            // reported as an "Unknown Error" result. Any other failure, such as malformed JSON,
            // becomes an error whose text includes the exception message.
            if (e is CancellationException) throw e
            AuthResult.Error(
                body = AuthApiErrorBody(error = "Unknown Error: ${e.message}"),
                statusCode = response.status.value,
                statusDescription = response.status.description,
            )
        }
    }

    override suspend fun refresh(
        refreshToken: String,
        userId: Int,
    ): AuthResult {
        val requestBody = RefreshTokenRequest(refreshToken)

        val request = httpClient.post {
            url {
                encodedPath = "$SESSIONS_ENDPOINT/refresh"
            }
            // Refresh is the only request here that calls skipAuth. The user id travels in a
            // header and the refresh token in the JSON body.
            skipAuth()
            headers.append(USER_ID_HEADER, userId.toString())
            contentType(ContentType.Application.Json)
            setBody(requestBody)
        }

        // Only 204 counts as success, so a 200 with a body would also be handed to
        // parseErrorResponse.
        return if (request.status.value == 204) {
            // A missing header becomes an empty string rather than a failure, so a Success result
            // does not guarantee non-empty tokens.
            val accessToken = request.headers[ACCESS_TOKEN_HEADER] ?: ""
            val refreshToken = request.headers[REFRESH_TOKEN_HEADER] ?: ""

            AuthResult.Success(
                tokens = TokenResponse(
                    accessToken = accessToken,
                    refreshToken = refreshToken
                )
            )
        } else {
            parseErrorResponse(request)
        }
    }

    override suspend fun logout(accessToken: String, userId: Int): AuthResult {
        val request = httpClient.delete {
            url {
                encodedPath = SESSIONS_ENDPOINT
            }
            contentType(ContentType.Application.Json)
            headers {
                append(USER_ID_HEADER, userId.toString())
            }
            headers {
                append(ACCESS_TOKEN_HEADER, accessToken)
            }
            setBody("")
        }

        return if (request.status.value == 204) {
            AuthResult.SuccessNoContent
        } else {
            parseErrorResponse(request)
        }
    }

    override suspend fun upgrade(existingToken: String): AuthResult {
        val request = httpClient.post {
            url {
                encodedPath = "$SESSIONS_ENDPOINT/upgrade"
            }
            headers {
                // The existing token is sent as a Bearer Authorization header, and on 204 the
                // replacement tokens come back in headers, as with login.
                append(HttpHeaders.Authorization, "Bearer $existingToken")
            }
            contentType(ContentType.Application.Json)
        }

        return if (request.status.value == 204) {
            val accessToken = request.headers[ACCESS_TOKEN_HEADER] ?: ""
            val refreshToken = request.headers[REFRESH_TOKEN_HEADER] ?: ""

            AuthResult.Success(
                tokens = TokenResponse(
                    accessToken = accessToken,
                    refreshToken = refreshToken,
                ),
            )
        } else {
            parseErrorResponse(request)
        }
    }

    override suspend fun login(login: String, password: String): AuthResult {
        val request = httpClient.post {
            url {
                encodedPath = SESSIONS_ENDPOINT
            }
            contentType(ContentType.Application.Json)
            // The credentials are nested as a user object inside the request body, sent with a
            // JSON content type.
            setBody(
                Credentials(
                    user = UserInfo(
                        login = login,
                        password = password,
                    ),
                )
            )
        }

        return if (request.status.value == 204) {
            val accessToken = request.headers[ACCESS_TOKEN_HEADER] ?: ""
            val refreshToken = request.headers[REFRESH_TOKEN_HEADER] ?: ""

            AuthResult.Success(
                tokens = TokenResponse(
                    accessToken = accessToken,
                    refreshToken = refreshToken,
                ),
            )
        } else {
            parseErrorResponse(
                response = request,
            )
        }
    }
}
