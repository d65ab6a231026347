/*
 * Asks the user to confirm a meter value that raised a MeterAlert, then calls updateMeterValue
 * with the same key and value, plus a skipAlerts/resetAlerts pair that depends on the alert case
 * and the button pressed. The alert's model supplies the dialog's string resources.
 */
package com.norletix.go_app.features.meter_entries.form

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.usecase.MeterAlert
import com.norletix.go_app.views.compose.FLAlertDialog

@Composable
fun MeterableAlertDialog(
    key: String,
    value: Double,
    meterAlert: MeterAlert,
    updateMeterValue: (key: String, value: Double, skipAlerts: Boolean, resetAlerts: Boolean) -> Unit,
) {
    // In the primary action, TOO_HIGH_MAX and TOO_LOW both skip and reset alerts,
    // TOO_HIGH_SUGGESTED only resets them, and HISTORICAL only skips them.
    val primaryAction: () -> Unit = when (meterAlert) {
        MeterAlert.TOO_HIGH_MAX -> { -> updateMeterValue(key, value, true, true) }
        MeterAlert.TOO_HIGH_SUGGESTED -> { -> updateMeterValue(key, value, false, true) }
        MeterAlert.TOO_LOW -> { -> updateMeterValue(key, value, true, true) }
        MeterAlert.HISTORICAL -> { -> updateMeterValue(key, value, true, false) }
    }
    // The secondary action passes false, false in every case except HISTORICAL, which resets
    // alerts without skipping them.
    val secondaryAction: () -> Unit = when (meterAlert) {
        MeterAlert.TOO_HIGH_MAX -> { -> updateMeterValue(key, value, false, false) }
        MeterAlert.TOO_HIGH_SUGGESTED -> { -> updateMeterValue(key, value, false, false) }
        MeterAlert.TOO_LOW -> { -> updateMeterValue(key, value, false, false) }
        MeterAlert.HISTORICAL -> { -> updateMeterValue(key, value, false, true) }
    }
    val title = LocalContext.current.getString(meterAlert.model.title)
    val message = LocalContext.current.getString(meterAlert.model.message)
    // Only the two button labels are uppercased; the title and message keep the text of their
    // resources.
    val positiveButtonText = LocalContext.current.getString(meterAlert.model.positiveButton).uppercase()
    val negativeButtonText = LocalContext.current.getString(meterAlert.model.negativeButton).uppercase()
    // Arguments are positional: the negative button carries the alert's Void (or Keep) label and
    // so the primary action; the positive one (Edit, Don't void) the secondary action.
    FLAlertDialog(
        message,
        negativeButtonText,
        positiveButtonText,
        title,
        NorletixTheme.color.green.core,
        NorletixTheme.color.green.core,
        primaryAction,
        secondaryAction
    )
}
