/*
 * Checks an edited line item against the account's rules before it is saved, reading account,
 * workOrder and editableWorkOrderLineItem from the view model. If every check passes, it emits on
 * _executeSave to trigger the save. Otherwise it rebuilds the reason-for-repair and system-group
 * sections with their errors, then publishes the full error list through _validationErrors.
 */
package com.norletix.go_app.view_models.work_order.form.line_item

import com.norletix.go.common.model.Account
import com.norletix.go_app.features.work_orders.form.line_item.WorkOrderLineItemDetailsFormBuilder
import com.norletix.go_app.globals.FormValidationError
import com.norletix.go_app.models.work_order.requireSystemGroup
import com.norletix.go_app.models.work_order.requiresReasonForRepair
import com.norletix.go_app.models.work_order_sub_line_item.WorkOrderSubLineItem

internal suspend fun WorkOrderLineItemDetailsFormViewModel.validateFormForSaveAndEmit(formBuilder: WorkOrderLineItemDetailsFormBuilder) {
    val validationErrors = mutableListOf<FormValidationError>()

    // The editing flags only shape the rebuilt sections below and play no part in deciding which
    // errors are raised.
    val disableRFREditing = account.disableReasonForRepairEditing
    val disableSystemGroupEditing = account.disableSystemAssemblyComponentEditing
    val requireReasonForRepair = workOrder.requiresReasonForRepair(account)
    val requireSystemGroup = workOrder.requireSystemGroup(account)

    if (requireReasonForRepair && editableWorkOrderLineItem.vmrsReasonForRepair == null) {
        validationErrors.add(FormValidationError.RequireReasonForRepair)
    }
    if (requireSystemGroup && editableWorkOrderLineItem.vmrsSystemGroup == null) {
        validationErrors.add(FormValidationError.RequireSystemGroup)
    }

    // This is true only when at least one sub-item of type PART has a null partLocationDetailId. A
    // null sub-item list, or a list with no parts, yields false.
    val anyPartsMissingPartLineItemLocation =
        editableWorkOrderLineItem.workOrderSubLineItems?.filter {
            it.type() == WorkOrderSubLineItem.ItemType.PART
        }?.let {
            it.isNotEmpty() && it.any { part -> part.partLocationDetailId == null }
        } ?: false

    // Raising this error needs the PARTS_KITTING feature, plus either an explicit true location
    // requirement or LIFO/FIFO enabled. A null requireLocationForPartLineItems counts as not
    // required.
    if (account.hasFeature(Account.AccountFeatures.PARTS_KITTING) && (account.requireLocationForPartLineItems == true || account.isLifoFifoEnabled()) && anyPartsMissingPartLineItemLocation) {
        validationErrors.add(FormValidationError.PartLineItemLocationsMissing)
    }

    if (validationErrors.isEmpty()) {
        _executeSave.emit(Unit)
    } else {
        validationErrors.forEach {
            // PartLineItemLocationsMissing falls into the empty else branch, so it rebuilds no
            // section and reaches the screen only through _validationErrors.
            when (it) {
                is FormValidationError.RequireReasonForRepair -> {
                    // The error instance is handed to the builder so the regenerated section is
                    // built with it.
                    val model = formBuilder.generateReasonForRepairModel(
                        editableWorkOrderLineItem,
                        disableRFREditing,
                        requireReasonForRepair,
                        serviceTask,
                        it
                    )
                    reloadSection(WorkOrderLineItemDetailsFormBuilder.FormKey.REASON_FOR_REPAIR.key, model, isReloadDividers = true)
                }
                is FormValidationError.RequireSystemGroup -> {
                    val model = formBuilder.generateSystemGroupModel(
                        editableWorkOrderLineItem,
                        disableSystemGroupEditing,
                        requireSystemGroup,
                        serviceTask,
                        it
                    )
                    reloadSection(WorkOrderLineItemDetailsFormBuilder.FormKey.SYSTEM_GROUP.key, model, isReloadDividers = true)
                }
                else -> {}
            }
        }
        // The list is published after the section reloads, in the order the checks ran.
        _validationErrors.value = validationErrors
    }
}
