/*
 * Declares a session store contract: queries for login state and tokens, suspending login and
 * fetchSession returning SessionResult, setters for account tokens, bearer token, account, user
 * id, base URL and auth-scheme flag, plus reset.
 */
package app.auth

import localization.Language

interface AuthSessionStore {
    fun isAuthenticated(): Boolean
    fun getAccessToken(): String?
    fun getRefreshToken(): String?
    suspend fun login(login: String, password: String): SessionResult
    fun setAccountTokens(accountTokens: List<String>?)
    fun setBearerToken(bearerToken: String?)
    fun setAccount(accountId: Int, accountToken: String, appLanguage: Language)
    fun setUserId(userId: Int)
    fun setBaseUrl(baseUrl: String)
    suspend fun fetchSession(): SessionResult
    fun isNewAuthScheme(): Boolean
    fun setUseNewAuthScheme(useNewAuthScheme: Boolean)
    fun reset()
}
