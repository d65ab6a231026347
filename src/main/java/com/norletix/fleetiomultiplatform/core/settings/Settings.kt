/*
 * Backs SettingsInterface with Android SharedPreferences, opened once at construction either as
 * EncryptedSharedPreferences under a master key or as a plain private file. Every put builds a
 * fresh editor, applies a single change and returns, while every get reads straight from the
 * preferences object.
 */
package com.norletix.fleetiomultiplatform.core.settings

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey

class Settings(context: Any? = null, name: String, encrypted: Boolean = false) : SettingsInterface {

    /**
     * context must be a non-null Android Context; any other value makes the cast throw here, at
     * construction.
     */
    private val prefs: SharedPreferences =
        if (encrypted) {
            EncryptedSharedPreferences.create(
                context as Context,
                name,
                MasterKey.Builder(context)
                    .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
                    .build(),
                EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
            )
        } else {
            (context as Context).getSharedPreferences(name, Context.MODE_PRIVATE)
        }

    /**
     * A getter, not a stored field: each access calls prefs.edit(), so each write below commits on
     * its own through apply(), which updates memory at once and persists in the background.
     */
    private val editor: SharedPreferences.Editor get() = prefs.edit()

    override fun putInt(key: String, value: Int) {
        editor.putInt(key, value).apply()
    }

    override fun getInt(key: String, defaultValue: Int): Int {
        return prefs.getInt(key, defaultValue)
    }

    override fun putFloat(key: String, value: Float) {
        editor.putFloat(key, value).apply()
    }

    override fun getFloat(key: String, defaultValue: Float): Float {
        return prefs.getFloat(key, defaultValue)
    }

    override fun putString(key: String, value: String) {
        editor.putString(key, value).apply()
    }

    /**
     * SharedPreferences.getString returns a nullable String, so the elvis keeps the non-null
     * return type this interface promises.
     */
    override fun getString(key: String, default: String): String {
        return prefs.getString(key, default) ?: default
    }

    override fun putBoolean(key: String, value: Boolean) {
        editor.putBoolean(key, value).apply()
    }

    override fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        return prefs.getBoolean(key, defaultValue)
    }

    override fun remove(key: String) {
        editor.remove(key).apply()
    }

    override fun removeAll() {
        editor.clear().apply()
    }
}
