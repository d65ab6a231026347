/*
 * Checks MeterEntryValidator.validate against one vehicle: last reading 1000 on 2026-01-01, at
 * most 100 a day, at most 5000 overall, and a secondary meter at 50 on the same date. Readings are
 * dated far ahead unless a case needs a past date. Each case reads the returned type, and some
 * also read its error and message texts.
 */
package com.norletix.go_app.features.meter_entries.utils

import android.app.Application
import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.R
import com.norletix.go_app.models.meter_entry.MeterEntry.MeterEntryValidityType
import com.norletix.go_app.models.vehicle.Vehicle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Meter entries: checking a typed odometer/hour reading against the vehicle's last reading and limits. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MeterEntryValidatorTest {
    // A date far ahead, so the check never depends on today's date; past dates are far behind.
    private val ahead = "2099-06-01T00:00:00.000Z"
    private val vehicle = Vehicle(
        currentMeterDate = "2026-01-01", currentMeterValue = 1000.0, maxDailyMeterEntryValue = 100.0, maxMeterEntryValue = 5000.0,
        secondaryMeterDate = "2026-01-01", secondaryMeterValue = 50.0,
    )
    /**
     * The acknowledgement text expected with both TOO_LOW and TOO_HIGH_SUGGESTED.
     */
    private val acknowledge = UiText.StringResource(R.string.issue_form_meter_invalid_acknowledge)

    /**
     * The voided flag comes first in the validator's arguments. The defaults give a primary,
     * non-void reading dated ahead.
     */
    private fun check(value: Double?, date: String? = ahead, void: Boolean = false, primary: Boolean = true, on: Vehicle = vehicle, voided: Boolean = false) =
        MeterEntryValidator.validate(voided, MeterEntryValue(date = date, value = value, void = void), primary, on)

    @Test
    fun readingsBelowTheLastOneAreErrorsAndHighOnesAskForAcknowledgement() {
        // 900 is below the last reading of 1000.
        val low = check(900.0)
        assertEquals(MeterEntryValidityType.TOO_LOW, low.type)
        assertEquals(acknowledge, low.message)
        // The allowed range in the message runs from the vehicle's last reading date, as the check does.
        val max = vehicle.calculateMaxMeter(true, ahead, vehicle.currentMeterDate)
        assertEquals(UiText.StringResource(R.string.issue_form_meter_invalid, 1000.0, max), low.error)
        assertEquals(true, max > 1100.0)

        // 6000 is far above the last reading, yet it comes back as a suggestion to acknowledge,
        // not as an error.
        val suggested = check(6000.0)
        assertEquals(MeterEntryValidityType.TOO_HIGH_SUGGESTED, suggested.type)
        assertEquals(UiText.StringResource(R.string.issue_form_meter_high_meter_suggested), suggested.error)
        assertEquals(acknowledge, suggested.message)

        // A reading equal to the last one is valid and carries no texts.
        val fine = check(1000.0)
        assertEquals(MeterEntryValidityType.VALID, fine.type)
        assertNull(fine.error)
        assertNull(fine.message)
    }

    @Test
    fun noDailyAllowanceCapsAtTheLastReadingAndSecondaryMeterUsesItsOwnValues() {
        // Without a daily allowance the range is 1000 to 1000, so 1000.5 is refused as
        // TOO_HIGH_MAX.
        val capped = check(1000.5, on = vehicle.copy(maxDailyMeterEntryValue = null))
        assertEquals(MeterEntryValidityType.TOO_HIGH_MAX, capped.type)
        assertEquals(UiText.StringResource(R.string.issue_form_meter_invalid, 1000.0, 1000.0), capped.error)
        // The secondary meter is checked against its own 50: 40 is too low and 60 is refused as
        // TOO_HIGH_MAX.
        assertEquals(MeterEntryValidityType.TOO_LOW, check(40.0, primary = false).type)
        assertEquals(MeterEntryValidityType.TOO_HIGH_MAX, check(60.0, primary = false).type)
    }

    @Test
    fun voidBlankAndPastReadingsSkipTheVehicleLimits() {
        // A void reading of 1 passes, but the same reading with the voided flag set is TOO_LOW.
        assertEquals(MeterEntryValidityType.VALID, check(1.0, void = true).type)
        assertEquals(MeterEntryValidityType.TOO_LOW, check(1.0, void = true, voided = true).type)
        // A blank value is valid.
        assertEquals(MeterEntryValidityType.VALID, check(null).type)
        // A date before the vehicle's last reading makes the entry HISTORICAL.
        assertEquals(MeterEntryValidityType.HISTORICAL, check(1.0, date = "2001-02-03T00:00:00.000Z").type)
        // Of these four types, only TOO_LOW and TOO_HIGH_MAX count as errors.
        assertEquals(listOf(true, true, false, false), listOf(MeterEntryValidityType.TOO_LOW, MeterEntryValidityType.TOO_HIGH_MAX, MeterEntryValidityType.TOO_HIGH_SUGGESTED, MeterEntryValidityType.HISTORICAL).map(MeterEntryValidator::isError))
    }
}
