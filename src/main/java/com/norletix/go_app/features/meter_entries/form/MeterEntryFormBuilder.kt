/*
 * Turns optional primary and secondary meter entries plus their vehicle into the form's UI state.
 * Each entry that is present becomes a MeterEntryUIState through generateMeterEntryModel, and an
 * absent entry leaves that side of the form null. The text under each field combines the vehicle's
 * current or secondary reading, its unit and the entry's last-updated time, using localized
 * strings read from the application context.
 */
package com.norletix.go_app.features.meter_entries.form

import com.norletix.go.common.extensions.formatNumber
import com.norletix.go.common.extensions.parseTimeStamp
import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.AlviVioApplication
import com.norletix.go_app.R
import com.norletix.go_app.extensions.formatToRelativeDate
import com.norletix.go_app.extensions.parseYearMonthDay
import com.norletix.go_app.models.meter_entry.MeterEntry
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.view_models.meter_entry.MeterEntryFormViewModel.MeterEntryFormUIState
import com.norletix.go_app.view_models.meter_entry.MeterEntryFormViewModel.MeterEntryUIState

class MeterEntryFormBuilder {
    /**
     * These key strings tell the two fields apart in focus handling and in the callbacks shared by
     * both fields.
     */
    enum class FormKey(val key: String) {
        METER_ENTRY("meter_entry"),
        SECONDARY_METER_ENTRY("secondary_meter_entry"),
    }

    companion object {
        fun buildForm(
            primaryMeterEntry: MeterEntry?,
            secondaryMeterEntry: MeterEntry?,
            vehicle: Vehicle?,
        ): MeterEntryFormUIState {
            return MeterEntryFormUIState(
                primary = primaryMeterEntry?.generateMeterEntryModel(vehicle, isSecondary = false),
                secondary = secondaryMeterEntry?.generateMeterEntryModel(vehicle, isSecondary = true),
            )
        }

        /**
         * The receiver is nullable, so every entry read falls back: the value becomes an empty
         * string and isVoid is true only for an existing entry whose flag is true.
         */
        fun MeterEntry?.generateMeterEntryModel(
            vehicle: Vehicle?,
            isSecondary: Boolean,
        ): MeterEntryUIState {
            // Tries a full timestamp parse first and falls back to a year-month-day parse; the
            // result is null when there is no entry or neither parse succeeds.
            val parsedLastUpdated =
                this?.lastUpdated(vehicle)?.parseTimeStamp()
                    ?: this?.lastUpdated(vehicle)?.parseYearMonthDay()
            // The reading in the description comes from the vehicle, not from the entry being
            // edited.
            val meterValue =
                if (isSecondary) {
                    vehicle?.secondaryMeterValue
                } else {
                    vehicle?.currentMeterValue
                }

            val formattedMeterValue = meterValue?.formatNumber()
            // Both the parsed time and the reading must be present to show the last reading; a
            // missing unit becomes an empty string.
            val lastEntryText =
                if (parsedLastUpdated != null && formattedMeterValue != null) {
                    AlviVioApplication.applicationContext().getString(
                        R.string.fragment_meter_entry_form_last_reading,
                        formattedMeterValue,
                        this?.meterUnit(vehicle) ?: "",
                        parsedLastUpdated.formatToRelativeDate(),
                    )
                } else {
                    AlviVioApplication.applicationContext().getString(R.string.fragment_meter_entry_form_no_current_meter_reading)
                }
            // Without a vehicle the title is an empty string; only the primary meter is required.
            return MeterEntryUIState(
                title =
                    (
                        if (isSecondary) {
                            vehicle?.secondaryMeterDisplayName()
                        } else {
                            vehicle?.meterDisplayName()
                        }
                    ) ?: UiText.DynamicString(""),
                meterDescription = lastEntryText,
                meterValue = this?.value?.formatNumber() ?: "",
                isRequired = !isSecondary,
                isVoid = this?.isVoid == true,
            )
        }
    }
}
