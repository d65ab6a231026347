/*
 * A shared callback that takes a WorkOrderUiState and ignores it.
 */
package com.norletix.go_app.features.work_ordersv2.presentation.list

import com.norletix.go_app.features.work_ordersv2.presentation.WorkOrderUiState

internal object WorkOrderUiStateIgnorer : (WorkOrderUiState) -> Unit {
    override fun invoke(it: WorkOrderUiState) {}
}
