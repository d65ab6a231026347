/*
 * Session operation outcome: credentials, or an error code and message.
 */
package app.auth

sealed class SessionResult {
    data class Error(val code: Int, val message: String) : SessionResult()
    data class Success(val tokens: SessionCredentials) : SessionResult()
}
