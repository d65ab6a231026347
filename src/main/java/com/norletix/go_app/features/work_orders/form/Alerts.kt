/*
 * Holds work-order form guards and alert dialogs: a WorkOrder extension picks between caller
 * callbacks by a migration flag, and two Context extensions show themed Material dialogs whose
 * every button click is first reported to ViewInstrumentation.
 */
package com.norletix.go_app.features.work_orders.form

import android.content.Context
import app.instrumentation.ViewInstrumentation
import com.norletix.go_app.R
import com.norletix.go_app.models.work_order.WorkOrder
import com.google.android.material.dialog.MaterialAlertDialogBuilder

fun WorkOrder.checkIfAllowedToModifyParts(onDeny: () -> Unit = {}, onAllow: () -> Unit = {}) {
    // Only a value of true denies; any other value runs onAllow, and both callbacks default to
    // no-ops.
    when (createdBeforeInventoryValuationMigration) {
        true -> onDeny()
        else -> onAllow()
    }
}

fun Context.showAddServiceTaskWithoutPartsAlert(onContinue: () -> Unit) {
    MaterialAlertDialogBuilder(this, R.style.NorletixAlertDialog)
        .setTitle(R.string.alert_add_service_task_without_parts_title)
        .setMessage(R.string.alert_add_service_task_without_parts_message)
        .setNegativeButton(R.string.cancel_plain_text) { dialog, which -> ViewInstrumentation.onDialogClick(dialog, which) }
        .setPositiveButton(R.string.continue_plain_text) { dialog, which ->
            ViewInstrumentation.onDialogClick(dialog, which)
            // Reached only from the positive button, after the click is logged; cancelling just
            // logs and dismisses.
            onContinue()
        }
        .show()
}

fun Context.showHistoricalWorkOrderAlert() {
    MaterialAlertDialogBuilder(this, R.style.NorletixAlertDialog)
        .setMessage(R.string.alert_add_part_historical_wo_message)
        .setNeutralButton(R.string.ok_plain_text) { dialog, which -> ViewInstrumentation.onDialogClick(dialog, which) }
        .show()
}
