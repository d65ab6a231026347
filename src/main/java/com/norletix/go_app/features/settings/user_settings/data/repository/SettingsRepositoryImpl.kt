/*
 * Implements the settings repository by pairing the server's settings with the appearance value
 * the session service holds locally, because the server payload carries no appearance.
 */
package com.norletix.go_app.features.settings.user_settings.data.repository

import com.norletix.go.common.session.services.SessionService
import com.norletix.go_app.features.settings.user_settings.data.mapper.toDomain
import com.norletix.go_app.features.settings.user_settings.data.mapper.toDto
import com.norletix.go_app.features.settings.user_settings.data.remote.SettingsApi
import com.norletix.go_app.features.settings.user_settings.domain.model.Appearance
import com.norletix.go_app.features.settings.user_settings.domain.model.Settings
import com.norletix.go_app.features.settings.user_settings.domain.repository.SettingsRepository
import javax.inject.Inject

class SettingsRepositoryImpl @Inject constructor(
    private val api: SettingsApi,
    private val sessionService: SessionService
) : SettingsRepository {

    override suspend fun getSettings(): Settings {
        // Resolved before the request, so a stored string that Appearance.valueOf rejects fails
        // the call without contacting the server.
        val appearance = Appearance.valueOf(sessionService.getAppearance())
        return api.getUserSettings().toDomain(appearance)
    }

    /**
     * The returned appearance is the one passed in, not re-read from the session.
     */
    override suspend fun updateSettings(settings: Settings): Settings =
        api.updateUserSettings(settings.toDto()).toDomain(settings.appearance)

}
