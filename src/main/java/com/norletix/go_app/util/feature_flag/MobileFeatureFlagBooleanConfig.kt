/*
 * Backs one feature flag with a local preference in a private shared preferences file, falling
 * back to a remote config value when nothing is stored. Reads resolve in order: the menu flag
 * override, then any stored local value, then the remote key. Writes always store locally, so
 * after any write the remote value is ignored for that key.
 */
package com.norletix.go_app.util.feature_flag

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import com.norletix.go_app.AlviVioApplication
import com.norletix.go_app.di.RemoteConfigModule
import com.norletix.go_app.repositories.config.RemoteConfigRepository

class MobileFeatureFlagBooleanConfig(
    private val key: String,
    private val remoteConfigKey: String? = null,
) : BooleanConfig {

    companion object {
        private const val PREFERENCES_NAME = "test_features"
    }

    private val remoteConfig: RemoteConfigRepository = RemoteConfigModule.provideRemoteConfigRepository()

    private val sharedPreferences: SharedPreferences =
        AlviVioApplication.applicationContext().getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    override var enabled: Boolean
        get() = when {
            key == MobileFeatureFlag.MENU_KEY -> {
                // Development mode forces the menu flag on regardless of what is stored.
                if (AlviVioApplication.isDevelopmentMode || sharedPreferences.getBoolean(key, false)) {
                    true
                } else {
                    false
                }
            }
            sharedPreferences.contains(key) -> {
                sharedPreferences.getBoolean(key, false)
            }
            else -> {
                // Without a remote key, as with Kermit, this yields false.
                remoteConfigKey?.let { remoteConfig.getBoolean(it) } ?: false
            }
        }
        set(enabled) {
            // commit = true makes the disk write synchronous instead of deferred.
            sharedPreferences.edit(commit = true) {
                putBoolean(key, enabled)
            }
        }

    override val isRemote: Boolean
        get() = remoteConfigKey != null
}
