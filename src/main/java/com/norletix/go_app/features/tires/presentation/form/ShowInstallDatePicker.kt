/*
 * Opens a date picker that starts at the editable tire's stored install timestamp, or at now if
 * there is none. The chosen date is forwarded as an UpdateInstallDate event.
 */
package com.norletix.go_app.features.tires.presentation.form

import android.content.Context
import com.norletix.go.common.extensions.parseTimeStamp
import com.norletix.go_app.extensions.toLocalDateTime
import com.norletix.go_app.views.compose.util.ComposeUtil
import org.threeten.bp.LocalDateTime

suspend fun showInstallDatePicker(
    context: Context,
    state: TireFormScreenContract.State,
    onEvent: (TireFormScreenContract.Event) -> Unit
) {
    val currentInstallDate = state.editableTire?.installedAt?.parseTimeStamp()?.toLocalDateTime()
    // Falls back to now when there is no editable tire, no installedAt, or parsing gives null.
    val dateTime = currentInstallDate ?: LocalDateTime.now()
    // Dates after now can't be picked
    val maxDate = System.currentTimeMillis()

    ComposeUtil.showDatePicker(
        context = context,
        start = dateTime,
        maxDate = maxDate
    ) { date ->
        date?.let {
            // A null result from the picker sends no event.
            onEvent(TireFormScreenContract.Event.UpdateInstallDate(it))
        }
    }
}
