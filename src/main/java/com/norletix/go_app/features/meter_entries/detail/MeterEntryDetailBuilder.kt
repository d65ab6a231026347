/*
 * Maps an optional meter entry and its vehicle into the formatted strings of the meter entry
 * detail UI state, putting a localized N/A text or empty strings where data is missing.
 */
package com.norletix.go_app.features.meter_entries.detail

import com.norletix.go.common.extensions.formatNumber
import com.norletix.go_app.AlviVioApplication
import com.norletix.go_app.R
import com.norletix.go_app.extensions.formatToDayOfWeekMonthDayYear
import com.norletix.go_app.extensions.parseYearMonthDay
import com.norletix.go_app.models.meter_entry.MeterEntry
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.view_models.meter_entry.MeterEntryDetailViewModel
import java.text.ParseException

/**
 * Builds UI state for the Meter Entry Detail screen from domain models.
 */
class MeterEntryDetailBuilder {

    fun build(
        meterEntry: MeterEntry?,
        vehicle: Vehicle,
    ): MeterEntryDetailViewModel.UiState {
        // Strings are read through the application-wide context rather than one passed in by the
        // caller.
        val context = AlviVioApplication.applicationContext()
        val naString = context.getString(R.string.fragment_inspection_item_na)

        // A missing entry or date, or a parse that returns null, gives an empty string; only a
        // ParseException gives N/A.
        val dateText = try {
            val dateStr = meterEntry?.date
            if (dateStr != null) {
                dateStr.parseYearMonthDay()?.formatToDayOfWeekMonthDayYear() ?: ""
            } else {
                ""
            }
        } catch (e: ParseException) {
            naString
        }

        val meterValue = meterEntry?.value?.formatNumber() ?: naString
        val meterUnit = meterEntry?.meterUnit(vehicle) ?: ""
        // A space always separates the two parts, so an empty unit leaves a trailing space.
        val meterValueWithUnit = "$meterValue $meterUnit"

        val meterName = vehicle.meterDisplayName().asString(context)
        // An id of 42 becomes "#42"; a missing entry or id stays null.
        val meterableId = meterEntry?.meterableId?.let { "#$it" }
        val meterableTitle = meterEntry?.meterableTitle()

        return MeterEntryDetailViewModel.UiState(
            dateText,
            meterName,
            meterValueWithUnit,
            meterableId,
            meterableTitle,
        )
    }
}
