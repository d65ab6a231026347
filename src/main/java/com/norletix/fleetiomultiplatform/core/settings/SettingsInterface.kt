/*
 * Typed key-value contract implemented by Settings and NorletixSettings; each getter takes the
 * fallback returned for a missing key, and removeAll clears every key.
 */
package com.norletix.fleetiomultiplatform.core.settings

interface SettingsInterface {
    fun putInt(key: String, value: Int)
    fun getInt(key: String, defaultValue: Int): Int

    fun putFloat(key: String, value: Float)
    fun getFloat(key: String, defaultValue: Float): Float

    fun putString(key: String, value: String)
    fun getString(key: String, default: String): String

    fun putBoolean(key: String, value: Boolean)
    fun getBoolean(key: String, defaultValue: Boolean): Boolean

    fun remove(key: String)
    fun removeAll()
}
