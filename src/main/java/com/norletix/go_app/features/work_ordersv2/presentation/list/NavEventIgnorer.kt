/*
 * A shared callback that receives any WorkOrdersNavEvent and does nothing with it.
 */
package com.norletix.go_app.features.work_ordersv2.presentation.list

import com.norletix.go_app.features.work_ordersv2.WorkOrdersNavEvent

internal object NavEventIgnorer : (WorkOrdersNavEvent) -> Unit {
    override fun invoke(it: WorkOrdersNavEvent) {}
}
