/*
 * Turns one entered meter reading into a validity type plus optional error and acknowledgement
 * texts for a form. validate lets voided or empty readings pass, marks readings dated before today
 * as historical, and asks the vehicle to judge the value only for dates of today or later. isError
 * decides which types block the entry.
 */
package com.norletix.go_app.features.meter_entries.utils

import android.text.format.DateUtils
import com.norletix.go.common.extensions.parseTimeStamp
import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.R
import com.norletix.go_app.models.meter_entry.MeterEntry.MeterEntryValidityType
import com.norletix.go_app.models.vehicle.Vehicle
import java.util.Date

object MeterEntryValidator {
  /**
   * Only TOO_LOW and TOO_HIGH_MAX count as errors; a suggested-high reading is a warning. The when
   * is exhaustive, so a new enum value must be added here.
   */
  fun isError(validity: MeterEntryValidityType): Boolean {
    return when (validity) {
      MeterEntryValidityType.VALID,
      MeterEntryValidityType.HISTORICAL,
      MeterEntryValidityType.TOO_HIGH_SUGGESTED -> false
      MeterEntryValidityType.TOO_LOW,
      MeterEntryValidityType.TOO_HIGH_MAX -> true
    }
  }

  fun validate(validateVoided: Boolean = false, meterEntryValue: MeterEntryValue, isPrimary: Boolean, vehicle: Vehicle): MeterEntryValidationResult {
    // Voided readings are skipped unless validateVoided is true; a reading with no value is always
    // VALID.
    if ((meterEntryValue.void && !validateVoided) || meterEntryValue.value == null) {
      return MeterEntryValidationResult(type = MeterEntryValidityType.VALID)
    }

    val date = meterEntryValue.date?.parseTimeStamp()
    // A null date counts as today, so undated readings go on to the vehicle check.
    val isToday = DateUtils.isToday(date?.time ?: Date().time)
    val isFutureDate = date != null && date.after(Date())

    // Example: a reading dated yesterday is neither today nor in the future, so it returns
    // HISTORICAL with an error text and no message.
    if (!isToday && !isFutureDate) {
      return MeterEntryValidationResult(
        MeterEntryValidityType.HISTORICAL,
        UiText.StringResource(R.string.issue_form_meter_historical_meter),
        null,
      )
    }

    val type = vehicle.validateMeter(
      newValue = meterEntryValue.value ?: 0.0,
      isPrimary = isPrimary,
      resourceDate = meterEntryValue.date,
    )

    var error: UiText? = null
    when (type) {
      MeterEntryValidityType.TOO_HIGH_SUGGESTED -> {
        error = UiText.StringResource(R.string.issue_form_meter_high_meter_suggested)
      }
      MeterEntryValidityType.TOO_LOW -> {
        // Both range failures show the same text, filled with the current meter value (empty when
        // null) and the maximum the vehicle allows for this date.
        val currentValue = if (isPrimary) vehicle.currentMeterValue else vehicle.secondaryMeterValue
        val maxValue = vehicle.calculateMaxMeter(isPrimary, meterEntryValue.date, if (isPrimary) vehicle.currentMeterDate else vehicle.secondaryMeterDate)
        error = UiText.StringResource(R.string.issue_form_meter_invalid, currentValue ?: "", maxValue)
      }
      MeterEntryValidityType.TOO_HIGH_MAX -> {
        val currentValue = if (isPrimary) vehicle.currentMeterValue else vehicle.secondaryMeterValue
        val maxValue = vehicle.calculateMaxMeter(isPrimary, meterEntryValue.date, if (isPrimary) vehicle.currentMeterDate else vehicle.secondaryMeterDate)
        error = UiText.StringResource(R.string.issue_form_meter_invalid, currentValue ?: "", maxValue)
      }
      MeterEntryValidityType.HISTORICAL -> {
        error = UiText.StringResource(R.string.issue_form_meter_historical_meter)
      }
      MeterEntryValidityType.VALID -> Unit // nop
    }

    var message: UiText? = null
    // Errors and suggested-high readings also get a prompt to acknowledge; HISTORICAL from the
    // vehicle check gets only its error text.
    if (isError(type) || type == MeterEntryValidityType.TOO_HIGH_SUGGESTED) {
      message = UiText.StringResource(R.string.issue_form_meter_invalid_acknowledge)
    }

    return MeterEntryValidationResult(type, error, message)
  }
}
