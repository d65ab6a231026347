/*
 * Carries a user's settings, which the repository reads and writes as one whole value.
 */
package com.norletix.go_app.features.settings.user_settings.domain.model

data class Settings(
    var fuelEconomyUnits: String,
    var timeZone: String,
    var locale: String,
    var localeConfirmed: Boolean,
    val appearance: Appearance,
)
