/*
 * Closed set of settings outcomes: switching language or appearance, showing an error text, going
 * back, or opening fuel-economy or time-zone choice. Being sealed, a `when` over them covers every
 * case without an else branch.
 */
package com.norletix.go_app.features.settings.user_settings.presentation.user_settings

import com.norletix.go.common.session.services.SessionService
import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.features.settings.user_settings.domain.model.Appearance
import com.norletix.go_app.models.fuel_economy_unit.FuelEconomyUnit
import com.norletix.go_app.models.time_zone.TimeZone

sealed interface UserSettingsNavigationEvents {
    data class ChangeApplicationLanguage(val language: SessionService.Language) : UserSettingsNavigationEvents
    data class ChangeAppearance(val appearance: Appearance) : UserSettingsNavigationEvents
    data class ErrorMessage(val message: UiText) : UserSettingsNavigationEvents
    object NavigateBack : UserSettingsNavigationEvents
    /**
     * The unit may be null, so any handler must cope with no value.
     */
    data class NavigateToFuelEconomyUnits(val fuelEconomyUnit: FuelEconomyUnit?) : UserSettingsNavigationEvents
    /**
     * Likewise nullable, so a handler must cope with no time zone.
     */
    data class NavigateToTimeZone(val timezone: TimeZone?) : UserSettingsNavigationEvents
}
