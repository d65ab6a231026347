/*
 * Opens a date-time picker preset to the line item's current end time and sends the picked value
 * back to the form as an UpdateLaborEndTime event.
 */
package com.norletix.go_app.features.work_orders.form.sub_line_item.screens.labor

import org.threeten.bp.LocalDateTime
import android.content.Context
import com.norletix.go_app.extensions.toLocalDateTime
import com.norletix.go_app.views.compose.util.ComposeUtil
import java.util.Date

suspend fun showLaborEndDateTimePicker(
    context: Context,
    endedAt: Date?,
    onEvent: (LaborWorkOrderSubLineItemFormScreenEvent) -> Unit,
) {
    // With no end time yet, the picker opens at LocalDateTime.now() instead.
    val currentDateTime = endedAt?.toLocalDateTime() ?: LocalDateTime.now()

    // The picked value is not stored here; it only goes back to the form through onEvent.
    ComposeUtil.showDateTimePicker(context, currentDateTime) { pickedDate ->
        onEvent(LaborWorkOrderSubLineItemFormScreenEvent.UpdateLaborEndTime(pickedDate))
    }
}
