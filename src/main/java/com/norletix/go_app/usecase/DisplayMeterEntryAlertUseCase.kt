/*
 * Maps a meter entry's validity type to the alert to show, returning null for a valid entry.
 */
package com.norletix.go_app.usecase

import androidx.annotation.StringRes
import com.norletix.go_app.models.meter_entry.MeterEntry

class DisplayMeterEntryAlertUseCase(
    private val validityType: MeterEntry.MeterEntryValidityType
) : UseCase<MeterAlert?> {

    /**
     * Holds string resource ids for an alert's title, message and two buttons; invoke does not
     * build one.
     */
    data class AlertModel(
        @StringRes val title: Int,
        @StringRes val message: Int,
        @StringRes val positiveButton: Int,
        @StringRes val negativeButton: Int
    )

    override fun invoke(): MeterAlert? {
        /**
         * The when covers each validity type with no else branch, so a new type fails to compile
         * until it is mapped here.
         */
        return when (validityType) {
            MeterEntry.MeterEntryValidityType.VALID -> null
            MeterEntry.MeterEntryValidityType.HISTORICAL -> MeterAlert.HISTORICAL
            MeterEntry.MeterEntryValidityType.TOO_HIGH_MAX -> MeterAlert.TOO_HIGH_MAX
            MeterEntry.MeterEntryValidityType.TOO_HIGH_SUGGESTED -> MeterAlert.TOO_HIGH_SUGGESTED
            MeterEntry.MeterEntryValidityType.TOO_LOW -> MeterAlert.TOO_LOW
        }
    }
}
