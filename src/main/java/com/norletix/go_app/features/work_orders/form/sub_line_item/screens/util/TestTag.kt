/*
 * Holds fixed string constants naming the title, quantity, unit cost, subtotal, save button and
 * warranty opportunities elements.
 */
package com.norletix.go_app.features.work_orders.form.sub_line_item.screens.util

object TestTag {
    const val TITLE = "title"
    const val QUANTITY = "quantity"
    const val UNIT_COST = "unit_cost"
    const val SUBTOTAL = "subtotal"
    const val SAVE_BUTTON = "save_button"
    const val WARRANTY_OPPORTUNITIES = "warranty_opportunities"
}
