/*
 * Keeps a working copy of one service entry line item while it is edited, and rebuilds form
 * sections from it through ServiceEntryLineItemDetailsFormBuilder. Screen callbacks such as
 * onItemSelected, valueUpdated and deleteIssue change editableLineItem, build a new model for the
 * affected section and pass it to the inherited reloadSection. A whole-form rebuild happens only
 * when refreshForm is set, which drives formData. validateFormForSave checks the VMRS fields
 * before save, and the errors it keeps in validationErrors are used by later rebuilds. Results
 * such as save, delete and pickers reach the screen as one-shot events.
 */
package com.norletix.go_app.view_models.service_entry.form.line_item

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.norletix.go.common.model.Account
import com.norletix.go.common.model.PermissionTypes
import com.norletix.go.common.model.Selectable
import com.norletix.go_app.extensions.parseCurrency
import com.norletix.go_app.features.service_entries.form.ServiceEntryFormBuilder
import com.norletix.go_app.features.service_entries.form.line_item.ServiceEntryLineItemDetailsFormBuilder
import com.norletix.go_app.features.work_orders.form.line_item.WorkOrderLineItemDetailsFormBuilder
import com.norletix.go_app.globals.FormValidationError
import com.norletix.go_app.models.Event
import com.norletix.go_app.models.SingularEvent
import com.norletix.go_app.models.issue.Issue
import com.norletix.go_app.models.service_entry.ServiceEntry
import com.norletix.go_app.models.service_entry_line_item.ServiceEntryLineItem
import com.norletix.go_app.models.service_entry_line_item.requireSystemGroup
import com.norletix.go_app.models.service_entry_line_item.requiresReasonForRepair
import com.norletix.go_app.models.service_task.ServiceTask
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.models.vmrs.VmrsAssembly
import com.norletix.go_app.models.vmrs.VmrsComponent
import com.norletix.go_app.models.vmrs.updateReasonForRepair
import com.norletix.go_app.models.vmrs.updateVmrsAssembly
import com.norletix.go_app.models.vmrs.updateVmrsComponent
import com.norletix.go_app.models.vmrs.updateVmrsSystem
import com.norletix.go_app.models.vmrs.updateVmrsSystemGroup
import com.norletix.go_app.models.vmrs.VmrsReasonForRepair
import com.norletix.go_app.models.vmrs.VmrsSystem
import com.norletix.go_app.models.vmrs.VmrsSystemGroup
import com.norletix.go_app.repositories.custom_field.CustomFieldRepository
import com.norletix.go_app.view_models.ListDataFormViewModel
import com.norletix.go_app.view_models.SelectableForm
import com.norletix.go_app.views.list.form.BaseFormModel
import com.norletix.go_app.views.list.form.ListData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn

/**
 * The edits go to editableLineItem, made from lineItem.copy(), and not to lineItem itself;
 * hasOpenIssues and vehicle only shape the resolved-issues section.
 */
class ServiceEntryLineItemDetailsFormViewModel(
    private val serviceEntry: ServiceEntry,
    val lineItem: ServiceEntryLineItem,
    private val vehicle: Vehicle?,
    private val hasOpenIssues: Boolean,
    val account: Account,
    customFieldRepository: CustomFieldRepository,
) : ListDataFormViewModel(customFieldRepository) {

    override val isNewEntry: Boolean = true

    /**
     * Most methods change this in place, but serviceTaskSelected replaces it with a new object, so
     * code must read the property each time and not keep a reference.
     */
    private var editableLineItem = lineItem.copy()

    private val _deleteLineItem = MutableLiveData<Event<ServiceEntryLineItem>?>()
    val deleteLineItem: LiveData<Event<ServiceEntryLineItem>?> = _deleteLineItem

    /**
     * Backing field for selectServiceTask; it has the same name as the changeServiceTask()
     * function, which is the only code that posts to it.
     */
    private val changeServiceTask = MutableLiveData<Event<SelectableForm.SelectableData>?>()
    val selectServiceTask: LiveData<Event<SelectableForm.SelectableData>?> = changeServiceTask

    private val _saveLineItem = MutableLiveData<Event<ServiceEntryLineItem>?>()
    val saveLineItem: LiveData<Event<ServiceEntryLineItem>?> = _saveLineItem

    private val _selectIssues = MutableLiveData<Event<SelectableForm.SelectableData>?>()
    val selectIssues: LiveData<Event<SelectableForm.SelectableData>?> = _selectIssues

    private val deleteSelected = MutableLiveData<Event<Unit>?>()
    val showDeleteAlert: LiveData<Event<Unit>?> = deleteSelected

    /**
     * Carries the form key of the dropdown that was tapped, as passed to dropdownInputSelected.
     */
    private val _showCategorizationPopup = MutableLiveData<SingularEvent<String>>()
    val showCategorizationPopup: LiveData<SingularEvent<String>> = _showCategorizationPopup

    /**
     * Set only when validateFormForSave finds errors; buildForm and generateCategorizationModel
     * read its current value, so a later rebuild still shows them.
     */
    private val _validationErrors = MutableStateFlow<List<FormValidationError>>(emptyList())
    val validationErrors = _validationErrors.asStateFlow()

    val serviceEntryLineItem: ServiceEntryLineItem
        get() = editableLineItem

    /**
     * Every cost model generator receives the negation of this, so they get false when the entry
     * has an autoIntegrateRepairOrderId.
     */
    private val hasRoOrder : Boolean
        get() = serviceEntry.autoIntegrateRepairOrderId != null

    /**
     * Called after the subtotal is typed in directly, so the labor and parts sections are redrawn
     * next to the new subtotal.
     */
    private fun reloadLaborParts() {
        val builder = ServiceEntryLineItemDetailsFormBuilder(serviceEntry, account)
        val laborModel = builder.generateLaborModel(editableLineItem, !hasRoOrder)
        reloadSection(ServiceEntryLineItemDetailsFormBuilder.FormKey.LABOR.key, laborModel, true)
        val partsModel = builder.generatePartsModel(editableLineItem, !hasRoOrder)
        reloadSection(ServiceEntryLineItemDetailsFormBuilder.FormKey.PARTS.key, partsModel, true)
    }

    /**
     * Example: laborCost 40.0 and partsCost null give a subtotal of 40.0; when both are null the
     * subtotal becomes null, not 0.0.
     */
    private fun reloadSubtotal() {
        if (editableLineItem.laborCost != null || editableLineItem.partsCost != null) {
            editableLineItem.subtotal = (editableLineItem.laborCost ?: 0.0) + (editableLineItem.partsCost ?: 0.0)
        } else {
            editableLineItem.subtotal = null
        }

        val model = ServiceEntryLineItemDetailsFormBuilder(serviceEntry, account).generateSubtotalModel(editableLineItem, !hasRoOrder)
        reloadSection(ServiceEntryLineItemDetailsFormBuilder.FormKey.SUBTOTAL.key, model, true)
    }

    private fun serviceTaskSelected(serviceTask: ServiceTask) {
        val serviceEntryLineItems = serviceEntry.lineItems()
        // This takes the largest position among the line items that have one. With no
        // positions at all, counting starts from 0, so the task gets 1.
        val index = serviceEntryLineItems.mapNotNull { it.position }.maxOrNull()

        // The selected task and each of its subtasks take the following positions in turn.
        var position: Int = index ?: 0
        // Example: the other line items have positions 1, 3 and null, so index is 3, the task gets
        // 4 and two subtasks get 5 and 6. The assignment comes before the subtask loop so each
        // subtask links to this new object.
        editableLineItem = ServiceEntryLineItem.changeFromServiceTask(editableLineItem, serviceTask).copy(position = ++position)
        val subtasks = serviceTask.subtasks

        subtasks?.forEach { subtask ->
            ServiceEntryLineItem.createFromServiceTask(subtask).copy(position = ++position).linkToParent(editableLineItem)
        }

        // A new task can change many sections at once, so this triggers a full rebuild through
        // formData and not a single reloadSection.
        refreshForm.value = editableLineItem
    }


    /**
     * Property initializers run in declaration order, so this must follow editableLineItem and
     * precede formData, whose switchMap reads it.
     */
    private val refreshForm = MutableLiveData(editableLineItem)

    /**
     * Each refreshForm value builds the full form with the current validation errors. The result
     * is stored in the inherited form property and emitted through a fresh LiveData.
     */
    val formData: LiveData<List<ListData>> = refreshForm.switchMap {
        val builder = ServiceEntryLineItemDetailsFormBuilder(serviceEntry, account)
        form = builder.buildForm(it, vehicle, hasOpenIssues, validationErrors.value).toMutableList()
        MutableLiveData(form)
    }

    /**
     * The assembly has changed, so the component below it is cleared. The categorization models
     * are rebuilt, and each entry that is a BaseFormModel is reloaded under its own key; other
     * entries are skipped.
     */
    private fun vmrsAssemblyChanged(assembly: VmrsAssembly?) {
        val builder = ServiceEntryLineItemDetailsFormBuilder(serviceEntry, account)
        editableLineItem.updateVmrsAssembly(assembly)
        editableLineItem.updateVmrsComponent(null)
        val data = builder.generateCategorizationModel(account, editableLineItem, validationErrors.value)
        data.mapNotNull { it as? BaseFormModel }.forEach { item ->
            reloadSection(item.key, item, true)
        }
    }

    /**
     * A component sits at the bottom of the VMRS chain, so changing it clears nothing else.
     */
    private fun vmrsComponentChanged(component: VmrsComponent?) {
        val builder = ServiceEntryLineItemDetailsFormBuilder(serviceEntry, account)
        editableLineItem.updateVmrsComponent(component)
        val data = builder.generateCategorizationModel(account, editableLineItem, validationErrors.value)
        data.mapNotNull { it as? BaseFormModel }.forEach { item ->
            reloadSection(item.key, item, true)
        }
    }

    /**
     * Reason for repair is outside the group, system, assembly and component chain, so no other
     * field is cleared.
     */
    private fun vmrsReasonForRepairChanged(reasonForRepair: VmrsReasonForRepair?) {
        val builder = ServiceEntryLineItemDetailsFormBuilder(serviceEntry, account)
        editableLineItem.updateReasonForRepair(reasonForRepair)
        val data = builder.generateCategorizationModel(account, editableLineItem, validationErrors.value)
        data.mapNotNull { it as? BaseFormModel }.forEach { item ->
            reloadSection(item.key, item, true)
        }
    }

    /**
     * Changing the system clears the assembly and component that sit below it.
     */
    private fun vmrsSystemChanged(system: VmrsSystem?) {
        val builder = ServiceEntryLineItemDetailsFormBuilder(serviceEntry, account)
        editableLineItem.updateVmrsSystem(system)
        editableLineItem.updateVmrsAssembly(null)
        editableLineItem.updateVmrsComponent(null)
        val data = builder.generateCategorizationModel(account, editableLineItem, validationErrors.value)
        data.mapNotNull { it as? BaseFormModel }.forEach { item ->
            reloadSection(item.key, item, true)
        }
    }

    /**
     * Top of the chain: a new system group clears system, assembly and component, so no lower
     * choice is left that belonged to the old group.
     */
    private fun vmrsSystemGroupChanged(systemGroup: VmrsSystemGroup?) {
        val builder = ServiceEntryLineItemDetailsFormBuilder(serviceEntry, account)
        editableLineItem.updateVmrsSystemGroup(systemGroup)
        editableLineItem.updateVmrsSystem(null)
        editableLineItem.updateVmrsAssembly(null)
        editableLineItem.updateVmrsComponent(null)
        val data = builder.generateCategorizationModel(account, editableLineItem, validationErrors.value)
        data.mapNotNull { it as? BaseFormModel }.forEach { item ->
            reloadSection(item.key, item, true)
        }
    }

    fun account(): Account {
        return account
    }

    fun canCreateServiceTask(): Boolean {
        return account.canCreate(PermissionTypes.SERVICE_TASKS)
    }

    /**
     * With no service task set, nothing is posted; otherwise the picker opens with the current
     * task as its only selection.
     */
    fun changeServiceTask() {
        editableLineItem.serviceTask?.let {
            changeServiceTask.value = Event(
                SelectableForm.SelectableData(key = ServiceEntryLineItemDetailsFormBuilder.FormKey.HEADER.key, selectedItems = arrayListOf<Selectable>(it)),
            )
        }
    }

    /**
     * Only raises showDeleteAlert; the line item is marked for destruction by deleteLineItem().
     */
    fun delete() {
        deleteSelected.value = Event(Unit)
    }

    /**
     * remove() matches by equals and removes the first match; an issue that is not in the list
     * leaves it unchanged. Null issues become an empty list. Without a vehicle the issue-create
     * permission is false.
     */
    fun deleteIssue(issue: Issue) {
        val issues = editableLineItem.issues?.toMutableList() ?: mutableListOf()
        issues.remove(issue)
        editableLineItem.issues = issues

        val model = ServiceEntryLineItemDetailsFormBuilder(serviceEntry, account).generateResolvedIssuesModel(
            editableLineItem.issues,
            hasOpenIssues,
            vehicle?.canCreate(PermissionTypes.ISSUES) ?: false,
        )
        reloadSection(ServiceEntryLineItemDetailsFormBuilder.FormKey.RESOLVED_ISSUES.key, model, true)
    }

    /**
     * The destroy flag is set on the working copy, which is posted through deleteLineItem and not
     * through saveLineItem.
     */
    fun deleteLineItem() {
        editableLineItem.destroy = true
        _deleteLineItem.value = Event(editableLineItem)
    }

    fun dropdownInputSelected(formKey: String) {
        _showCategorizationPopup.value = SingularEvent(formKey)
    }

    /**
     * The selectable must be an Issue, or the cast throws ClassCastException. It is forwarded as a
     * one-element list with saveData true.
     */
    fun newSelectableItemSaved(selectableItem: Selectable) {
        val issue = selectableItem as Issue
        valueUpdated(ServiceEntryFormBuilder.FormKey.RESOLVED_ISSUES.key, listOf(issue), true)
    }

    /**
     * The ServiceTask check runs before any key check. A task with the current serviceTaskId is
     * not reapplied, so positions and subtasks are not rebuilt. A null or mismatched selectable
     * turns into null through the as? casts, which clears that VMRS level. Unknown keys are
     * ignored.
     */
    fun onItemSelected(key: String, selectable: Selectable?) {
        if (selectable is ServiceTask && selectable.id != editableLineItem.serviceTaskId) {
            serviceTaskSelected(selectable)
        } else if (key == ServiceEntryLineItemDetailsFormBuilder.FormKey.REASON_FOR_REPAIR.key) {
            vmrsReasonForRepairChanged(selectable as? VmrsReasonForRepair)
        } else if (key == ServiceEntryLineItemDetailsFormBuilder.FormKey.SYSTEM_GROUP.key) {
            vmrsSystemGroupChanged(selectable as? VmrsSystemGroup)
        } else if (key == ServiceEntryLineItemDetailsFormBuilder.FormKey.SYSTEM.key) {
            vmrsSystemChanged(selectable as? VmrsSystem)
        } else if (key == ServiceEntryLineItemDetailsFormBuilder.FormKey.ASSEMBLY.key) {
            vmrsAssemblyChanged(selectable as? VmrsAssembly)
        } else if (key == ServiceEntryLineItemDetailsFormBuilder.FormKey.COMPONENT.key) {
            vmrsComponentChanged(selectable as? VmrsComponent)
        }
    }

    fun save() {
        // issueIds is rebuilt from issues just before posting; issues without an id are dropped,
        // and null issues give null issueIds.
        editableLineItem.issueIds = editableLineItem.issues?.mapNotNull { it.id }
        _saveLineItem.value = Event(editableLineItem)
    }

    fun selectIssuesSelected() {
        // Copied into an ArrayList<Selectable> for SelectableData; null issues give an empty
        // selection.
        val selectableIssues = mutableListOf<Issue>()
        editableLineItem.issues?.forEach {
            selectableIssues.add(it)
        }
        _selectIssues.value = Event(
            SelectableForm.SelectableData(key = ServiceEntryLineItemDetailsFormBuilder.FormKey.RESOLVED_ISSUES.key, selectedItems = ArrayList<Selectable>(selectableIssues)),
        )
    }

    fun validateFormForSave() {
        val builder = ServiceEntryLineItemDetailsFormBuilder(serviceEntry, account)
        // The flow body runs once when launchIn starts collecting it in viewModelScope, so the
        // checks and reloads run as a coroutine after this method returns.
        flow<Unit> {
            val validationErrors = mutableListOf<FormValidationError>()
            val disableReasonForRepairEditing = account.disableReasonForRepairEditing
            val requiresReasonForRepair = editableLineItem.requiresReasonForRepair(account)

            val disableSystemAssemblyComponentEditing = account.disableSystemAssemblyComponentEditing
            val requireSystemGroup = editableLineItem.requireSystemGroup(account)

            // Example: the account requires a reason for repair and vmrsReasonForRepair is null,
            // so RequireReasonForRepair is added; both errors can be reported in one pass.
            if (requiresReasonForRepair && editableLineItem.vmrsReasonForRepair == null) {
                validationErrors.add(FormValidationError.RequireReasonForRepair)
            }
            if (requireSystemGroup && editableLineItem.vmrsSystemGroup == null) {
                validationErrors.add(FormValidationError.RequireSystemGroup)
            }

            // save() runs only with no errors; a successful pass leaves _validationErrors as it
            // was.
            if (validationErrors.isEmpty()) {
                save()
            } else {
                // Each failing field has its section rebuilt with the error passed in, so the
                // error shows without a full form rebuild.
                validationErrors.forEach {
                    if (it is FormValidationError.RequireReasonForRepair) {
                        val reasonForRepairModel = builder.generateReasonForRepairModel(
                            editableLineItem,
                            disableReasonForRepairEditing,
                            requiresReasonForRepair,
                            it,
                        )
                        reloadSection(WorkOrderLineItemDetailsFormBuilder.FormKey.REASON_FOR_REPAIR.key, reasonForRepairModel, true)
                    } else if (it is FormValidationError.RequireSystemGroup) {
                        val systemGroupModel = builder.generateSystemGroupModel(
                            editableLineItem,
                            disableSystemAssemblyComponentEditing,
                            requireSystemGroup,
                            it,
                        )
                        reloadSection(WorkOrderLineItemDetailsFormBuilder.FormKey.SYSTEM_GROUP.key, systemGroupModel, true)
                    }
                }
                // Stored last so later categorization reloads and full rebuilds keep showing these
                // errors.
                _validationErrors.value = validationErrors
            }
        }.launchIn(viewModelScope)
    }

    fun valueUpdated(formKey: String, value: Any?, saveData: Boolean) {
        val serviceEntryLineItemDetailsFormBuilder = ServiceEntryLineItemDetailsFormBuilder(serviceEntry, account)
        var model: ListData? = null

        if (formKey == ServiceEntryLineItemDetailsFormBuilder.FormKey.LABOR.key) {
            // Non-String values give a null cost. If the parsed cost equals the current one, model
            // stays null and no section is reloaded.
            val laborCost = (value as? String)?.parseCurrency(account.currencySymbol)
            if (editableLineItem.laborCost != laborCost) {
                editableLineItem.laborCost = laborCost
                // Example: partsCost is 25.0 and laborCost becomes 40.0, so the subtotal is
                // recalculated to 65.0 and redrawn before the labor section is reloaded below.
                reloadSubtotal()
                model = serviceEntryLineItemDetailsFormBuilder.generateLaborModel(editableLineItem, !hasRoOrder)
            }
        } else if (formKey == ServiceEntryLineItemDetailsFormBuilder.FormKey.NOTES.key) {
            val description = value as? String
            // Notes are always reloaded, with no check for whether the text changed.
            editableLineItem.description = description
            model = serviceEntryLineItemDetailsFormBuilder.generateNotesModel(description)
        } else if (formKey == ServiceEntryLineItemDetailsFormBuilder.FormKey.PARTS.key) {
            val partsCost = (value as? String)?.parseCurrency(account.currencySymbol)
            if (editableLineItem.partsCost != partsCost) {
                editableLineItem.partsCost = partsCost
                reloadSubtotal()
                model = serviceEntryLineItemDetailsFormBuilder.generatePartsModel(editableLineItem, !hasRoOrder)
            }
        } else if (formKey == ServiceEntryLineItemDetailsFormBuilder.FormKey.RESOLVED_ISSUES.key) {
            // The as? cast checks only that the value is a List; because of type erasure the
            // elements are not checked. Here true is passed in place of hasOpenIssues.
            val issues = value as? List<Issue>
            editableLineItem.issues = issues
            model = serviceEntryLineItemDetailsFormBuilder.generateResolvedIssuesModel(
                issues,
                true,
                vehicle?.canCreate(PermissionTypes.ISSUES) ?: false,
            )
        } else if (formKey == ServiceEntryLineItemDetailsFormBuilder.FormKey.SUBTOTAL.key) {
            val subtotal = (value as? String)?.parseCurrency(account.currencySymbol)
            // An edited subtotal leaves laborCost and partsCost as they are; only their sections
            // are redrawn, and then the subtotal section is reloaded below.
            if (editableLineItem.subtotal != subtotal) {
                editableLineItem.subtotal = subtotal
                model = serviceEntryLineItemDetailsFormBuilder.generateSubtotalModel(editableLineItem, !hasRoOrder)
                reloadLaborParts()
            }
        }

        // The model stays null for unknown keys and for unchanged costs. This is the only reload
        // that uses the caller's saveData; the helper reloads always pass true.
        if (model != null) {
            reloadSection(formKey, model, saveData)
        }
    }
}
