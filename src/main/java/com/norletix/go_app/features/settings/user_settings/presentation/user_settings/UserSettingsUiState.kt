/*
 * Holds the user settings screen state: a loading flag, the saved Settings, display rows grouped
 * by section, and pending edits keyed by form key strings. buildForm turns settings into display
 * rows, while updatedSettings lays the pending edits over the saved values to build a complete
 * Settings. Edit values are untyped and each key expects one type (FuelEconomyUnit, TimeZone, a
 * language enum name String, Appearance); a value of any other type fails the safe cast and the
 * saved value is used instead.
 */
package com.norletix.go_app.features.settings.user_settings.presentation.user_settings

import com.norletix.go.common.session.services.SessionService
import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.R
import com.norletix.go_app.extensions.displayText
import com.norletix.go_app.features.settings.user_settings.domain.model.Appearance
import com.norletix.go_app.features.settings.user_settings.domain.model.Settings
import com.norletix.go_app.models.fuel_economy_unit.FuelEconomyUnit
import com.norletix.go_app.models.time_zone.TimeZone

data class UserSettingsUiState(
    val isLoading: Boolean = false,
    val userSettingsForm: Map<SettingsType, List<Form>> = emptyMap(),
    val userSettingsUpdate: Map<String, Any?> = emptyMap(),
    val settings: Settings? = null,
) {
    /**
     * One display row; value stays null when there is nothing to show, as for appearance when
     * settings is null.
     */
    data class Form(
        val key: String,
        val title: UiText,
        val value: UiText? = null,
    )

    /**
     * The same key string names both a form row and its pending edit in userSettingsUpdate.
     */
    enum class FormKey(val key: String) {
        FUEL_ECONOMY_UNITS("fuel_economy_units"),
        TIME_ZONE("time_zone"),
        APP_LANGUAGE("app_language"),
        APPEARANCE("appearance")
    }

    /**
     * Reads only its parameters, not this state's settings field. Example: with settings null and
     * translation enabled, APP_SETTINGS gets language and appearance rows (appearance value null),
     * with no time zone row and no ACCOUNT_SETTINGS entry.
     */
    fun buildForm(
        settings: Settings?,
        appLanguage: SessionService.Language? = null,
        isTranslationEnabled: Boolean = true
    ): Map<SettingsType, List<Form>> {
        return buildMap<SettingsType, List<Form>> {
            put(
                SettingsType.APP_SETTINGS, buildList {
                    if (isTranslationEnabled) {
                        add(
                            Form(
                                key = FormKey.APP_LANGUAGE.key,
                                title = UiText.StringResource(R.string.fragment_user_settings_form_app_language),
                                value = (appLanguage?.displayText() ?: run {
                                    // With no explicit language, the saved locale code is mapped
                                    // back to a Language; when settings is null an empty code is
                                    // passed to fromCode.
                                    val languageCode = settings?.locale.orEmpty()
                                    val language = SessionService.Language.fromCode(languageCode)
                                    language.displayText()
                                }),
                            )
                        )
                    }
                    add(
                        Form(
                            key = FormKey.APPEARANCE.key,
                            title = UiText.StringResource(R.string.fragment_user_settings_form_appearance),
                            value = settings?.appearance?.displayText(),
                        )
                    )
                    // The time zone row needs saved settings; an unrecognised zone value makes
                    // fromValue return null, giving an empty display string.
                    settings?.let {
                        add(
                            Form(
                                key = FormKey.TIME_ZONE.key,
                                title = UiText.StringResource(R.string.fragment_user_settings_form_time_zone),
                                value = UiText.DynamicString(
                                    TimeZone.fromValue(settings.timeZone)?.displayText.orEmpty()
                                ),
                            )
                        )
                    }
                }
            )
            // The account section exists only when settings are loaded.
            settings?.let {
                put(
                    SettingsType.ACCOUNT_SETTINGS, buildList {
                        add(
                            Form(
                                key = FormKey.FUEL_ECONOMY_UNITS.key,
                                title = UiText.StringResource(R.string.fragment_user_settings_form_fuel_economy_units),
                                value = UiText.DynamicString(FuelEconomyUnit(settings.fuelEconomyUnits).displayText().orEmpty()),
                            )
                        )
                    }
                )
            }
        }
    }

    /**
     * For each field, a correctly typed edit wins, then the saved value, then an empty string,
     * with appearance falling back to SYSTEM. The language edit is an enum name turned into its
     * code with valueOf, which throws IllegalArgumentException for an unknown name.
     * localeConfirmed is true only when a non-empty language edit exists.
     */
    val updatedSettings: Settings
        get() = Settings(
            fuelEconomyUnits = (userSettingsUpdate[FormKey.FUEL_ECONOMY_UNITS.key] as? FuelEconomyUnit)?.value
                ?: settings?.fuelEconomyUnits.orEmpty(),
            timeZone = (userSettingsUpdate[FormKey.TIME_ZONE.key] as? TimeZone)?.value
                ?: settings?.timeZone.orEmpty(),
            locale = ((userSettingsUpdate[FormKey.APP_LANGUAGE.key] as? String)
                ?.let { SessionService.Language.valueOf(it).code }
                ?: settings?.locale.orEmpty()),
            localeConfirmed = !(userSettingsUpdate[FormKey.APP_LANGUAGE.key] as? String).isNullOrEmpty(),
            appearance = (userSettingsUpdate[FormKey.APPEARANCE.key] as? Appearance)
                ?: settings?.appearance ?: Appearance.SYSTEM
        )

    /**
     * Only the pending edit, with no fallback to saved settings, so it is null until appearance is
     * changed.
     */
    val updatedAppearance: Appearance?
        get() = userSettingsUpdate[FormKey.APPEARANCE.key] as? Appearance

    // Falls back to the language of the saved locale when no language was picked
    val updatedLanguage: String?
        get() = userSettingsUpdate[FormKey.APP_LANGUAGE.key] as? String
            ?: settings?.locale?.let { SessionService.Language.fromCode(it).name }

}
