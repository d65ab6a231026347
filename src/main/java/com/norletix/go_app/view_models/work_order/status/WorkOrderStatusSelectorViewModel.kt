/*
 * Drives a screen for picking a work order status. Its state starts from a saved selected id and a
 * completed-statuses permission, and the status list is fetched once when the view model is
 * created. UI actions arrive through onEvent, which either edits the selection in the state flow
 * or sends one-off view events for closing and finishing. Done looks up the selected id in the
 * loaded list, so its result depends on the fetch having succeeded.
 */
package com.norletix.go_app.view_models.work_order.status

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norletix.go.common.global.utils.coroutines.run
import com.norletix.go.common.model.PermissionTypes
import com.norletix.go.common.session.services.SessionService
import com.norletix.go.common.ui.delegates.EventFlowEmitter
import com.norletix.go.common.ui.viewmodels.EventFlowViewModel
import com.norletix.go_app.globals.NetworkState
import com.norletix.go_app.models.work_order_status.WorkOrderStatus
import com.norletix.go_app.repositories.work_order_status.WorkOrderStatusRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class WorkOrderStatusSelectorViewModel @Inject constructor(
    private val workOrderStatusRepository: WorkOrderStatusRepository,
    sessionService: SessionService,
    savedStateHandle: SavedStateHandle,
) : ViewModel(),
    EventFlowEmitter<WorkOrderStatusSelectorViewEvent> by EventFlowViewModel() {

    /**
     * The selection is null when no "selected_status_id" was saved, and the permission is read
     * only once, at construction.
     */
    private val _state = MutableStateFlow(
        WorkOrderStatusSelectorState(
            selectedStatusId = savedStateHandle.get<Int>("selected_status_id"),
            canViewCompletedStatuses = sessionService.account.canRead(PermissionTypes.WORK_ORDERS_VIEW_COMPLETED),
        ),
    )
    /**
     * Exposed read-only, so only this class changes the state.
     */
    val state: StateFlow<WorkOrderStatusSelectorState> = _state

    init {
        // The fetch starts at creation, and nothing else in this class calls reload.
        reload()
    }

    private fun reload() {
        run(viewModelScope) {
            // Each update copies the current state, so the selection and the dirty flag survive
            // the switch to Loading and to the result.
            onStart {
                _state.update { it.copy(statuses = NetworkState.Loading()) }
            }
            work {
                _state.update {
                    it.copy(
                        statuses = NetworkState.Success(
                            workOrderStatusRepository.getWorkOrderStatuses()
                        ),
                    )
                }
            }
            // Error is given null, so no failure detail reaches the state.
            onError {
                _state.update { it.copy(statuses = NetworkState.Error(null)) }
            }
        }
    }

    fun onEvent(event: WorkOrderStatusSelectorEvent) {
        when (event) {
            is WorkOrderStatusSelectorEvent.Close -> {
                sendEvent(WorkOrderStatusSelectorViewEvent.Close)
            }

            is WorkOrderStatusSelectorEvent.SelectStatus -> {
                // formIsDirty becomes true even if the user picks the id that was already
                // selected.
                _state.update {
                    it.copy(
                        selectedStatusId = event.id,
                        formIsDirty = true,
                    )
                }
            }

            is WorkOrderStatusSelectorEvent.DoneClicked -> {
                // If the list has no data or no status has the selected id, Done carries a null
                // status. For example, a saved id of 7 that is missing from the fetched list gives
                // null.
                sendEvent(
                    WorkOrderStatusSelectorViewEvent.Done(
                        status = state.value.statuses.data?.find { status: WorkOrderStatus ->
                            status.id == _state.value.selectedStatusId
                        },
                    ),
                )
            }
        }
    }
}
