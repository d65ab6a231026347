/*
 * Lets the form header report change-button presses to whoever handles them.
 */
package com.norletix.go_app.features.work_orders.form.sub_line_item

interface WorkOrderSubLineItemDetailsFormHeaderListener {
    fun onChangeButtonPressed()
}
