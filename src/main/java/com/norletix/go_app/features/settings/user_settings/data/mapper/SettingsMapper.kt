/*
 * Converts settings between the network payload and the domain model: incoming nulls become empty
 * strings or false, and appearance is absent from the payload, so it comes from the caller and is
 * dropped outbound.
 */
package com.norletix.go_app.features.settings.user_settings.data.mapper

import com.norletix.go_app.features.settings.user_settings.data.model.SettingsDto
import com.norletix.go_app.features.settings.user_settings.domain.model.Appearance
import com.norletix.go_app.features.settings.user_settings.domain.model.Settings

fun SettingsDto.toDomain(
    appearance: Appearance
): Settings = Settings(fuelEconomyUnits.orEmpty(), timeZone.orEmpty(), locale.orEmpty(), localeConfirmed ?: false, appearance)

fun Settings.toDto(): SettingsDto = SettingsDto(fuelEconomyUnits, timeZone, locale, localeConfirmed)
