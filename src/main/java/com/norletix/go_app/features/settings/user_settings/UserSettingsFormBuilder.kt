/*
 * Turns a Settings object into the ordered rows of the user settings form. Each row is a
 * FormViewHolder.Model of selector type. Its key string comes from FormKey, so a row can be
 * matched back to the setting it edits.
 */
package com.norletix.go_app.features.settings.user_settings

import com.norletix.go_app.R
import com.norletix.go_app.models.fuel_economy_unit.FuelEconomyUnit
import com.norletix.go_app.models.settings.Settings
import com.norletix.go_app.models.time_zone.TimeZone
import com.norletix.go_app.views.UiText
import com.norletix.go_app.views.list.form.FormViewHolder
import com.norletix.go_app.views.list.form.ListData

/**
 * Builds the list representation for the user settings form.
 */
class UserSettingsFormBuilder {

    enum class FormKey(val key: String) {
        FUEL_ECONOMY_UNITS("fuel_economy_units"),
        TIME_ZONE("time_zone")
    }

    /**
     * The list order is fixed: the time zone row comes first, then the fuel economy units row.
     */
    fun buildForm(settings: Settings) : List<ListData> {
        val formList = mutableListOf<ListData>()
        // The result of TimeZone.fromValue is passed on as nullable; a null gives a row with no
        // value text.
        formList += generateTimeZoneModel(TimeZone.fromValue(settings.timeZone))
        formList += generateFuelEconomyUnitModel(FuelEconomyUnit(settings.fuelEconomyUnits))
        return formList
    }

    /**
     * A null timeZone still yields a complete row whose valueDisplay is null.
     */
    fun generateTimeZoneModel(timeZone: TimeZone?): FormViewHolder.Model {
        return FormViewHolder.Model(
            key = FormKey.TIME_ZONE.key,
            title = UiText.StringResource(R.string.fragment_user_settings_form_time_zone),
            valueDisplay = timeZone?.displayText(),
            valueType = FormViewHolder.ValueType.SELECTOR
        )
    }

    /**
     * A null argument leaves valueDisplay null, while the key, title and selector type stay set.
     */
    fun generateFuelEconomyUnitModel(fuelEconomyUnit: FuelEconomyUnit?): FormViewHolder.Model {
        return FormViewHolder.Model(
            key = FormKey.FUEL_ECONOMY_UNITS.key,
            title = UiText.StringResource(R.string.fragment_user_settings_form_fuel_economy_units),
            valueDisplay = fuelEconomyUnit?.displayText(),
            valueType = FormViewHolder.ValueType.SELECTOR
        )
    }
}
