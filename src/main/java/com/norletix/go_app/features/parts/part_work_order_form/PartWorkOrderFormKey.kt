/*
 * Pairs each part work order form field with a string key; WORK_ORDER maps to "work_order_id", not
 * its lowercase name.
 */
package com.norletix.go_app.features.parts.part_work_order_form

enum class PartWorkOrderFormKey(val value: String) {
    QUANTITY("quantity"),
    SKIP_INVENTORY_ADJUSTMENT("skip_inventory_adjustment"),
    UNIT_COST("unit_cost"),
    WORK_ORDER("work_order_id"),
    WORK_ORDER_LINE_ITEM("work_order_line_item"),
    TOTAL_COST("total_cost")
}
