/*
 * Turns a work order into its list UI state, reading the current contact and currency from the
 * view model on every call.
 */
package com.norletix.go_app.features.work_ordersv2.presentation.list

import com.norletix.go_app.features.work_ordersv2.data.mapper.toUiState
import com.norletix.go_app.features.work_ordersv2.domain.model.WorkOrder
import com.norletix.go_app.features.work_ordersv2.presentation.WorkOrderUiState

internal class WorkOrderToUiState(
    private val viewModel: WorkOrdersListViewModel
) : suspend (WorkOrder) -> WorkOrderUiState {
    override suspend fun invoke(work: WorkOrder): WorkOrderUiState {
        // When there is no user, -1 is passed as the contact id.
        val currentContactId = viewModel.user?.contactId ?: -1
        // A null currency symbol becomes an empty string.
        val currencySymbol = viewModel.account.currencySymbol.orEmpty()
        return work.toUiState(currentContactId, currencySymbol)
    }
}
