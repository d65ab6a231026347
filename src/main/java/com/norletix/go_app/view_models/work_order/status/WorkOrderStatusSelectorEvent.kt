/*
 * Inputs for the status selector: confirming, choosing a status id, which may be null, and
 * closing.
 */
package com.norletix.go_app.view_models.work_order.status

sealed class WorkOrderStatusSelectorEvent {
    data object DoneClicked : WorkOrderStatusSelectorEvent()
    data class SelectStatus(val id: Int?) : WorkOrderStatusSelectorEvent()
    data object Close : WorkOrderStatusSelectorEvent()
}
