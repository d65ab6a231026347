/*
 * Names the "work_orders" module and its four feature keys. Access and feature checks use the
 * unchanged base Module lookups under that name.
 */
package com.norletix.go_app.models.module

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
class WorkOrdersModule : Module(name = "work_orders") {
    @StabilityInferred(parameters = 1)
    sealed class Features {
        object Calendar : Feature(key = "calendar")

        object LaborClockInOut : Feature(key = "labor_clock_in_out")

        object WorkflowAutomation : Feature(key = "workflow_automation")

        object CustomWorkOrderStatuses : Feature(key = "custom_work_order_statuses")
    }
}
