package com.norletix.go_app.features.work_orders.form.line_item

/**
 * Zero-argument callback that opens the part selection dialog on the held fragment.
 */
internal class ShowSelectPartDialogAction(private val fragment: WorkOrderLineItemDetailsFormFragment) : () -> Unit {
    override fun invoke() = fragment.showSelectPartDialog()
}
