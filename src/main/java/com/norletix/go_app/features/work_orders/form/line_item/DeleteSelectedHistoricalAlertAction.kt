/*
 * Exposes the context's historical work order alert as a no-argument callback; its body matches
 * AddPartHistoricalAlertAction.
 */
package com.norletix.go_app.features.work_orders.form.line_item

import android.content.Context
import com.norletix.go_app.features.work_orders.form.showHistoricalWorkOrderAlert

internal class DeleteSelectedHistoricalAlertAction(private val context: Context) : () -> Unit {
    override fun invoke() = context.showHistoricalWorkOrderAlert()
}
