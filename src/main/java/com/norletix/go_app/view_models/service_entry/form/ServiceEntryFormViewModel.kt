/*
 * Backs the form for creating or editing a service entry. It edits a working copy,
 * editableServiceEntry, in response to UI callbacks. After each change it either rebuilds one
 * section with ServiceEntryFormBuilder and hands it to reloadSection, or posts a RefreshTrigger
 * that makes refreshForm rebuild the whole list. formData runs first: it loads the vehicle, the
 * entry, the custom fields and the open-issue flag and builds the initial form, and later calls
 * rely on the state it leaves. VMRS validation errors, keyed by line-item Id, feed every rebuild,
 * and validateFormForSave checks them before save starts the request exposed by
 * saveServiceEntryNetworkState.
 */
package com.norletix.go_app.view_models.service_entry.form

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.norletix.go.common.extensions.formatNumber
import com.norletix.go.common.extensions.parseTimeStamp
import com.norletix.go.common.featureflag.FeatureFlags
import com.norletix.go.common.model.Account
import com.norletix.go.common.model.Comment
import com.norletix.go.common.model.Document
import com.norletix.go.common.model.Image
import com.norletix.go.common.model.PermissionTypes
import com.norletix.go.common.model.Selectable
import com.norletix.go.common.model.TaxType
import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.R
import com.norletix.go_app.core.domain.model.Id
import com.norletix.go_app.extensions.addComment
import com.norletix.go_app.extensions.addDocument
import com.norletix.go_app.extensions.addImage
import com.norletix.go_app.extensions.formatToServerTimestamp
import com.norletix.go_app.extensions.getIndex
import com.norletix.go_app.extensions.makeSafeApiRequest
import com.norletix.go_app.extensions.parseCurrency
import com.norletix.go_app.extensions.parseNumber
import com.norletix.go_app.extensions.updateAttachments
import com.norletix.go_app.features.service_entries.form.ServiceEntryFormBuilder
import com.norletix.go_app.globals.FormError
import com.norletix.go_app.globals.FormValidationError
import com.norletix.go_app.models.DiscountType
import com.norletix.go_app.models.Event
import com.norletix.go_app.models.MarkupType
import com.norletix.go_app.models.SingularEvent
import com.norletix.go_app.models.WarrantyCreditsType
import com.norletix.go_app.models.custom_field.CustomField
import com.norletix.go_app.models.issue.Issue
import com.norletix.go_app.models.label.Label
import com.norletix.go_app.models.meter_entry.MeterEntry
import com.norletix.go_app.models.repair_priority_class.RepairPriorityClass
import com.norletix.go_app.models.service_entry.ServiceEntry
import com.norletix.go_app.models.service_entry_line_item.ServiceEntryLineItem
import com.norletix.go_app.models.service_entry_line_item.requireSystemGroup
import com.norletix.go_app.models.service_entry_line_item.requiresReasonForRepair
import com.norletix.go_app.models.service_task.ServiceTask
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.models.vendor.Vendor
import com.norletix.go_app.models.vmrs.VmrsAssembly
import com.norletix.go_app.models.vmrs.VmrsComponent
import com.norletix.go_app.models.vmrs.VmrsReasonForRepair
import com.norletix.go_app.models.vmrs.VmrsSystem
import com.norletix.go_app.models.vmrs.VmrsSystemGroup
import com.norletix.go_app.models.vmrs.updateReasonForRepair
import com.norletix.go_app.models.vmrs.updateVmrsAssembly
import com.norletix.go_app.models.vmrs.updateVmrsComponent
import com.norletix.go_app.models.vmrs.updateVmrsSystem
import com.norletix.go_app.models.vmrs.updateVmrsSystemGroup
import com.norletix.go_app.repositories.custom_field.CustomFieldRepository
import com.norletix.go_app.repositories.issue.IssueRepository
import com.norletix.go_app.repositories.service_entry.ServiceEntryRepository
import com.norletix.go_app.repositories.service_reminder.ServiceReminderRepository
import com.norletix.go_app.repositories.vehicle.VehicleRepository
import com.norletix.go_app.usecase.ConvertServiceRemindersToServiceEntryLineItemUseCase
import com.norletix.go_app.view_models.MeterableFormViewModel
import com.norletix.go_app.view_models.SelectableForm.SelectableData
import com.norletix.go_app.view_models.attachments.AttachmentViewModel
import com.norletix.go_app.views.form.FormBuilder
import com.norletix.go_app.views.list.form.FormSwitchViewHolder
import com.norletix.go_app.views.list.form.FormViewHolder
import com.norletix.go_app.views.list.form.ListData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import timber.log.Timber
import java.util.Date

/**
 * A null serviceEntry starts a new entry; vehicle is a var because formData may replace it with a
 * fully loaded copy, and shouldReload decides whether an existing entry is fetched again.
 */
class ServiceEntryFormViewModel(
    val serviceEntry: ServiceEntry?,
    var vehicle: Vehicle?,
    val shouldReload: Boolean,
    val account: Account,
    val serviceEntryRepository: ServiceEntryRepository,
    val issueRepository: IssueRepository,
    val vehicleRepository: VehicleRepository,
    val serviceReminderRepository: ServiceReminderRepository,
    val convertServiceRemindersToServiceEntryLineItemUseCase: ConvertServiceRemindersToServiceEntryLineItemUseCase,
    customFieldRepository: CustomFieldRepository,
    val featureFlags: FeatureFlags,
) : MeterableFormViewModel(customFieldRepository) {
    /**
     * True both when no entry is given and when the given entry has no id yet; isNewEntry returns
     * it and it is passed with every save.
     */
    private val newEntry = serviceEntry?.id == null
    /**
     * The working entry that every callback edits and save() submits: a copy() of the given entry,
     * or a fresh entry carrying the account's tax settings and the vehicle.
     */
    private var editableServiceEntry = serviceEntry?.copy() ?: ServiceEntry(
        taxSettings = account.taxSettings,
        vehicle = vehicle,
    )
    /**
     * Stays false unless formData finds the vehicle readable for issues; deleteIssue overwrites it
     * with the caller's value.
     */
    private var hasOpenIssues = false
    /**
     * Set only through refreshForm and passed into every full and meter-section build.
     */
    private var formErrors = listOf<FormError>()
    /**
     * Starts true when the entry already has a start date; the SET_START_DATE switch changes it.
     */
    private var showStartDate: Boolean = serviceEntry?.startedAt != null

    /**
     * Written by validateFormForSave and trimmed when a line item's reason for repair or system
     * group changes; every form build reads its current value.
     */
    private val _FormValidationErrors: MutableStateFlow<Map<Id, List<FormValidationError>>> = MutableStateFlow(emptyMap())
    val vmrsValidationErrors: StateFlow<Map<Id, List<FormValidationError>>> = _FormValidationErrors.asStateFlow()

    /*
        REFRESHING DATA
     */

    private val refreshTrigger = MutableLiveData<RefreshTrigger>()
    /**
     * Each new RefreshTrigger rebuilds the whole list from the trigger's snapshot plus the current
     * validation errors and formErrors, and stores it in form so later reloadSection calls edit
     * that list. Because switchMap is lazy, nothing is built while refreshForm has no active
     * observer.
     */
    val refreshForm = refreshTrigger.switchMap {
        form = ServiceEntryFormBuilder(account, featureFlags.partsLaborMarkupMvp.enabled).buildForm(
            serviceEntry = it.serviceEntry,
            vehicle = it.vehicle,
            customFields = it.customFields,
            showStartDate = it.showStartDate,
            hasOpenIssues = it.hasOpenIssues,
            validationErrors = vmrsValidationErrors.value,
            formErrors = formErrors
        ).toMutableList()

        // A new LiveData per trigger; switchMap moves observers to it.
        MutableLiveData(form)
    }

    /*
        UPDATING DATA
     */

    private val saveServiceEntry = MutableLiveData<ServiceEntry>()
    /**
     * Every value given to saveServiceEntry starts one repository save of that entry; the request
     * only runs while this LiveData is observed.
     */
    val saveServiceEntryNetworkState = saveServiceEntry.switchMap {
        serviceEntryRepository.saveServiceEntry(it, isNewEntry)
    }

    /**
     * Opens a selection screen; the SelectableData carries the form key the choice belongs to and
     * the items already chosen.
     */
    private val _selectData = MutableLiveData<SingularEvent<SelectableData>>()
    val selectData: LiveData<SingularEvent<SelectableData>>
        get() = _selectData

    /**
     * Fed only by lineItemSelected with the line item at the tapped position.
     */
    private val _showLineItemForm = MutableLiveData<Event<ServiceEntryLineItem>>()
    val showLineLineItemForm: LiveData<Event<ServiceEntryLineItem>>
        get() = _showLineItemForm

    /**
     * Set through postValue by addServiceReminders, so it can be written from any thread.
     */
    private val _activityInProgress = MutableLiveData<Boolean>()
    val activityInProgress: LiveData<Boolean>
        get() = _activityInProgress

    /**
     * Used by addServiceReminders to report a failed reminder load.
     */
    private val _showToast = MutableLiveData<SingularEvent<UiText>>()
    val showToast: LiveData<SingularEvent<UiText>>
        get() = _showToast

    /*
        OVERRIDES
     */

    override val isNewEntry: Boolean
        get() = newEntry

    /**
     * Order matters: the vehicle is loaded first because the permission checks below read it, the
     * entry is reloaded before the form is built from it, and customFields is stored so that later
     * RefreshTriggers reuse it.
     */
    val formData = makeSafeApiRequest {
        // A vehicle without permissions is fetched again by id; if there is no vehicle or no id at
        // all, the block throws IllegalStateException.
        if (vehicle?.permissions == null) {
            vehicle = vehicleRepository.getVehicle(vehicle?.id ?: throw java.lang.IllegalStateException("vehicle id is null"))
        }

        // New entries are never fetched, since they have no id to fetch by.
        if (!isNewEntry && shouldReload) {
            editableServiceEntry = serviceEntryRepository.getServiceEntry(editableServiceEntry)
            // Runs right after the fetch, before any line item is read from the reloaded entry.
            editableServiceEntry.relinkLineItems()
        }

        customFields = customFieldRepository.getCustomFields(CustomField.Type.SERVICE_ENTRY)

        // The comparison with true makes a missing vehicle count as having no read permission,
        // leaving hasOpenIssues false.
        if (vehicle?.canRead(PermissionTypes.ISSUES) == true) {
            hasOpenIssues = issueRepository.hasOpenIssues(vehicle?.id)
        }

        // Same build as in refreshForm, but taken from this model's own fields rather than from a
        // trigger.
        form = ServiceEntryFormBuilder(account = account, partsLaborMarkupMvpEnabled = featureFlags.partsLaborMarkupMvp.enabled).buildForm(
            serviceEntry = editableServiceEntry,
            vehicle = vehicle,
            customFields = customFields,
            showStartDate = showStartDate,
            hasOpenIssues = hasOpenIssues,
            validationErrors = vmrsValidationErrors.value,
            formErrors = formErrors
        ).toMutableList()

        // The block's result is this list, which is also kept in form for later section reloads.
        form
    }

    /* Stores the new custom field value on the entry under the field's key and reloads that field's section */
    private fun customFieldUpdated(key: String, value: Any) {
        // Creates the map first, because the safe call further down would otherwise skip the put
        // and drop the value.
        if (editableServiceEntry.customFields == null) {
            editableServiceEntry.customFields = HashMap()
        }

        // An index outside customFields means the key matches no loaded field, and then nothing is
        // stored or redrawn.
        val customFieldIndex = getCustomFieldIndex(key)
        if (customFieldIndex >= 0 && customFieldIndex < customFields.size) {
            val customField = customFields[customFieldIndex]
            // A field without a key has nowhere to store its value, so both the put and the reload
            // are skipped.
            customField.key?.let {
                editableServiceEntry.customFields?.put(it, value)
                // The value is stored under the field's own key, but the section reloaded is the
                // one named by the form key passed in.
                reloadSection(key, ServiceEntryFormBuilder(account, featureFlags.partsLaborMarkupMvp.enabled).generateCustomFieldModel(editableServiceEntry, customField), true)
            }
        }
    }

    /**
     * Several sections are built with the negation of this; for the start date that argument is
     * the editable flag.
     */
    private fun hasRoOrder(): Boolean = serviceEntry().autoIntegrateRepairOrderId != null

    /**
     * Recomputes totalAmount from the current subtotals and the account's tax settings, then
     * redraws only the TOTAL section. Every branch that changes discount, tax, markup, warranty
     * credits or a subtotal calls it.
     */
    private fun reloadAmountData() {
        editableServiceEntry.totalAmount = editableServiceEntry.calculateTotalAmount(account.taxSettings.taxFreeLabor, account.taxSettings.tax2)

        val formModel = ServiceEntryFormBuilder(account, featureFlags.partsLaborMarkupMvp.enabled)
            .generateTotalModel(
                editableServiceEntry.laborSubtotal,
                editableServiceEntry.partsSubtotal,
                editableServiceEntry.totalAmount,
                !hasRoOrder()
            )

        reloadSection(ServiceEntryFormBuilder.FormKey.TOTAL.key, formModel, true)
    }

    /**
     * Redraws only the SUBTOTAL section from the entry's current subtotal.
     */
    private fun reloadSubtotal() {
        val formModel = ServiceEntryFormBuilder(account, featureFlags.partsLaborMarkupMvp.enabled).generateSubtotalModel(editableServiceEntry.subtotal())
        reloadSection(ServiceEntryFormBuilder.FormKey.SUBTOTAL.key, formModel, true)
    }

    /**
     * Pairs a meter form key with a meter reading.
     */
    data class MeterAlert(
        val key: String,
        val meterValue: Double,
    )

    /**
     * Snapshot taken when a full rebuild is posted; refreshForm builds the list from these values,
     * not from the fields as they are later.
     */
    data class RefreshTrigger(
        val serviceEntry: ServiceEntry,
        val vehicle: Vehicle?,
        val customFields: List<CustomField>?,
        val showStartDate: Boolean,
        val hasOpenIssues: Boolean,
    )

    /**
     * Runs as a cold flow launched in viewModelScope. onStart and onCompletion bracket it with the
     * progress flag, and onCompletion clears it after a failure as well. Any exception from the
     * fetch or the conversion is logged and shown as a toast.
     */
    fun addServiceReminders(reminderIds: List<Int>) {
        // Converts the selected reminders into line items and adds them to the entry
        flow<Unit> {
            val serviceReminders = serviceReminderRepository.getServiceReminders(reminderIds)
            // Each converted item goes through lineItemSaved, so it replaces a matching item or is
            // appended, and each one posts a full rebuild.
            convertServiceRemindersToServiceEntryLineItemUseCase.convert(serviceReminders).forEach { lineItem ->
                lineItemSaved(lineItem)
            }
        }
            .catch {
                Timber.e(it)
                _showToast.postValue(SingularEvent(UiText.StringResource(R.string.fragment_service_entry_form_failed_to_load_service_reminders)))
            }
            .onStart {
                _activityInProgress.postValue(true)
            }
            .onCompletion {
                _activityInProgress.postValue(false)
            }
            .launchIn(viewModelScope)
    }

    /**
     * New items are numbered after the last non-null position in list order, not the largest one.
     * Example: positions 1, 3, null give an orderIndex of 3, so the parent gets 4 and two subtasks
     * get 5 and 6; with no positions the parent gets 1.
     */
    fun addServiceTask(serviceTask: ServiceTask) {
        val orderIndex = editableServiceEntry.lineItems().mapNotNull { it.position }.lastOrNull() ?: 0
        val parentLineItem = ServiceEntryLineItem.createFromServiceTask(serviceTask).copy(position = orderIndex + 1)
        val subLineItems = serviceTask.subtasks?.mapIndexed { index, serviceTask ->
            ServiceEntryLineItem.createFromServiceTask(serviceTask).apply {
                // Links each subtask to the parent built just above before both are added to the
                // entry.
                linkToParent(parentLineItem)
                position = orderIndex + index + 2
            }
        } ?: emptyList()
        // Adds the service task of the parent and of every subtask that has one, keeping the
        // existing tasks in front.
        editableServiceEntry.serviceTasks = (editableServiceEntry.serviceTasks ?: emptyList()) + listOf(parentLineItem).plus(subLineItems).mapNotNull { it.serviceTask }
        editableServiceEntry.serviceEntryLineItems = (editableServiceEntry.serviceEntryLineItems ?: emptyList()) + (listOf(parentLineItem) + subLineItems)

        // A full rebuild that keeps the current formErrors.
        refreshForm(editableServiceEntry, formErrors)
    }

    /**
     * Opens the task picker under the LINE_ITEMS key, preloaded with the tasks of the current line
     * items.
     */
    fun addServiceTasks() {
        val existingSelected = editableServiceEntry.lineItems().mapNotNull {  it.serviceTask }

        _selectData.value = SingularEvent(SelectableData(
            ServiceEntryFormBuilder.FormKey.LINE_ITEMS.key,
            ArrayList<Selectable>(existingSelected)
        ))
    }

    /**
     * The attachment list of the given type is replaced on the entry, then the whole form is
     * rebuilt.
     */
    fun attachmentUpdated(attachments: AttachmentViewModel.Attachments) {
        editableServiceEntry.updateAttachments(attachments.attachmentList, attachments.type)
        refreshTrigger.value = RefreshTrigger(
            serviceEntry = editableServiceEntry,
            vehicle = vehicle,
            hasOpenIssues = hasOpenIssues,
            showStartDate = showStartDate,
            customFields = customFields
        )
    }

    /**
     * Permissions set on the entry's attachments take precedence; without them the vehicle
     * decides, and no vehicle means false. canCreatePhotos and canDeletePhotos follow the same
     * rule.
     */
    fun canCreateComments(): Boolean {
        return if (editableServiceEntry.attachmentPermissions != null) {
            editableServiceEntry.canCreateAttachment(PermissionTypes.COMMENTS)
        } else {
            vehicle?.canCreate(PermissionTypes.COMMENTS) == true
        }
    }

    /**
     * Labels and vendors are checked at account level, not per vehicle.
     */
    fun canCreateLabel(): Boolean {
        return account.canCreate(PermissionTypes.LABELS)
    }

    fun canCreatePhotos(): Boolean {
        return if (editableServiceEntry.attachmentPermissions != null) {
            editableServiceEntry.canCreateAttachment(PermissionTypes.IMAGES)
        } else {
            vehicle?.canCreate(PermissionTypes.IMAGES) == true
        }
    }

    fun canCreateVendor(): Boolean {
        return account.canCreate(PermissionTypes.VENDORS)
    }

    fun canDeletePhotos(): Boolean {
        return if (editableServiceEntry.attachmentPermissions != null) {
            editableServiceEntry.canDestroyAttachment(PermissionTypes.IMAGES)
        } else {
            vehicle?.canDestroy(PermissionTypes.IMAGES) == true
        }
    }

    /**
     * The caller's flag is stored for later rebuilds. The issue is removed by equality from a copy
     * of the list, and only the resolved-issues section is redrawn.
     */
    fun deleteIssue(issue: Issue, hasOpenIssues: Boolean) {
        this.hasOpenIssues = hasOpenIssues

        // Get current, editable set of issues
        val formIssues = editableServiceEntry.issues?.toMutableList() ?: mutableListOf()

        // Remove deleted issue
        formIssues.remove(issue)

        // Update issues with latest data
        editableServiceEntry.issues = formIssues

        val formBuilder = ServiceEntryFormBuilder(account, featureFlags.partsLaborMarkupMvp.enabled).generateResolvedIssuesModel(
            issues = editableServiceEntry.issues,
            hasOpenIssues = hasOpenIssues,
            canCreateIssue = vehicle?.canCreate(PermissionTypes.ISSUES) == true
        )
        reloadSection(
            ServiceEntryFormBuilder.FormKey.RESOLVED_ISSUES.key,
            formBuilder,
            true
        )
    }

    /**
     * Subtasks go first, recursively. An item with a RemoteId stays in the list, marked destroy
     * and written back through lineItemSaved; any other item is removed outright, followed by a
     * full rebuild.
     */
    fun deleteLineItem(lineItem: ServiceEntryLineItem) {
        val subItems = mutableListOf<ServiceEntryLineItem?>()
        // Children are found by equality against lineItem.subtasks, so only items present in the
        // entry are deleted.
        editableServiceEntry.lineItems().forEach { child ->
            if (lineItem.subtasks.contains(child)) {
                subItems.add(child)
            }
        }
        subItems.forEach {
            it?.let { item -> deleteLineItem(item) }
        }

        if (lineItem.id is Id.RemoteId) {
            lineItem.destroy = true
            lineItemSaved(lineItem)
        } else {
            val lineItems = ArrayList<ServiceEntryLineItem>().apply {
                addAll(editableServiceEntry.serviceEntryLineItems ?: emptyList())
            }

            // If the item is not found in the list, nothing is removed and no rebuild is posted.
            val index = lineItems.getIndex(lineItem)

            if (index >= 0 && index < lineItems.size) {
                lineItems.removeAt(index)
                editableServiceEntry.serviceEntryLineItems = lineItems
                // Recalculates labor and parts from the shortened list before the rebuild reads
                // the entry.
                editableServiceEntry.refreshLaborParts(account.taxSettings.taxFreeLabor, account.taxSettings.tax2)

                refreshTrigger.value = RefreshTrigger(
                    serviceEntry = editableServiceEntry,
                    vehicle = vehicle,
                    hasOpenIssues = hasOpenIssues,
                    showStartDate = showStartDate,
                    customFields = customFields
                )
            }
        }
    }

    fun hasOpenIssues(): Boolean {
        return hasOpenIssues
    }

    /**
     * Upsert: a matching item is replaced at its index, otherwise the item is appended. Example:
     * with items A and B, saving a changed B replaces it at index 1, while saving a new C makes
     * the list A, B, C.
     */
    fun lineItemSaved(serviceEntryLineItem: ServiceEntryLineItem) {
        val lineItems = ArrayList<ServiceEntryLineItem>().apply {
            addAll(editableServiceEntry.serviceEntryLineItems ?: emptyList())
        }

        val index = lineItems.getIndex(serviceEntryLineItem)
        if (index >= 0 && index < lineItems.size) {
            lineItems[index] = serviceEntryLineItem
        } else {
            lineItems.add(serviceEntryLineItem)
        }

        editableServiceEntry.serviceEntryLineItems = lineItems
        // Runs before the trigger so that the rebuilt form shows the recalculated labor and parts.
        editableServiceEntry.refreshLaborParts(account.taxSettings.taxFreeLabor, account.taxSettings.tax2)

        refreshTrigger.value = RefreshTrigger(
            serviceEntry = editableServiceEntry,
            vehicle = vehicle,
            hasOpenIssues = hasOpenIssues,
            showStartDate = showStartDate,
            customFields = customFields
        )
    }

    /**
     * Positions index lineItems(); a position outside that list is ignored.
     */
    fun lineItemSelected(position: Int) {
        val itemList: List<ServiceEntryLineItem> = editableServiceEntry.lineItems()

        if (position in itemList.indices) {
            itemList[position].let {
                _showLineItemForm.value = Event(it)
            }
        }
    }

    /**
     * The item must be an Issue or the cast throws. It is passed as a one-element list to the
     * RESOLVED_ISSUES branch of valueUpdated.
     */
    fun newSelectableItemSaved(selectableItem: Selectable) {
        valueUpdated(
            formKey = ServiceEntryFormBuilder.FormKey.RESOLVED_ISSUES.key,
            value = listOf(selectableItem as Issue)
        )
    }

    /**
     * Only acts when a toggle turns on; the right toggle means percentage and the left means
     * fixed. The toggled section is redrawn without an item-change notice, and the total is
     * recomputed afterwards.
     */
    fun onButtonChecked(formKey: String, isRightToggle: Boolean, isChecked: Boolean) {
        if (isChecked) {
            val formBuilder = ServiceEntryFormBuilder(account, featureFlags.partsLaborMarkupMvp.enabled)

            val data: ListData? = when (formKey) {
                ServiceEntryFormBuilder.FormKey.DISCOUNT.key -> {
                    editableServiceEntry.discountType = if (isRightToggle) {
                        DiscountType.PERCENTAGE
                    } else {
                        DiscountType.FIXED
                    }

                    // The discount type was set just above, so the assertion cannot fail here.
                    formBuilder.generateDiscountModel(
                        discountType = editableServiceEntry.discountType!!,
                        discount = editableServiceEntry.discount,
                        discountPercentage = editableServiceEntry.discountPercentage,
                        editable = true
                    )
                }
                ServiceEntryFormBuilder.FormKey.WARRANTY_CREDITS.key -> {
                    editableServiceEntry.warrantyCreditsType =
                        if (isRightToggle) WarrantyCreditsType.PERCENTAGE else WarrantyCreditsType.FIXED

                    formBuilder.generateWarrantyCreditModel(
                        warrantyCreditsType = editableServiceEntry.warrantyCreditsType,
                        warrantyCredit = editableServiceEntry.warrantyCreditsValue,
                        warrantyCreditPercentage = editableServiceEntry.warrantyCreditsPercentage
                    )
                }
                ServiceEntryFormBuilder.FormKey.PartsMarkup.key -> {
                    editableServiceEntry.partsMarkupType =
                        if (isRightToggle) MarkupType.PERCENTAGE else MarkupType.FIXED

                    formBuilder.generatePartsMarkupModel(
                        markupType = editableServiceEntry.partsMarkupType,
                        partsMarkup = editableServiceEntry.partsMarkupValue,
                        partsMarkupPercentage = editableServiceEntry.partsMarkupPercentage
                    )
                }
                ServiceEntryFormBuilder.FormKey.LaborMarkup.key -> {
                    editableServiceEntry.laborMarkupType =
                        if (isRightToggle) MarkupType.PERCENTAGE else MarkupType.FIXED

                    formBuilder.generateLaborMarkupModel(
                        markupType = editableServiceEntry.laborMarkupType,
                        laborMarkup = editableServiceEntry.laborMarkupValue,
                        laborMarkupPercentage = editableServiceEntry.laborMarkupPercentage
                    )
                }
                ServiceEntryFormBuilder.FormKey.TAX_ONE.key -> {
                    editableServiceEntry.tax1Type = if (isRightToggle) TaxType.PERCENTAGE else TaxType.FIXED

                    formBuilder.generateTaxOneModel(
                        tax1Type = editableServiceEntry.tax1Type!!,
                        tax1 = editableServiceEntry.tax1,
                        tax1Percentage = editableServiceEntry.tax1Percentage,
                        editable = true
                    )
                }
                ServiceEntryFormBuilder.FormKey.TAX_TWO.key -> {
                    editableServiceEntry.tax2Type = if (isRightToggle) TaxType.PERCENTAGE else TaxType.FIXED

                    formBuilder.generateTaxOneModel(
                        tax1Type = editableServiceEntry.tax2Type!!,
                        tax1 = editableServiceEntry.tax2,
                        tax1Percentage = editableServiceEntry.tax2Percentage,
                        editable = true
                    )
                }
                else -> {
                    null
                }
            }

            // An unknown key yields no section, but the total is still recomputed.
            data?.let {
                reloadSection(formKey, it, notifyItemChanged = false)
            }
            reloadAmountData()
        }
    }

    /**
     * The setters run from the broadest level down, and each one clears the levels below it, so
     * the values passed in end up set. Example: a system group and a system are given; setting the
     * group clears the system, and the next call sets it again. A position outside the list does
     * nothing.
     */
    fun onCategorizationSelected(
        lineItemPosition: Int,
        reasonForRepair: VmrsReasonForRepair?,
        systemGroup: VmrsSystemGroup?,
        system: VmrsSystem?,
        assembly: VmrsAssembly?,
        component: VmrsComponent?
    ) {
        editableServiceEntry.lineItems().getOrNull(lineItemPosition)?.let {
            val item = it.copy()
            // The copy is put into the entry before the VMRS fields are set on it.
            editableServiceEntry.updateLineItem(item)
            vmrsReasonForRepairChanged(item, reasonForRepair)
            vmrsSystemGroupChanged(item, systemGroup)
            vmrsSystemChanged(item, system)
            vmrsAssemblyChanged(item, assembly)
            vmrsComponentChanged(item, component)

            refreshTrigger.value = RefreshTrigger(
                serviceEntry = editableServiceEntry,
                vehicle = vehicle,
                hasOpenIssues = hasOpenIssues,
                showStartDate = showStartDate,
                customFields = customFields
            )
        }
    }

    /**
     * The start-date switch is handled here; every other switch value goes to valueUpdated as a
     * Boolean, which is how custom-field switches arrive.
     */
    fun onCheckedChanged(model: FormSwitchViewHolder.Model, isChecked: Boolean) {
        if (model.key == ServiceEntryFormBuilder.FormKey.SET_START_DATE.key) {
            showStartDate = isChecked
            editableServiceEntry.startedAt =
                if (isChecked) {
                    // Turning the switch back on keeps an existing start date and only falls back
                    // to the current time when there is none.
                    editableServiceEntry.startedAt ?: Date().formatToServerTimestamp()
                } else {
                    null
                }

            refreshTrigger.value = RefreshTrigger(
                serviceEntry = editableServiceEntry,
                vehicle = vehicle,
                hasOpenIssues = hasOpenIssues,
                showStartDate = showStartDate,
                customFields = customFields
            )
        } else {
            valueUpdated(model.key, isChecked)
        }
    }

    /**
     * The working entry becomes a copy of the argument, while the trigger builds from the instance
     * passed in; later edits go to the copy.
     */
    fun refreshForm(serviceEntry: ServiceEntry, errors: List<FormError>) {
        this.editableServiceEntry = serviceEntry.copy()
        this.formErrors = errors

        refreshTrigger.value = RefreshTrigger(
            serviceEntry = serviceEntry,
            vehicle = vehicle,
            hasOpenIssues = hasOpenIssues,
            showStartDate = showStartDate,
            customFields = customFields
        )
    }

    /**
     * Does no validation itself; validateFormForSave calls it once the line items pass.
     */
    fun save() {
        saveServiceEntry.value = editableServiceEntry
    }

    /**
     * Opens the matching picker preloaded with the current choice; any other key does nothing.
     */
    fun searchInputSelected(model: FormViewHolder.Model) {
        when (model.key) {
            ServiceEntryFormBuilder.FormKey.LABELS.key -> {
                val existingLabels: MutableList<Label> = mutableListOf()
                editableServiceEntry.labels?.forEach {
                    existingLabels.add(it)
                }

                _selectData.value = SingularEvent(
                    SelectableData(
                        model.key,
                        ArrayList<Selectable>(existingLabels)
                    )
                )
            }
            ServiceEntryFormBuilder.FormKey.VENDOR.key -> {
                val existingVendors: MutableList<Vendor> = mutableListOf()
                editableServiceEntry.vendor()?.let {
                    existingVendors.add(it)
                }

                val selectableData = SelectableData(model.key, ArrayList<Selectable>(existingVendors))
                _selectData.value = SingularEvent(selectableData)
            }
            ServiceEntryFormBuilder.FormKey.REPAIR_PRIORITY_CLASS.key -> {
                val existingRepairPriorityClass: MutableList<RepairPriorityClass> = mutableListOf()
                // serviceEntry() returns the working copy, so this reads the same entry as the
                // other branches.
                serviceEntry().repairPriorityClass?.let {
                    existingRepairPriorityClass.add(it)
                }

                _selectData.value = SingularEvent(SelectableData(model.key, ArrayList<Selectable>(existingRepairPriorityClass)))
            }
        }
    }

    /**
     * Opens the issue picker under RESOLVED_ISSUES, preloaded with the issues already on the
     * entry.
     */
    fun selectIssuesSelected() {
        val existingSelected = editableServiceEntry.issues?.map {
            it
        } ?: mutableListOf()

        _selectData.value = SingularEvent(
            SelectableData(
                ServiceEntryFormBuilder.FormKey.RESOLVED_ISSUES.key,
                ArrayList<Selectable>(existingSelected)
            )
        )
    }

    /**
     * Returns the edited working copy, not the entry the model was built with.
     */
    fun serviceEntry(): ServiceEntry {
        return editableServiceEntry
    }

    /**
     * The meter entry is created on first use, and the secondary one is given the "secondary"
     * meter type. Unknown keys change nothing. The reloadSection flag is passed on unchanged.
     */
    override fun updateMeterValue(formKey: String, value: Double?, isVoid: Boolean, reloadSection: Boolean) {
        val formBuilder = ServiceEntryFormBuilder(account, featureFlags.partsLaborMarkupMvp.enabled)

        val listData: ListData? = when (formKey) {
            ServiceEntryFormBuilder.FormKey.METER_ENTRY.key -> {
                if (editableServiceEntry.meterEntry == null) {
                    editableServiceEntry.meterEntry = MeterEntry()
                }

                editableServiceEntry.meterEntry?.value = value
                editableServiceEntry.meterEntry?.isVoid = isVoid

                formBuilder.generateMeterEntryModel(editableServiceEntry.meterEntry, vehicle, isSecondary = false, formErrors = formErrors)
            }
            ServiceEntryFormBuilder.FormKey.SECONDARY_METER_ENTRY.key -> {
                if (editableServiceEntry.secondaryMeterEntry == null) {
                    editableServiceEntry.secondaryMeterEntry =
                        MeterEntry(meterType = "secondary")
                }

                editableServiceEntry.secondaryMeterEntry?.value = value
                editableServiceEntry.secondaryMeterEntry?.isVoid = isVoid

                formBuilder.generateMeterEntryModel(editableServiceEntry.secondaryMeterEntry, vehicle, isSecondary = true, formErrors = formErrors)
            }
            else -> null
        }

        listData?.let {
            reloadSection(formKey, it, reloadSection)
        }
    }

    /**
     * Like updateMeterValue, but only the void flag changes; the stored reading stays as it is.
     */
    fun updateMeterVoidState(formKey: String, isVoid: Boolean, reloadSection: Boolean) {
        val formBuilder = ServiceEntryFormBuilder(account, featureFlags.partsLaborMarkupMvp.enabled)

        val listData: ListData? = when (formKey) {
            ServiceEntryFormBuilder.FormKey.METER_ENTRY.key -> {
                if (editableServiceEntry.meterEntry == null) {
                    editableServiceEntry.meterEntry = MeterEntry()
                }

                editableServiceEntry.meterEntry?.isVoid = isVoid

                formBuilder.generateMeterEntryModel(editableServiceEntry.meterEntry, vehicle, isSecondary = false, formErrors = formErrors)
            }
            ServiceEntryFormBuilder.FormKey.SECONDARY_METER_ENTRY.key -> {
                if (editableServiceEntry.secondaryMeterEntry == null) {
                    editableServiceEntry.secondaryMeterEntry =
                        MeterEntry(meterType = "secondary")
                }

                editableServiceEntry.secondaryMeterEntry?.isVoid = isVoid

                formBuilder.generateMeterEntryModel(editableServiceEntry.secondaryMeterEntry, vehicle, isSecondary = true, formErrors = formErrors)
            }
            else -> {
                null
            }
        }

        listData?.let {
            reloadSection(formKey, it, reloadSection)
        }
    }

    /**
     * Every line item is checked against the account's VMRS requirements. With no errors the entry
     * is saved; otherwise the errors are published and the whole form is rebuilt. The local map
     * shadows the formErrors field, so the rebuild passes the field through this.formErrors.
     */
    fun validateFormForSave() {
        val formErrors = mutableMapOf<Id, MutableList<FormValidationError>>()

        editableServiceEntry.lineItems().forEach { lineItem ->
            val requiresReasonForRepair = lineItem.requiresReasonForRepair(account)
            val requiresSystemGroup = lineItem.requireSystemGroup(account)

            if (requiresReasonForRepair && lineItem.vmrsReasonForRepair == null) {
                // getOrPut gives each line item one list. Example: an item that needs both a
                // reason for repair and a system group but has neither ends up with two errors
                // under its id.
                formErrors
                    .getOrPut(lineItem.id) { mutableListOf() }
                    .add(FormValidationError.RequireReasonForRepair)
            }

            if (requiresSystemGroup && lineItem.vmrsSystemGroup == null) {
                formErrors
                    .getOrPut(lineItem.id) { mutableListOf() }
                    .add(FormValidationError.RequireSystemGroup)
            }
        }

        if (formErrors.isEmpty()) {
            save()
        } else {
            _FormValidationErrors.value = formErrors
            refreshForm(serviceEntry(), this.formErrors)
        }
    }

    /**
     * Dispatches on the form key. Each branch updates the entry, recomputes totals where amounts
     * change, and returns the section to redraw. Null means no section is redrawn at the end, and
     * the meter branch returns early.
     */
    fun valueUpdated(formKey: String, value: Any?, reloadSection: Boolean = true) {
        val formBuilder = ServiceEntryFormBuilder(account, featureFlags.partsLaborMarkupMvp.enabled)

        val data: ListData? = when (formKey) {
            FormBuilder.FormKey.ADD_COMMENTS.key -> {
                // The attachment branches use hard casts, so a value of another type throws
                // ClassCastException.
                editableServiceEntry.addComment(value as Comment)
                formBuilder.generateAddComments(comments = editableServiceEntry.comments)
            }
            FormBuilder.FormKey.ADD_DOCUMENTS.key -> {
                editableServiceEntry.addDocument(value as Document)
                formBuilder.generateAddDocuments(documents = editableServiceEntry.documents)
            }
            FormBuilder.FormKey.ADD_PHOTOS.key -> {
                editableServiceEntry.addImage(value as Image)
                formBuilder.generateAddPhotos(images = editableServiceEntry.images)
            }
            ServiceEntryFormBuilder.FormKey.COMPLETION_DATE.key -> {
                // A null or non-String value clears completedAt. The primary meter reading is then
                // checked again against the new date.
                val dateString = value as? String
                editableServiceEntry.completedAt = dateString?.parseTimeStamp()?.formatToServerTimestamp()

                val model = formBuilder.generateCompletionDateModel(completedAt = dateString)
                val meterEntryValue: String? = editableServiceEntry.meterEntry?.value?.formatNumber()
                validateMeterValue(ServiceEntryFormBuilder.FormKey.METER_ENTRY.key, meterEntryValue, vehicle, true, dateString)

                model
            }
            ServiceEntryFormBuilder.FormKey.DISCOUNT.key -> {
                // Unparseable input becomes 0.0. The same number is stored as both the amount and
                // the percentage, so whichever discount type is active reads it.
                val discount = (value as? String)?.parseCurrency(account.currencySymbol) ?: 0.0
                editableServiceEntry.discount = discount
                editableServiceEntry.discountPercentage = discount
                reloadAmountData()

                null
            }
            ServiceEntryFormBuilder.FormKey.GENERAL_NOTES.key -> {
                editableServiceEntry.generalNotes = value as? String
                formBuilder.generateGeneralNotes(generalNotes = value as? String)
            }
            ServiceEntryFormBuilder.FormKey.LABELS.key -> {
                // The cast only checks that the value is a List; generics are erased, so the
                // element type is not checked.
                editableServiceEntry.labels = value as? List<Label>
                formBuilder.generateLabelsModel(value as? List<Label>)
            }
            // Nothing happens when the parsed amount equals the stored one; otherwise the
            // subtotal, the total and the labor section are redrawn.
            ServiceEntryFormBuilder.FormKey.LABOR_SUBTOTAL.key -> {
                val laborAmount = (value as? String)?.parseCurrency(account.currencySymbol)
                if (editableServiceEntry.laborSubtotal != laborAmount) {
                    editableServiceEntry.laborSubtotal = laborAmount
                    reloadSubtotal()
                    reloadAmountData()
                    formBuilder.generateLaborModel(editableServiceEntry, !hasRoOrder())
                } else {
                    null
                }
            }
            // validateMeterValue handles both meters; the return skips the section reload at the
            // end.
            ServiceEntryFormBuilder.FormKey.METER_ENTRY.key,
            ServiceEntryFormBuilder.FormKey.SECONDARY_METER_ENTRY.key -> {
                val meterEntryValue: String? = value as? String
                // The fourth argument is true only for the primary meter.
                validateMeterValue(formKey, meterEntryValue, vehicle, formKey == ServiceEntryFormBuilder.FormKey.METER_ENTRY.key, editableServiceEntry.completedAt)

                return
            }
            ServiceEntryFormBuilder.FormKey.PARTS_SUBTOTAL.key -> {
                val partAmount = (value as? String)?.parseCurrency(account.currencySymbol)
                if (editableServiceEntry.partsSubtotal != partAmount) {
                    editableServiceEntry.partsSubtotal = partAmount
                    reloadSubtotal()
                    reloadAmountData()
                    formBuilder.generatePartsModel(editableServiceEntry, !hasRoOrder())
                } else {
                    null
                }
            }
            ServiceEntryFormBuilder.FormKey.REFERENCE.key -> {
                editableServiceEntry.reference = value as? String
                formBuilder.generateReferenceModel(reference = value as? String)
            }
            ServiceEntryFormBuilder.FormKey.RESOLVED_ISSUES.key -> {
                editableServiceEntry.issues = value as? List<Issue>
                formBuilder.generateResolvedIssuesModel(
                    value as? List<Issue>,
                    true,
                    vehicle?.canCreate(PermissionTypes.ISSUES) == true
                )
            }
            ServiceEntryFormBuilder.FormKey.START_DATE.key -> {
                val dateString = value as? String
                editableServiceEntry.startedAt = dateString?.parseTimeStamp()?.formatToServerTimestamp()
                formBuilder.generateStartDateModel(startedAt = value as? String, editable = !hasRoOrder())
            }
            ServiceEntryFormBuilder.FormKey.TAX_ONE.key -> {
                // Taxes are parsed as plain numbers, not currency, and unparseable input stores
                // null instead of 0.0.
                val taxAmount = (value as? String)?.parseNumber()
                editableServiceEntry.tax1 = taxAmount
                editableServiceEntry.tax1Percentage = taxAmount
                reloadAmountData()

                null
            }
            ServiceEntryFormBuilder.FormKey.TAX_TWO.key -> {
                val taxAmount = (value as? String)?.parseNumber()
                editableServiceEntry.tax2 = taxAmount
                editableServiceEntry.tax2Percentage = taxAmount
                reloadAmountData()

                null
            }
            // A total typed by the user is kept as entered. Labor and parts are redrawn without
            // item-change notices, then the subtotal and the total.
            ServiceEntryFormBuilder.FormKey.TOTAL.key -> {
                val totalAmount = (value as? String)?.parseCurrency(account.currencySymbol)
                editableServiceEntry.totalAmount = totalAmount
                val laborRunningTotal = formBuilder.generateLaborModel(editableServiceEntry, !hasRoOrder())
                reloadSection(ServiceEntryFormBuilder.FormKey.LABOR_SUBTOTAL.key, laborRunningTotal, false)
                val partsRunningTotal = formBuilder.generatePartsModel(editableServiceEntry, !hasRoOrder())
                reloadSection(ServiceEntryFormBuilder.FormKey.PARTS_SUBTOTAL.key, partsRunningTotal, false)
                reloadSubtotal()

                formBuilder.generateTotalModel(
                    editableServiceEntry.laborSubtotal,
                    editableServiceEntry.partsSubtotal,
                    editableServiceEntry.totalAmount,
                    !hasRoOrder()
                )
            }
            // A non-Vendor value, null included, clears both the vendor id and the name.
            ServiceEntryFormBuilder.FormKey.VENDOR.key -> {
                val mVendor: Vendor? = value as? Vendor
                editableServiceEntry.vendorId = mVendor?.id
                editableServiceEntry.vendorName = mVendor?.name

                formBuilder.generateVendorModel(editableServiceEntry.vendorName, !hasRoOrder())
            }
            // Any value that is not a RepairPriorityClass, null included, clears both the id and
            // the object.
            ServiceEntryFormBuilder.FormKey.REPAIR_PRIORITY_CLASS.key -> {
                if (value is RepairPriorityClass) {
                    editableServiceEntry.repairPriorityClassId = value.id
                    editableServiceEntry.repairPriorityClass = value
                } else {
                    editableServiceEntry.repairPriorityClassId = null
                    editableServiceEntry.repairPriorityClass = null
                }
                formBuilder.generateRepairPriorityClassModel(
                    editableServiceEntry.repairPriorityClass?.name,
                    editableServiceEntry.repairPriorityClass?.color,
                    account.repairPriorityClassRequired
                )
            }
            // Warranty credits follow the discount rule: unparseable input becomes 0.0, and the
            // number goes into both the amount and the percentage.
            ServiceEntryFormBuilder.FormKey.WARRANTY_CREDITS.key -> {
                val warrantyCredits = (value as? String)?.parseCurrency(account.currencySymbol) ?: 0.0

                editableServiceEntry.warrantyCreditsValue = warrantyCredits
                editableServiceEntry.warrantyCreditsPercentage = warrantyCredits
                reloadAmountData()

                formBuilder.generateWarrantyCreditModel(
                    warrantyCreditsType = editableServiceEntry.warrantyCreditsType,
                    warrantyCredit = editableServiceEntry.warrantyCreditsValue,
                    warrantyCreditPercentage = editableServiceEntry.warrantyCreditsPercentage
                )
            }
            ServiceEntryFormBuilder.FormKey.PartsMarkup.key -> {
                val partsMarkupValue = (value as? String)?.parseCurrency(account.currencySymbol) ?: 0.0

                editableServiceEntry.partsMarkupValue = partsMarkupValue
                editableServiceEntry.partsMarkupPercentage = partsMarkupValue
                reloadAmountData()

                formBuilder.generatePartsMarkupModel(
                    markupType = editableServiceEntry.partsMarkupType,
                    partsMarkup = editableServiceEntry.partsMarkupValue,
                    partsMarkupPercentage = editableServiceEntry.partsMarkupPercentage
                )
            }
            ServiceEntryFormBuilder.FormKey.LaborMarkup.key -> {
                val laborMarkupValue = (value as? String)?.parseCurrency(account.currencySymbol) ?: 0.0

                editableServiceEntry.laborMarkupValue = laborMarkupValue
                editableServiceEntry.laborMarkupPercentage = laborMarkupValue
                reloadAmountData()

                formBuilder.generateLaborMarkupModel(
                    markupType = editableServiceEntry.laborMarkupType,
                    laborMarkup = editableServiceEntry.laborMarkupValue,
                    laborMarkupPercentage = editableServiceEntry.laborMarkupPercentage
                )
            }
            else -> {
                /* Custom field changed */
                if (formKey.startsWith(FormBuilder.FormKey.CUSTOM_FIELD.key)) {
                    // The NONE value is stored as an empty string. Booleans and Strings are kept,
                    // and any other value also becomes an empty string.
                    customFieldUpdated(formKey, if (value == CustomField.Value.NONE.value) "" else if (value is Boolean || value is String) value else "")
                }

                null
            }
        }

        // The caller's reloadSection flag is passed on to the section reload.
        if (data != null) {
            reloadSection(formKey, data, reloadSection)
        }
    }

    /**
     * May be null for a new entry until formData loads the vehicle.
     */
    fun vehicle(): Vehicle? {
        return vehicle
    }

    /**
     * Changing the assembly clears the component that belonged to the old one.
     */
    private fun vmrsAssemblyChanged(lineItem: ServiceEntryLineItem, assembly: VmrsAssembly?) {
        lineItem.updateVmrsAssembly(assembly)
        lineItem.updateVmrsComponent(null)
    }

    private fun vmrsComponentChanged(lineItem: ServiceEntryLineItem, component: VmrsComponent?) {
        lineItem.updateVmrsComponent(component)
    }

    /**
     * Removes only the RequireReasonForRepair errors of this item. The item's entry becomes an
     * empty list instead of being removed, and the new map is published to the StateFlow.
     */
    private fun vmrsReasonForRepairChanged(lineItem: ServiceEntryLineItem, reasonForRepair: VmrsReasonForRepair?) {
        lineItem.updateReasonForRepair(reasonForRepair)
        val lineItemErrors = _FormValidationErrors.value.toMutableMap()
        val lineItemRfrErrors = lineItemErrors[lineItem.id]?.filterNot { it is FormValidationError.RequireReasonForRepair } ?: emptyList()
        lineItemErrors[lineItem.id] = lineItemRfrErrors
        _FormValidationErrors.value = lineItemErrors
    }

    /**
     * Changing the system clears the assembly and component below it.
     */
    private fun vmrsSystemChanged(lineItem: ServiceEntryLineItem, system: VmrsSystem?) {
        lineItem.updateVmrsSystem(system)
        lineItem.updateVmrsAssembly(null)
        lineItem.updateVmrsComponent(null)
    }

    /**
     * A new system group clears every lower VMRS level and drops this item's RequireSystemGroup
     * errors, keeping its other errors.
     */
    private fun vmrsSystemGroupChanged(lineItem: ServiceEntryLineItem, systemGroup: VmrsSystemGroup?) {
        lineItem.updateVmrsSystemGroup(systemGroup)
        lineItem.updateVmrsSystem(null)
        lineItem.updateVmrsAssembly(null)
        lineItem.updateVmrsComponent(null)
        val lineItemErrors = _FormValidationErrors.value.toMutableMap()
        val lineItemSgErrors = lineItemErrors[lineItem.id]?.filterNot { it is FormValidationError.RequireSystemGroup } ?: emptyList()
        lineItemErrors[lineItem.id] = lineItemSgErrors
        _FormValidationErrors.value = lineItemErrors
    }
}
