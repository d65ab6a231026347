/*
 * A shared callback that accepts every WorkOrdersListEvent and drops it.
 */
package com.norletix.go_app.features.work_ordersv2.presentation.list

internal object WorkOrdersListEventIgnorer : (WorkOrdersListEvent) -> Unit {
    override fun invoke(it: WorkOrdersListEvent) {}
}
