/*
 * Declares the auth values a settings store exposes, plus a default removeAll that deletes them by
 * key through KeyValueStore.remove.
 */
package settings

interface AuthSettings : KeyValueStore {
    val isUsingNewAuthScheme: Boolean
    val baseUrl: String
    val installId: String
    val userId: Int
    val accountToken: String
    var accessToken: String
    var refreshToken: String
    val bearerToken: String

    /**
     * Keys install_id, base_url and use_new_auth_scheme, which AuthSettingsStore also writes, are
     * not removed here.
     */
    fun removeAll() {
        remove("account_id")
        remove("account_token")
        remove("account_token_list")
        remove("access_token")
        remove("refresh_token")
        remove("bearer_token")
        remove("user_id")
        remove("app_language")
    }
}
