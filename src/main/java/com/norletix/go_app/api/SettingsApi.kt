package com.norletix.go_app.api

import com.norletix.go_app.models.settings.Settings
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH

/**
 * API interface representing settingsApi.
 *
 * GET api/v1/settings/me returns the active user's settings.
 * PATCH api/v1/settings updates settings.
 *
 */
interface SettingsApi {
  /**
   * Get [Settings] associated with the active user
   *
   * @return [Settings] - the settings associated with the active user
   */
    @GET("api/v1/settings/me")
    suspend fun getUserSettings() : Settings

  /**
   * Patch [Settings] associated with the active user
   * @param settings - the settings to save
   *
   * @return [Settings] - the settings associated with the active user
   */
  @PATCH("/api/v1/settings")
  suspend fun updateUserSettings(@Body settings: Settings) : Settings

}
