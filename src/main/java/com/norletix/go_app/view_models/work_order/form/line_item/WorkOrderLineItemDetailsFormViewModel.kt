/*
 * Form state lives in editableWorkOrderLineItem, which the handlers edit in place before redrawing
 * only the affected sections through reloadSection. formData rebuilds the whole list whenever
 * refetchForm is set, after reading the service task and the open-issue flag again. One-shot
 * LiveData events, plus the executeSave and validationErrors flows, carry results to the view, and
 * the editing handlers set didEditForm once they have changed something. A service task change
 * runs through run(viewModelScope) as start, work, complete and error steps. Adding a part may
 * also fetch warranty opportunities when the feature flag is on.
 */
package com.norletix.go_app.view_models.work_order.form.line_item

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.norletix.go.common.global.utils.coroutines.run
import com.norletix.go.common.model.Account
import com.norletix.go.common.model.Selectable
import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.R
import com.norletix.go_app.extensions.makeSafeApiRequest
import com.norletix.go_app.features.partWarrantyOpportunity.domain.PartWarrantyOpportunity
import com.norletix.go_app.features.partWarrantyOpportunity.domain.usecase.GetPartWarrantyOpportunities
import com.norletix.go_app.features.work_orders.form.WorkOrderFormBuilder
import com.norletix.go_app.features.work_orders.form.line_item.WorkOrderLineItemDetailsFormBuilder
import com.norletix.go_app.features.work_orders.form.line_item.WorkOrderLineItemDetailsFormBuilder.FormKey
import com.norletix.go_app.globals.FormValidationError
import com.norletix.go_app.globals.NetworkState
import com.norletix.go_app.models.Event
import com.norletix.go_app.models.SingularEvent
import com.norletix.go_app.models.contact.Contact
import com.norletix.go_app.models.issue.Issue
import com.norletix.go_app.models.part.Part
import com.norletix.go_app.models.service_reminder.ServiceReminder
import com.norletix.go_app.models.service_task.ServiceTask
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.models.vmrs.VmrsAssembly
import com.norletix.go_app.models.vmrs.VmrsComponent
import com.norletix.go_app.models.vmrs.VmrsReasonForRepair
import com.norletix.go_app.models.vmrs.VmrsSystem
import com.norletix.go_app.models.vmrs.VmrsSystemGroup
import com.norletix.go_app.models.work_order.WorkOrder
import com.norletix.go_app.models.work_order.requireSystemGroup
import com.norletix.go_app.models.work_order.requiresReasonForRepair
import com.norletix.go_app.models.work_order_line_item.WorkOrderLineItem
import com.norletix.go_app.models.work_order_sub_line_item.InventorySet
import com.norletix.go_app.models.work_order_sub_line_item.WorkOrderSubLineItem
import com.norletix.go_app.repositories.custom_field.CustomFieldRepository
import com.norletix.go_app.repositories.issue.IssueRepository
import com.norletix.go_app.repositories.part.PartRepository
import com.norletix.go_app.repositories.service_reminder.ServiceReminderRepository
import com.norletix.go_app.repositories.service_task.ServiceTaskRepository
import com.norletix.go_app.view_models.ListDataFormViewModel
import com.norletix.go_app.view_models.work_order.WorkOrderViewModel
import com.norletix.go_app.views.list.form.ListData
import java.util.UUID
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * The form for one work order line item (its service task, labor and parts, resolved issues,
 * notes and VMRS categorization). Edits go to a copy of the line item; the fragment hands the
 * copy back to the work order form when executeSave fires. ValidateFormForSave.kt and the
 * ServiceTaskChanged*.kt pieces beside this file act on it.
 */
class WorkOrderLineItemDetailsFormViewModel(
    val workOrder: WorkOrder,
    val account: Account,
    private val originalWorkOrderLineItem: WorkOrderLineItem,
    private val asset: Vehicle?,
    private val isNew: Boolean,
    customFieldRepository: CustomFieldRepository,
    internal val issueRepository: IssueRepository,
    internal val serviceReminderRepository: ServiceReminderRepository,
    internal val serviceTaskRepository: ServiceTaskRepository,
    private val shouldParseQuantityPrice: Boolean,
    internal val partRepository: PartRepository,
    private val getPartWarrantyOpportunities: GetPartWarrantyOpportunities,
    private val partWarrantyOpportunitiesFeatureFlagEnabled: Boolean,
) : ListDataFormViewModel(customFieldRepository) {

    /**
     * isNew is also passed as canChangeService in buildForm, so only a new line item lets the
     * service be changed.
     */
    override val isNewEntry: Boolean = isNew

    // Sub line items are copied one level deep, so edits never reach the caller's line item.
    internal var editableWorkOrderLineItem: WorkOrderLineItem = originalWorkOrderLineItem.copy(
        workOrderSubLineItems = originalWorkOrderLineItem.workOrderSubLineItems?.map { it.copy() },
    )

    // The line item's service task, loaded with the form; it gives the VMRS defaults and the
    // expected labor hours.
    internal var serviceTask: ServiceTask? = null
    // No reminder is looked up for a line item here, so the schedule row stays hidden.
    private var serviceReminder: ServiceReminder? = null
    /**
     * Set on every full build from the asset's issues and by deleteIssue from its argument; it is
     * false when there is no asset.
     */
    private var hasOpenIssues: Boolean = false
    /**
     * Null until a part is added with the warranty flag on; each successful lookup appends to it,
     * and both full builds and sub line item reloads read it.
     */
    private var warrantyOpportunities: List<PartWarrantyOpportunity>? = null

    internal val _activityInProgress = MutableLiveData(false)
    val activityInProgress: LiveData<Boolean> = _activityInProgress

    internal val _showToast = MutableLiveData<SingularEvent<UiText>>()
    val showToast: LiveData<SingularEvent<UiText>> = _showToast

    private val _changeWorkOrderLineItem = MutableLiveData<SingularEvent<Unit>>()
    val changeWorkOrderLineItem: LiveData<SingularEvent<Unit>> = _changeWorkOrderLineItem

    private val _deleteSelected = MutableLiveData<Event<Boolean>>()
    val deleteSelected: LiveData<Event<Boolean>> = _deleteSelected

    private val _workOrderSubLineItemAdded = MutableLiveData<Event<WorkOrderSubLineItem>>()
    val workOrderSubLineItemAdded: LiveData<Event<WorkOrderSubLineItem>> = _workOrderSubLineItemAdded

    private val _inventorySetAdded = MutableLiveData<Event<InventorySet>>()
    val inventorySetAdded: LiveData<Event<InventorySet>> = _inventorySetAdded

    private val _showCategorizationPopup = MutableLiveData<SingularEvent<String>>()
    val showCategorizationPopup: LiveData<SingularEvent<String>> = _showCategorizationPopup

    /**
     * A MutableSharedFlow with no replay: an emit with no collector is lost, and with collectors
     * it waits until they have received it.
     */
    internal val _executeSave = MutableSharedFlow<Unit>()
    val executeSave: SharedFlow<Unit> = _executeSave.asSharedFlow()

    /**
     * buildForm reads this, so each full rebuild shows the current errors.
     */
    internal val _validationErrors = MutableStateFlow<List<FormValidationError>>(emptyList())
    val validationErrors: StateFlow<List<FormValidationError>> = _validationErrors.asStateFlow()

    /**
     * Built once with the account; every section model, for both full builds and single reloads,
     * comes from it.
     */
    private val formBuilder = WorkOrderLineItemDetailsFormBuilder(account)

    /**
     * Each value rebuilds the whole form; the service task, its reminder and the vehicle's open
     * issues are read again on every build.
     */
    internal val refetchForm = MutableLiveData(editableWorkOrderLineItem)
    /**
     * refetchForm starts out holding the editable line item, so the first observer triggers a full
     * load; of the emitted line item only itemId is read, and buildForm uses
     * editableWorkOrderLineItem itself.
     */
    val formData: LiveData<NetworkState<List<ListData>>> = refetchForm.switchMap { lineItem ->
        makeSafeApiRequest {
            // With no itemId the service task becomes null, which leaves expectedLaborHours null
            // in the built form.
            serviceTask = lineItem.itemId?.let { serviceTaskRepository.get(it) }
            // No asset or no asset id means no lookup, and the flag is false.
            hasOpenIssues = asset?.id?.let { issueRepository.hasOpenIssues(it) } ?: false
            // The result is kept in the inherited form list before being returned, so later
            // reloadSection calls patch this list.
            form = buildForm().toMutableList()
            form
        }
    }

    /**
     * Reads the view model's current fields rather than parameters, so serviceTask, hasOpenIssues
     * and warrantyOpportunities must be set before it is called.
     */
    private fun buildForm(): List<ListData> = formBuilder.buildForm(
        account = account,
        workOrder = workOrder,
        workOrderLineItem = editableWorkOrderLineItem,
        serviceTask = serviceTask,
        serviceReminder = serviceReminder,
        vehicle = asset,
        hasOpenIssues = hasOpenIssues,
        errors = validationErrors.value,
        expectedLaborHours = expectedLaborHours(),
        isAdvancedInventoryValuationEnabled = shouldParseQuantityPrice,
        canChangeService = isNew,
        warrantyOpportunities = warrantyOpportunities,
    )

    // The service task's expected duration is given in seconds; the form shows hours.
    private fun expectedLaborHours(): Double? = serviceTask?.expectedDurationInSeconds?.let { it / 3600.0 }

    fun workOrder(): WorkOrder = workOrder

    fun account(): Account = account

    fun workOrderLineItem(): WorkOrderLineItem = editableWorkOrderLineItem

    fun originalWorkOrderLineItem(): WorkOrderLineItem = originalWorkOrderLineItem

    fun subtaskLineItems(): List<WorkOrderLineItem> = editableWorkOrderLineItem.subtasks

    override fun reloadSection(formKey: String, listData: ListData, isReloadDividers: Boolean) {
        super.reloadSection(formKey, listData, isReloadDividers)
    }

    /**
     * Rebuilds the parts and labor rows and then the subtotal, both from the current line item;
     * expected labor is passed in hours, so for example a task of 5400 seconds gives 1.5.
     */
    private fun reloadSubLineItems() {
        reloadSection(
            FormKey.SUB_LINE_ITEMS.key,
            formBuilder.generateSubLineItemModel(
                editableWorkOrderLineItem,
                asset,
                expectedLaborHours(),
                shouldParseQuantityPrice,
                warrantyOpportunities.orEmpty(),
            ),
            true,
        )
        reloadSection(FormKey.SUBTOTAL.key, formBuilder.generateSubtotalModel(editableWorkOrderLineItem), true)
    }

    /**
     * Any single VMRS choice rebuilds all five categorization rows, each from the whole line item.
     */
    private fun reloadCategorization() {
        // Reason for repair and system group also take the service task and the account's editing
        // lock and required rules.
        reloadSection(
            FormKey.REASON_FOR_REPAIR.key,
            formBuilder.generateReasonForRepairModel(
                editableWorkOrderLineItem,
                account.disableReasonForRepairEditing,
                workOrder.requiresReasonForRepair(account),
                serviceTask,
            ),
            true,
        )
        reloadSection(
            FormKey.SYSTEM_GROUP.key,
            formBuilder.generateSystemGroupModel(
                editableWorkOrderLineItem,
                account.disableSystemAssemblyComponentEditing,
                workOrder.requireSystemGroup(account),
                serviceTask,
            ),
            true,
        )
        reloadSection(FormKey.SYSTEM.key, formBuilder.generateSystemModel(editableWorkOrderLineItem, account), true)
        reloadSection(FormKey.ASSEMBLY.key, formBuilder.generateAssemblyModel(editableWorkOrderLineItem, account), true)
        reloadSection(FormKey.COMPONENT.key, formBuilder.generateComponentModel(editableWorkOrderLineItem, account), true)
    }

    /**
     * The option to create an issue needs an asset that allows issue creation; with no asset it is
     * off.
     */
    private fun reloadResolvedIssues() {
        reloadSection(
            FormKey.RESOLVED_ISSUES.key,
            formBuilder.generateResolvedIssuesModel(
                editableWorkOrderLineItem.issues,
                hasOpenIssues,
                asset?.canCreate(com.norletix.go.common.model.PermissionTypes.ISSUES) ?: false,
            ),
            true,
        )
    }

    /**
     * Keys other than the five VMRS rows fall through to the parent's popover handling.
     */
    fun dropdownInputSelected(key: String) {
        // Every VMRS dropdown opens the one categorization selector at that level.
        when (key) {
            FormKey.REASON_FOR_REPAIR.key,
            FormKey.SYSTEM_GROUP.key,
            FormKey.SYSTEM.key,
            FormKey.ASSEMBLY.key,
            FormKey.COMPONENT.key,
            -> _showCategorizationPopup.value = SingularEvent(key)
            else -> popoverInputSelected(key)
        }
    }

    /**
     * Only the notes key is stored, yet any key marks the form as edited; a value that is not a
     * String, such as 42, sets the description to null.
     */
    fun valueUpdated(key: String, value: Any?, reloadSection: Boolean = true) {
        when (key) {
            FormKey.NOTES.key -> {
                editableWorkOrderLineItem.description = value as? String
                // Passing false stores the text without redrawing the notes section.
                if (reloadSection) {
                    reloadSection(FormKey.NOTES.key, formBuilder.generateNotesModel(editableWorkOrderLineItem.description), true)
                }
            }
            else -> {}
        }
        didEditForm = true
    }

    /**
     * Only emits an event; removing the line item is left to whoever observes deleteSelected.
     */
    fun delete() {
        // Parts already on the line item go through the parts modification check first.
        _deleteSelected.value = Event(!editableWorkOrderLineItem.partsSubLineItems().isNullOrEmpty())
    }

    fun changeButtonPressed() {
        _changeWorkOrderLineItem.value = SingularEvent(Unit)
    }

    /**
     * Because these are as? casts, a selection of another type sets that VMRS level and its id to
     * null; unmatched keys only mark the form as edited.
     */
    fun onItemSelected(key: String, selectedItem: Selectable?) {
        when (key) {
            // A contact becomes a labor sub line item and a part becomes a part sub line item; any
            // other type is ignored.
            FormKey.SUB_LINE_ITEMS.key -> when (selectedItem) {
                is Contact -> subLineItemAdded(WorkOrderSubLineItem.createFromLabor(selectedItem, editableWorkOrderLineItem))
                is Part -> subLineItemAdded(WorkOrderSubLineItem.createFromPart(selectedItem, editableWorkOrderLineItem))
                else -> {}
            }
            // This key comes from the work order form's builder, not from this form's keys.
            WorkOrderFormBuilder.FormKey.LINE_ITEMS.key -> (selectedItem as? ServiceTask)?.let { serviceTaskChanged(it) }
            FormKey.REASON_FOR_REPAIR.key -> {
                val reasonForRepair = selectedItem as? VmrsReasonForRepair
                // The object and its id are set together so that both stay in step.
                editableWorkOrderLineItem.vmrsReasonForRepair = reasonForRepair
                editableWorkOrderLineItem.vmrsReasonForRepairId = reasonForRepair?.id
                reloadCategorization()
            }
            FormKey.SYSTEM_GROUP.key -> {
                val systemGroup = selectedItem as? VmrsSystemGroup
                editableWorkOrderLineItem.vmrsSystemGroup = systemGroup
                editableWorkOrderLineItem.vmrsSystemGroupId = systemGroup?.id
                reloadCategorization()
            }
            FormKey.SYSTEM.key -> {
                val system = selectedItem as? VmrsSystem
                editableWorkOrderLineItem.vmrsSystem = system
                editableWorkOrderLineItem.vmrsSystemId = system?.id
                reloadCategorization()
            }
            FormKey.ASSEMBLY.key -> {
                val assembly = selectedItem as? VmrsAssembly
                editableWorkOrderLineItem.vmrsAssembly = assembly
                editableWorkOrderLineItem.vmrsAssemblyId = assembly?.id
                reloadCategorization()
            }
            FormKey.COMPONENT.key -> {
                val component = selectedItem as? VmrsComponent
                editableWorkOrderLineItem.vmrsComponent = component
                editableWorkOrderLineItem.vmrsComponentId = component?.id
                reloadCategorization()
            }
            else -> {}
        }
        didEditForm = true
    }

    fun itemsSelected(key: String, selectedItems: List<Selectable>) {
        // The selection replaces the whole issue list; issueIds keeps only the ids that exist, so
        // issues with ids 4, null and 4 give {4}.
        if (key == FormKey.RESOLVED_ISSUES.key) {
            val issues = selectedItems.filterIsInstance<Issue>()
            editableWorkOrderLineItem.issues = issues
            editableWorkOrderLineItem.issueIds = issues.mapNotNull { it.id }.toSet()
            reloadResolvedIssues()
            didEditForm = true
        }
    }

    /**
     * An issue created from the form is added to the resolved issues at once.
     */
    fun newSelectableItemSaved(selectableItem: Selectable) {
        // A saved item that is not an issue is ignored.
        val issue = selectableItem as? Issue ?: return
        // Goes through itemsSelected so the ids, the section and the edited flag all update
        // together.
        itemsSelected(FormKey.RESOLVED_ISSUES.key, editableWorkOrderLineItem.issues.orEmpty() + issue)
    }

    fun deleteIssue(issue: Issue, shouldShowCreateALink: Boolean) {
        // The caller decides whether the create link shows again; the flag is not worked out from
        // the remaining issues.
        hasOpenIssues = shouldShowCreateALink
        // Removal is by id, so every issue sharing that id goes; an issue with a null id removes
        // all issues that have no id.
        val issues = editableWorkOrderLineItem.issues.orEmpty().filter { it.id != issue.id }
        editableWorkOrderLineItem.issues = issues
        editableWorkOrderLineItem.issueIds = issues.mapNotNull { it.id }.toSet()
        reloadResolvedIssues()
        didEditForm = true
    }

    /**
     * Runs the check beside this file in viewModelScope; any throwable goes to
     * logValidateFormForSaveError instead of reaching the caller.
     */
    fun validateFormForSave() {
        viewModelScope.launch {
            try {
                validateFormForSaveAndEmit(formBuilder)
            } catch (throwable: Throwable) {
                logValidateFormForSaveError(throwable)
            }
        }
    }

    /**
     * The item is written into the line item first, so the total and the redraw both see the new
     * values.
     */
    fun workOrderSubLineItemUpdated(workOrderSubLineItem: WorkOrderSubLineItem) {
        editableWorkOrderLineItem.updateSubLineItem(workOrderSubLineItem)
        editableWorkOrderLineItem.refreshTotalFromSubLineItems(workOrderSubLineItem)
        reloadSubLineItems()
        didEditForm = true
    }

    fun workOrderInventorySetUpdated(workOrderSubLineItems: List<WorkOrderSubLineItem>) {
        // Items of the set that are no longer in it are dropped; the rest are stored as given.
        val groupKey = workOrderSubLineItems.firstOrNull()?.groupKey ?: return
        // The ids in the update form the set's new membership; for example, a set holding 1, 2 and
        // 3 that is updated with 1 and 3 loses 2, while items of other groups stay.
        val kept = workOrderSubLineItems.map { it.id }.toSet()
        editableWorkOrderLineItem.workOrderSubLineItems = editableWorkOrderLineItem.workOrderSubLineItems
            ?.filterNot { it.groupKey == groupKey && it.id !in kept }
        workOrderSubLineItems.forEach { editableWorkOrderLineItem.updateSubLineItem(it) }
        // The total is recomputed over all sub line items once the set has changed.
        editableWorkOrderLineItem.refreshTotalFromSubLineItems()
        reloadSubLineItems()
        didEditForm = true
    }

    fun deleteWorkOrderSubLineItem(workOrderSubLineItem: WorkOrderSubLineItem) {
        // Removal is by id; an item with a null id removes every sub line item that has no id.
        editableWorkOrderLineItem.workOrderSubLineItems =
            editableWorkOrderLineItem.workOrderSubLineItems?.filterNot { it.id == workOrderSubLineItem.id }
        editableWorkOrderLineItem.refreshTotalFromSubLineItems()
        reloadSubLineItems()
        didEditForm = true
    }

    /**
     * The sub line item now belongs to no line item: it leaves this one.
     */
    fun unlinkServiceTask(unlinkServiceTask: WorkOrderViewModel.TaskItem.ServiceTaskUnlinked) {
        deleteWorkOrderSubLineItem(unlinkServiceTask.subLineItem)
    }

    /**
     * The sub line item moved to another line item: it leaves this one unless this is the line
     * item it moved to.
     */
    fun changeServiceTaskLink(linkedServiceTaskChanged: WorkOrderViewModel.TaskItem.LinkedServiceTaskChanged) {
        // Compared by line item id; when both ids are null, the sub line item stays.
        if (linkedServiceTaskChanged.linkedLineItem.id != editableWorkOrderLineItem.id) {
            deleteWorkOrderSubLineItem(linkedServiceTaskChanged.subLineItem)
        }
    }

    /**
     * A part becomes an inventory set when the account values inventory (LIFO/FIFO or average
     * cost) and advanced valuation is on; labor and every other case stay single sub line items.
     */
    private fun subLineItemAdded(workOrderSubLineItem: WorkOrderSubLineItem) {
        val isPart = workOrderSubLineItem.itemType == WorkOrderSubLineItem.ItemType.PART.itemType
        if ((account.isLifoFifoEnabled() || account.isAverageCostEnabled()) && shouldParseQuantityPrice && isPart) {
            // A fresh random groupKey ties the set's items together, so
            // workOrderInventorySetUpdated can find and prune them later.
            workOrderSubLineItem.groupKey = UUID.randomUUID().toString()
            _inventorySetAdded.value = Event(InventorySet.from(workOrderSubLineItem))
        } else {
            _workOrderSubLineItemAdded.value = Event(workOrderSubLineItem)
        }
        // The warranty lookup runs for parts whichever branch above they took.
        if (isPart && partWarrantyOpportunitiesFeatureFlagEnabled) {
            loadWarrantyOpportunities(workOrderSubLineItem)
        }
    }

    private fun loadWarrantyOpportunities(workOrderSubLineItem: WorkOrderSubLineItem) {
        // A lookup needs both a part id and a vehicle id; without either one, nothing is fetched.
        val partId = workOrderSubLineItem.itemId ?: return
        val vehicleId = asset?.id ?: return
        viewModelScope.launch {
            // Results for several parts accumulate, and a failure is only logged, leaving the list
            // as it was; no section is reloaded here, so new results appear on the next sub line
            // item reload or full build.
            getPartWarrantyOpportunities(partId, vehicleId, workOrder.id)
                .onSuccess { warrantyOpportunities = warrantyOpportunities.orEmpty() + it }
                .onFailure { Timber.e(it) }
        }
    }

    /**
     * Each step wraps this view model in a new helper; onError logs, clears progress as onComplete
     * does, and then shows the load error.
     */
    private fun serviceTaskChanged(serviceTask: ServiceTask) {
        run(viewModelScope) {
            onStart { ServiceTaskChangedSetProgress(this@WorkOrderLineItemDetailsFormViewModel).run() }
            work { ServiceTaskChangeUpdate(this@WorkOrderLineItemDetailsFormViewModel, serviceTask).run() }
            onComplete { ServiceTaskChangedClearProgress(this@WorkOrderLineItemDetailsFormViewModel).run() }
            onError {
                Timber.e(it)
                ServiceTaskChangedClearProgress(this@WorkOrderLineItemDetailsFormViewModel).run()
                ServiceTaskChangedShowLoadError(this@WorkOrderLineItemDetailsFormViewModel).run()
            }
        }
    }
}
