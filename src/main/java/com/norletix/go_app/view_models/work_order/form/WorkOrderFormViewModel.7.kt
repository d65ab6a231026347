package com.norletix.go_app.view_models.work_order.form

import com.norletix.go.common.model.Account
import com.norletix.go_app.core.domain.model.Id
import com.norletix.go_app.features.partWarrantyOpportunity.ui.model.OpportunitySelectionGroup
import com.norletix.go_app.features.work_orders.form.WorkOrderFormBuilder
import com.norletix.go_app.features.work_orders.form.WorkOrderFormLineItemViewHolder
import com.norletix.go_app.globals.FormError
import com.norletix.go_app.globals.FormValidationError
import com.norletix.go_app.models.meter_entry.MeterEntry
import com.norletix.go_app.models.notifications.AccountMembership
import com.norletix.go_app.models.service_task.ServiceTask
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.models.work_order.WorkOrder
import com.norletix.go_app.models.work_order.requireSystemGroup
import com.norletix.go_app.models.work_order.requiresReasonForRepair
import com.norletix.go_app.view_models.MeterableFormViewModel
import com.norletix.go_app.view_models.work_order.WorkOrderViewModel
import com.norletix.go_app.view_models.work_order.useCase.applyPartWarrantyOpportunities
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class WorkOrderFormViewModel : MeterableFormViewModel() {

    enum class Action {
        DELETE,
        UNLINK_LINE_ITEM,
        UPDATE
    }

    private var formErrors: List<FormError>? = null
    private var vehicle: Vehicle? = null
    private val _formValidationErrors = MutableStateFlow<Map<Id, List<FormValidationError>>>(emptyMap())
    private val vmrsValidationErrors: StateFlow<Map<Id, List<FormValidationError>>> =
        _formValidationErrors.asStateFlow()

    private var selectedTab: WorkOrderFormLineItemViewHolder.Tab? = null

    lateinit var account: Account
    lateinit var editableWorkOrder: WorkOrder

    fun shouldPreventAddingServiceTaskParts(serviceTask: ServiceTask): Boolean {
        // True only when all three hold. A null migration flag or a null parts list counts as
        // false.
        return account.hasFeature(Account.AccountFeatures.PARTS_KITTING) &&
            editableWorkOrder.createdBeforeInventoryValuationMigration == true &&
            serviceTask.serviceTaskParts?.isNotEmpty() == true
    }

    fun unlinkServiceTask(unlinkServiceTask: WorkOrderViewModel.TaskItem.ServiceTaskUnlinked) {
        updateWorkOrderSubLineItem(unlinkServiceTask.subLineItem, Action.UNLINK_LINE_ITEM)
    }

    override fun updateMeterValue(
        formKey: String,
        value: Double?,
        isVoid: Boolean,
        reloadSection: Boolean,
    ) {
        // Form keys other than the two meter keys produce no model and no reload.
        val model = when (formKey) {
            WorkOrderFormBuilder.FormKey.METER_ENTRY.key -> {
                // Start with an empty entry if there is none yet
                if (editableWorkOrder.startingMeterEntry == null) {
                    editableWorkOrder.startingMeterEntry = MeterEntry()
                }
                // Value and void are written after the entry is ensured, so a null value still
                // leaves an entry in place.
                editableWorkOrder.startingMeterEntry?.value = value
                editableWorkOrder.startingMeterEntry?.void = isVoid
                formBuilder.generateMeterEntryModel(
                    editableWorkOrder.startingMeterEntry,
                    vehicle,
                    secondary = false,
                    formErrors = formErrors,
                )
            }

            WorkOrderFormBuilder.FormKey.SECONDARY_METER_ENTRY.key -> {
                // Start with an empty entry if there is none yet
                if (editableWorkOrder.startingSecondaryMeterEntry == null) {
                    // The secondary entry is created with meterableId "secondary". The primary one
                    // is created with defaults.
                    editableWorkOrder.startingSecondaryMeterEntry = MeterEntry(meterableId = "secondary")
                }
                editableWorkOrder.startingSecondaryMeterEntry?.value = value
                editableWorkOrder.startingSecondaryMeterEntry?.void = isVoid
                formBuilder.generateMeterEntryModel(
                    editableWorkOrder.startingSecondaryMeterEntry,
                    vehicle,
                    secondary = true,
                    formErrors = formErrors,
                )
            }
            else -> null
        }
        model?.let {
            reloadSection(formKey = formKey, model = it, shouldRefreshForm = reloadSection)
        }
    }

    fun updateMeterVoidState(
        formKey: String,
        isVoid: Boolean,
        reloadSection: Boolean,
    ) {
        val model = when (formKey) {
            WorkOrderFormBuilder.FormKey.METER_ENTRY.key -> {
                // Start with an empty entry if there is none yet
                if (editableWorkOrder.startingMeterEntry == null) {
                    editableWorkOrder.startingMeterEntry = MeterEntry()
                }
                // Only the void flag changes here. Any existing value is kept.
                editableWorkOrder.startingMeterEntry?.void = isVoid
                formBuilder.generateMeterEntryModel(
                    editableWorkOrder.startingMeterEntry,
                    vehicle,
                    secondary = false,
                    formErrors = formErrors,
                )
            }

            WorkOrderFormBuilder.FormKey.SECONDARY_METER_ENTRY.key -> {
                // Start with an empty entry if there is none yet
                if (editableWorkOrder.startingSecondaryMeterEntry == null) {
                    editableWorkOrder.startingSecondaryMeterEntry = MeterEntry(meterableId = "secondary")
                }
                editableWorkOrder.startingSecondaryMeterEntry?.void = isVoid
                formBuilder.generateMeterEntryModel(
                    editableWorkOrder.startingSecondaryMeterEntry,
                    vehicle,
                    secondary = true,
                    formErrors = formErrors,
                )
            }
            else -> null
        }
        model?.let { reloadSection(formKey = formKey, model = it, shouldRefreshForm = reloadSection) }
    }

    fun updatePartWarranties(selectedOpportunities: List<OpportunitySelectionGroup>) {
        reloadForm(editableWorkOrder.applyPartWarrantyOpportunities(selectedOpportunities))
    }

    fun updateUsersToNotify(usersToNotify: List<Int>) {
        // An id passes only when the reminder's membership list exists and holds no active entry
        // with that id. If the reminder or its list is null, the chain yields null, and null ==
        // false is false, so every id is dropped. An id whose only entry is marked destroyed
        // passes and gets a fresh entry.
        val selectedAccountMembershipIds = usersToNotify.filter { accountMembershipId ->
            // Keep only ids that are not already active members of the reminder
            editableWorkOrder.notificationReminder?.notificationReminderAccountMemberships
                ?.filter { it.destroy == false || it.destroy == null }
                ?.map { it.accountMembershipId }
                ?.contains(accountMembershipId) == false
        }.map { accountMembershipId ->
            // Map them into Account Memberships
            AccountMembership(accountMembershipId = accountMembershipId)
        }

        // Ids of existing memberships that are no longer selected.
        val accountMembershipIds = (
            editableWorkOrder.notificationReminder?.notificationReminderAccountMemberships?.map {
                it.accountMembershipId
            }
                ?.subtract(usersToNotify.toSet())
            ) ?: emptyList()

        // Add the newly selected memberships and mark the de-selected ones for removal
        val newAccountMemberships = (
            editableWorkOrder.notificationReminder?.notificationReminderAccountMemberships ?: emptyList()
            ).plus(selectedAccountMembershipIds).map {
            // Appended entries never match here, because their ids come from the current
            // selection. Example: existing 1 and 2, selection 2 and 3 gives entries 1 (destroy =
            // true), 2, and a new 3.
            if (it.accountMembershipId in accountMembershipIds) {
                it.copy(destroy = true)
            } else {
                it
            }
        }

        // When there is no reminder, copy() is skipped and the computed memberships are discarded.
        editableWorkOrder.notificationReminder = editableWorkOrder.notificationReminder?.copy(
            notificationReminderAccountMemberships = newAccountMemberships,
        )

        // Reload the form.
        reloadForm(editableWorkOrder)
    }

    fun validateFormForSave() {
        // Check line item validations
        val validationErrorsMap = mutableMapOf<Id, MutableList<FormValidationError>>()

        // A null line item list adds no line item errors.
        val lineItems = editableWorkOrder.lineItems()
        lineItems?.forEach { lineItem ->
            val shouldRequireReasonForRepair = editableWorkOrder.requiresReasonForRepair(account)
            val shouldRequireSystemGroup = editableWorkOrder.requireSystemGroup(account)

            // Gather Reason for Repair Errors
            if (shouldRequireReasonForRepair && lineItem.vmrsReasonForRepair == null) {
                validationErrorsMap.getOrPut(lineItem.id) { mutableListOf() }.add(
                    FormValidationError.RequireReasonForRepair,
                )
            }

            // Gather System Group Errors
            if (shouldRequireSystemGroup && lineItem.vmrsSystemGroup == null) {
                validationErrorsMap.getOrPut(lineItem.id) { mutableListOf() }.add(FormValidationError.RequireSystemGroup)
            }
        }

        // If notifications reminder is active, then at least one invitee must be selected
        if (editableWorkOrder.notificationReminder != null && editableWorkOrder.notificationReminder?.destroy != true) {
            // all() on an empty list is true, so a reminder with no memberships counts as having
            // no invitees. A null list yields false, so no error is raised.
            val allDestroyed = editableWorkOrder.notificationReminder?.notificationReminderAccountMemberships?.all {
                it.destroy == true
            } ?: false

            if (allDestroyed) {
                // A new local id keys this error because it belongs to no line item.
                Id.LocalId().let {
                    validationErrorsMap.getOrPut(it) { mutableListOf() }.add(FormValidationError.UsersToNotifyEmpty)
                }
            }
        }

        // Save or update validations
        if (validationErrorsMap.isEmpty()) {
            save()
        } else {
            // This must be set before generating the model, which reads
            // vmrsValidationErrors.value.
            _formValidationErrors.value = validationErrorsMap
            reloadSection(
                WorkOrderFormBuilder.FormKey.LINE_ITEMS.key,
                formBuilder.generateLineItemModel(
                    editableWorkOrder,
                    vehicle,
                    showPartWarrantyOpportunities,
                    selectedOpportunities,
                    selectedTab,
                    vmrsValidationErrors.value,
                ),
                shouldRefreshForm = true,
            )
        }
    }

}
