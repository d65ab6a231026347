/*
 * Models work order detail failures as a closed set of cases, so a when over Error can be
 * exhaustive. Some cases carry a message or the WorkOrderStatus involved, and three expose a
 * constant dotted key that names a nested field path.
 */
package com.norletix.go_app.features.work_orders.detail

import com.norletix.go_app.models.FormErrors
import com.norletix.go_app.models.work_order_status.WorkOrderStatus

sealed class Error {
    object LaborStartTimeAfterEndTime : Error() {
        /**
         * Declared on the object itself, unlike the companion keys below; both are read as
         * Type.key.
         */
        const val key: String = "work_order_sub_line_items.labor_time_entries.ended_at"
    }

    data class InProgress(val errorMessage: String) : Error()

    data class UnlinkedItemInProgress(val errorMessage: String) : Error() {
        companion object {
            const val key: String = "work_order_sub_line_items.labor_time_entries.base"
        }
    }

    data class LinkedItemInProgress(val errorMessage: String) : Error() {
        companion object {
            const val key: String = "work_order_line_items.work_order_labor_line_items.labor_time_entries.base"
        }
    }

    data class CustomFieldRequired(
        val label: String,
        val workOrderStatus: WorkOrderStatus
    ) : Error()

    data class WorkOrderStatusAlert(val workOrderStatus: WorkOrderStatus) : Error()

    data class RepairPriorityClassRequired(val workOrderStatus: WorkOrderStatus) : Error()

    data class WorkOrderStatusUpdateFailed(
        val errorMessage: String? = null,
        val canEdit: Boolean
    ) : Error()

    data class SaveFailed(val errorMessage: FormErrors? = null) : Error()

    data class Unknown(val errorMessage: String? = null) : Error()
    /**
     * A plain class, not a data class, so two instances are equal only by identity; nested errors
     * may themselves be MultipleErrors.
     */
    class MultipleErrors(
        val workOrderStatus: WorkOrderStatus,
        val errors: List<Error>
    ) : Error()

    object ModifyCompletedWorkOrder : Error()
    object NotStarted : Error()

    object FailedToUpdateLineItemRequiredReasonForRepair : Error()

    object FailedToUpdateLineItemRequiredCategory : Error()

}
