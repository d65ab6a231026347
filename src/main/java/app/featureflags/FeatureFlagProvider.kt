package app.featureflags

import android.content.Context
import android.content.SharedPreferences

/** The session-replay SDK's settings store: typed values under [FeatureFlag] keys, kept in shared preferences. */
class FeatureFlagProvider(private val preferences: SharedPreferences) {
    constructor(context: Context) :
        this(context.applicationContext.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE))

    fun getBoolean(flag: FeatureFlag, default: Boolean): Boolean = preferences.getBoolean(flag.key, default)

    /** Whether the switch [flag] is on; [default] when it was never set. */
    fun isEnabled(flag: FeatureFlag, default: Boolean): Boolean = getBoolean(flag, default)

    fun getInt(flag: FeatureFlag, default: Int): Int = preferences.getInt(flag.key, default)

    fun getLong(flag: FeatureFlag, default: Long): Long = preferences.getLong(flag.key, default)

    fun putBoolean(flag: FeatureFlag, value: Boolean) {
        preferences.edit().putBoolean(flag.key, value).apply()
    }

    fun putInt(flag: FeatureFlag, value: Int) {
        preferences.edit().putInt(flag.key, value).apply()
    }

    fun putLong(flag: FeatureFlag, value: Long) {
        preferences.edit().putLong(flag.key, value).apply()
    }

    private companion object {
        const val PREFERENCES_NAME = "session_replay_settings"
    }
}
