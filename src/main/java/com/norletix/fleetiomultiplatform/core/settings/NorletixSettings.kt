/*
 * Wraps an encrypted Settings store with typed properties for a base URL, account id and two
 * tokens. Each property reads or writes its own fixed key on every access, so nothing is cached
 * here. The SettingsInterface methods forward unchanged to the same store, so a value written with
 * putInt(AccountId, 5) is what the accountId property then returns.
 */
package com.norletix.fleetiomultiplatform.core.settings

class NorletixSettings(context: Any?) : SettingsInterface {

    /**
     * The context is passed straight through, so it must be an Android Context or construction
     * fails when Settings casts it.
     */
    private val storage = Settings(context = context, name = SettingsName, encrypted = true)

    /** Keys for shared preferences */
    companion object {
        const val SettingsName = "alvivio-settings"
        const val BaseUrl = "base_url"
        const val AccountId = "account_id"
        const val AccessToken = "access_token"
        const val AccountToken = "account_token"
    }

    /** Norletix Account Base URL */
    var baseUrl: String
        get() = storage.getString(BaseUrl, "")
        set(value) = storage.putString(BaseUrl, value)

    /** Norletix Account ID */
    var accountId: Int
        get() = storage.getInt(AccountId, 0)
        set(value) = storage.putInt(AccountId, value)

    /** Norletix Account Access Token */
    var accessToken: String
        get() = storage.getString(AccessToken, "")
        set(value) = storage.putString(AccessToken, value)

    /** Norletix Account Token */
    var accountToken: String
        get() = storage.getString(AccountToken, "")
        set(value) = storage.putString(AccountToken, value)

    /** Remove the stored account id and tokens */
    fun logout() {
        // Only these three keys are cleared: base_url survives logout, and afterwards accountId
        // reads back as 0.
        remove(AccountId)
        remove(AccessToken)
        remove(AccountToken)
    }

    override fun putInt(key: String, value: Int) {
        storage.putInt(key, value)
    }

    override fun getInt(key: String, defaultValue: Int): Int {
        return storage.getInt(key, defaultValue)
    }

    override fun putFloat(key: String, value: Float) {
        storage.putFloat(key, value)
    }

    override fun getFloat(key: String, defaultValue: Float): Float {
        return storage.getFloat(key, defaultValue)
    }

    override fun putString(key: String, value: String) {
        storage.putString(key, value)
    }

    override fun getString(key: String, default: String): String {
        return storage.getString(key, default)
    }

    override fun putBoolean(key: String, value: Boolean) {
        storage.putBoolean(key, value)
    }

    override fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        return storage.getBoolean(key, defaultValue)
    }

    override fun remove(key: String) {
        storage.remove(key)
    }

    override fun removeAll() {
        storage.removeAll()
    }
}
