package com.norletix.go_app.features.settings.user_settings.data.model

/**
 * Every field is nullable with a null default, so absent JSON keys still deserialize.
 */
data class SettingsDto(
    var fuelEconomyUnits: String? = null,
    var timeZone: String? = null,
    var locale: String? = null,
    var localeConfirmed: Boolean? = null,
)
