/*
 * Retrofit declaration of the settings endpoints: one reads the current user's settings, the other
 * sends changes and returns the resulting settings payload.
 */
package com.norletix.go_app.features.settings.user_settings.data.remote

import com.norletix.go_app.features.settings.user_settings.data.model.SettingsDto

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH

interface SettingsApi {

    @GET("api/v1/settings/me")
    suspend fun getUserSettings(): SettingsDto

    @PATCH("/api/v1/settings")
    suspend fun updateUserSettings(@Body settings: SettingsDto): SettingsDto
}
