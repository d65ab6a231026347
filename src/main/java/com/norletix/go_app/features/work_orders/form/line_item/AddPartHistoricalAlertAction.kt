/*
 * Wraps showing the historical work order alert on the held context as a no-argument callback.
 */
package com.norletix.go_app.features.work_orders.form.line_item

import android.content.Context
import com.norletix.go_app.features.work_orders.form.showHistoricalWorkOrderAlert

internal class AddPartHistoricalAlertAction(private val context: Context) : () -> Unit {
    override fun invoke() = context.showHistoricalWorkOrderAlert()
}
