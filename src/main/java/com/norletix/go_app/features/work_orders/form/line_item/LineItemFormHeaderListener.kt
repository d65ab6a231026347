/*
 * Declares the callback for the change button on a line item form header row.
 */
package com.norletix.go_app.features.work_orders.form.line_item

interface LineItemFormHeaderListener {
    fun onChangeButtonPressed()
}
