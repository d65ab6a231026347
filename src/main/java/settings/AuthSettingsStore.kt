/*
 * Keeps authentication and app settings in the "exampleapp-settings" SecureSettings store, each
 * property reading or writing one key. Missing keys read back as an empty string, 0 or false. Each
 * access goes straight to the store with no caching.
 */
package settings

import device.DeviceInfo
import localization.Language

class AuthSettingsStore : AuthSettings {
    private val prefs: SecureSettings = SecureSettings(name = "exampleapp-settings")

    /**
     * Raw string access for keys that have no typed property.
     */
    fun getString(key: String, default: String): String = prefs.getString(key, default)
    fun putString(key: String, value: String) = prefs.setString(key, value)

    override fun remove(key: String) = prefs.remove(key)

    override val isUsingNewAuthScheme: Boolean
        get() = prefs.getBoolean("use_new_auth_scheme", false)

    fun setUseNewAuthScheme(value: Boolean) = prefs.setBoolean("use_new_auth_scheme", value)

    override val baseUrl: String
        get() = prefs.getString("base_url", "")

    fun setBaseUrl(value: String) = prefs.setString("base_url", value)

    override var installId: String
        get() {
            // A fresh UUID is stored on the first read that finds no install id, and the stored
            // value is returned afterwards.
            if (prefs.getString("install_id", "").isEmpty()) installId = DeviceInfo().generateUuid()
            return prefs.getString("install_id", "")
        }
        set(value) = prefs.setString("install_id", value)

    override var userId: Int
        get() = prefs.getInt("user_id", 0)
        set(value) = prefs.setInt("user_id", value)

    var accountId: Int
        get() = prefs.getInt("account_id", 0)
        set(value) = prefs.setInt("account_id", value)

    override var accountToken: String
        get() = prefs.getString("account_token", "")
        set(value) = prefs.setString("account_token", value)

    var accountTokenList: List<String>
        get() = prefs.getString("account_token_list", "").split(",")
        set(value) = prefs.setString("account_token_list", value.joinToString(","))

    override var accessToken: String
        get() = prefs.getString("access_token", "")
        set(value) = prefs.setString("access_token", value)

    override var refreshToken: String
        get() = prefs.getString("refresh_token", "")
        set(value) = prefs.setString("refresh_token", value)

    override var bearerToken: String
        get() = prefs.getString("bearer_token", "")
        set(value) = prefs.setString("bearer_token", value)

    var appLanguage: Language
        get() = Language.fromCode(prefs.getString("app_language", Language.ENGLISH.code))
        set(value) = prefs.setString("app_language", value.code)

    companion object
}
