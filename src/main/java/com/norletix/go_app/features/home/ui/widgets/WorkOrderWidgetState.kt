/*
 * State for the work orders widget, holding an optional WorkOrder under key WORK_ORDERS with its
 * sort index.
 */
package com.norletix.go_app.features.home.ui.widgets

import com.norletix.go_app.models.work_order.WorkOrder

data class WorkOrderWidgetState(
    override val sortIndex: Int,
    override val enabled: Boolean = true,
    val workOrder: WorkOrder?,
) : WidgetState(WidgetKey.WORK_ORDERS, sortIndex, enabled)
