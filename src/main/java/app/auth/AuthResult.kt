/*
 * Models an auth API outcome: tokens on success, success with no content, or an error body with
 * its HTTP status.
 */
package app.auth

import com.norletix.fleetiomultiplatform.core.auth.AuthApiErrorBody

sealed class AuthResult {
    internal data class Error(
        val body: AuthApiErrorBody,
        val statusCode: Int,
        val statusDescription: String,
    ) : AuthResult()

    data class Success(val tokens: TokenResponse) : AuthResult()
    data object SuccessNoContent : AuthResult()
}
