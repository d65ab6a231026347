/*
 * Single-method callback the selector uses to return the chosen line item, which may be null.
 */
package com.norletix.go_app.features.work_orders.form.sub_line_item.linked_service_task

import com.norletix.go_app.models.work_order_line_item.WorkOrderLineItem

fun interface LinkedServiceTaskSelectorListener {
	fun linkedServiceTaskSelected(linkedServiceTask: WorkOrderLineItem?)
}
