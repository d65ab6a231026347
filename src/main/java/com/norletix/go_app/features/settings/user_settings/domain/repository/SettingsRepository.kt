/*
 * Loads and saves Settings through suspending calls, and updateSettings returns a Settings value
 * as well.
 */
package com.norletix.go_app.features.settings.user_settings.domain.repository

import com.norletix.go_app.features.settings.user_settings.domain.model.Settings

interface SettingsRepository {
    suspend fun getSettings(): Settings
    suspend fun updateSettings(settings: Settings): Settings
}
