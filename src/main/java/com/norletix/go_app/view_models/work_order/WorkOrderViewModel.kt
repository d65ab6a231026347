package com.norletix.go_app.view_models.work_order

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norletix.go.common.model.Account
import com.norletix.go.common.model.User
import com.norletix.go.common.session.services.SessionService
import com.norletix.go_app.models.Counts
import com.norletix.go_app.models.Filter
import com.norletix.go_app.models.service_task.ServiceTask
import com.norletix.go_app.models.work_order.WorkOrder
import com.norletix.go_app.models.work_order_line_item.WorkOrderLineItem
import com.norletix.go_app.models.work_order_sub_line_item.WorkOrderSubLineItem
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * Event hub between screens. Each public SharedFlow is a read-only view of a private
 * MutableSharedFlow, so only this class can emit.
 */
class WorkOrderViewModel @Inject constructor(private val sessionService: SessionService) : ViewModel() {
    /**
     * With default settings a MutableSharedFlow has no replay and no buffer. An event sent while
     * nobody collects is lost, and later collectors never see earlier events.
     */
    private val _reloadWorkOrder = MutableSharedFlow<Unit>()
    val reloadWorkOrder: SharedFlow<Unit> = _reloadWorkOrder
    private val createdServiceTask = MutableSharedFlow<ServiceTask>()
    val serviceTaskCreated: SharedFlow<ServiceTask> = createdServiceTask
    private val _workOrderCountsUpdated = MutableSharedFlow<Counts>()
    val workOrderCountsUpdate: SharedFlow<Counts> = _workOrderCountsUpdated
    private val _workOrderFilterUpdated = MutableSharedFlow<Filter>()
    val workOrderFilterUpdated: SharedFlow<Filter> = _workOrderFilterUpdated
    private val savedWorkOrder = MutableSharedFlow<WorkOrder>()
    val workOrderSaved: SharedFlow<WorkOrder> = savedWorkOrder
    private val selectedWorkOrder = MutableSharedFlow<WorkOrder>()
    val workOrderSelected: SharedFlow<WorkOrder> = selectedWorkOrder
    private val updatedWorkOrder = MutableSharedFlow<WorkOrder>()
    val workOrderUpdated: SharedFlow<WorkOrder> = updatedWorkOrder
    private val savedWorkOrderLineItem = MutableSharedFlow<WorkOrderLineItem>()
    val workOrderLineItemSaved: SharedFlow<WorkOrderLineItem> = savedWorkOrderLineItem
    private val changedWorkOrderLineItem = MutableSharedFlow<TaskItem.ServiceTaskChanged>()
    val workOrderLineItemChanged: SharedFlow<TaskItem.ServiceTaskChanged> = changedWorkOrderLineItem
    /**
     * Read from the session on every access rather than cached, so a changed session shows up at
     * once.
     */
    val account: Account
        get() = sessionService.account
    val user: User?
        get() = sessionService.user
    var formWorkOrder: WorkOrder? = null

    /**
     * emit suspends until every current collector has taken the value, so each sender launches in
     * viewModelScope. Events still waiting are cancelled when the ViewModel is cleared.
     */
    fun reloadWorkOrder() {
        viewModelScope.launch {
            _reloadWorkOrder.emit(Unit)
        }
    }

    fun saveWorkOrderLineItem(workOrderLineItem: WorkOrderLineItem) {
        viewModelScope.launch {
            savedWorkOrderLineItem.emit(workOrderLineItem)
        }
    }

    fun selectWorkOrder(workOrder: WorkOrder) {
        viewModelScope.launch {
            selectedWorkOrder.emit(workOrder)
        }
    }

    fun workOrderCountsUpdated(workOrderCounts: Counts) {
        viewModelScope.launch {
            _workOrderCountsUpdated.emit(workOrderCounts)
        }
    }

    fun workOrderFilterUpdated(filter: Filter) {
        viewModelScope.launch {
            _workOrderFilterUpdated.emit(filter)
        }
    }

    fun workOrderSaved(workOrder: WorkOrder) {
        viewModelScope.launch {
            savedWorkOrder.emit(workOrder)
        }
    }

    fun workOrderUpdated(workOrder: WorkOrder) {
        viewModelScope.launch {
            updatedWorkOrder.emit(workOrder)
        }
    }

    sealed class TaskItem {
        data class LinkServiceTask(val linkedLineItem: WorkOrderLineItem, val subLineItem: WorkOrderSubLineItem) : TaskItem()
        data class LinkedServiceTaskChanged(
            val previousLinkedLineItem: WorkOrderLineItem,
            val linkedLineItem: WorkOrderLineItem,
            val subLineItem: WorkOrderSubLineItem
        ) : TaskItem()
        data class ServiceTaskChanged(val previousLineItem: WorkOrderLineItem, val newLineItem: WorkOrderLineItem) : TaskItem()
        data class ServiceTaskUnlinked(val previousLinkedLineItem: WorkOrderLineItem, val subLineItem: WorkOrderSubLineItem) : TaskItem()

        companion object {
            /**
             * Classifies an edit to a sub line item by comparing its new parent line item with the
             * one it is currently linked to in workOrder. Returns null when the parent is
             * unchanged or neither side is found.
             */
            fun getTask(workOrder: WorkOrder, updatedSubLineItem: WorkOrderSubLineItem): TaskItem? {
                val updatedLineItem = workOrder.lineItems()?.find { lineItem -> lineItem.id == updatedSubLineItem.workOrderLineItemId }
                val previousSubLineItem = workOrder.linkedSubLineItems().find { subLineItem -> subLineItem.id == updatedSubLineItem.id }
                val previousLineItem = workOrder.lineItems()?.find { lineItem -> lineItem.id == previousSubLineItem?.workOrderLineItemId }
                val isLinkedLineItemTheSame = previousLineItem == updatedLineItem

                // Checked first: a sub line item with no earlier link counts as a new link,
                // whatever previousLineItem holds.
                if (updatedLineItem != null && previousSubLineItem == null) {
                    return LinkServiceTask(updatedLineItem, updatedSubLineItem)
                } else if (updatedLineItem != null && previousLineItem != null && !isLinkedLineItemTheSame) {
                    return LinkedServiceTaskChanged(previousLineItem, updatedLineItem, updatedSubLineItem)
                } else if (previousSubLineItem != null && previousLineItem != null && updatedLineItem == null) {
                    return ServiceTaskUnlinked(previousLineItem, updatedSubLineItem)
                }

                return null
            }
        }
    }
}
