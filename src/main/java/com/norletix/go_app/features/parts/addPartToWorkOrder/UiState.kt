/*
 * Models each screen state for adding a part to a work order: an editable form, a paged work order
 * picker, a service task picker, and a final saved state.
 */
package com.norletix.go_app.features.parts.addPartToWorkOrder

import kotlinx.coroutines.flow.Flow
import androidx.paging.PagingData
import com.norletix.go.common.ui.preference.Preference

sealed class UiState {

    data class Form(
        val formState: FormState = FormState.NotSelected,
        val isSaveEnabled: Boolean = false,
        val alert: Alert? = null,
        val isLoading: Boolean = false,
    ) : UiState()

    /**
     * Work orders arrive as a paged flow rather than a list.
     */
    data class WorkOrderList(
        val workOrders: Flow<PagingData<DisplayWorkOrder>>,
        val query: String? = null,
        val selectedWorkOrder: DisplayWorkOrder? = null,
        val isDoneEnabled: Boolean = false,
        val preferences: List<Preference<String>> = emptyList(),
    ) : UiState()

    data class ServiceTaskList(
        val serviceTasks: List<DisplayServiceTask>,
        val query: String? = null,
        val selectedServiceTask: DisplayServiceTask? = null,
    ) : UiState()

    /**
     * A singleton holding no data.
     */
    object Saved : UiState()
}
