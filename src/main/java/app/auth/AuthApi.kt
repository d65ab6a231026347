package app.auth

interface AuthApi {
    suspend fun login(login: String, password: String): AuthResult
    suspend fun logout(accessToken: String, userId: Int): AuthResult
    /**
     * Error results are turned into SessionResult.Error by the client defaults, keeping
     * statusCode.
     */
    suspend fun refresh(refreshToken: String, userId: Int): AuthResult

    /**
     * Exchanges an existing bearer token for an access token and refresh token.
     *
     * @param existingToken The existing Bearer Token to be upgraded
     */
    suspend fun upgrade(existingToken: String) : AuthResult
}
