/*
 * Holds the access and refresh token pair from a successful auth call.
 */
package app.auth

data class TokenResponse(
    val accessToken: String,
    val refreshToken: String,
)
