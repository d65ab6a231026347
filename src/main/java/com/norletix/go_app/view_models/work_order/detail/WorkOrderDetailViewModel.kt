/*
 * Drives the work order detail screen: the view calls plain methods, which write into private
 * MutableLiveData triggers, and switchMap turns each trigger into an exposed LiveData. Some of
 * those run a repository request wrapped in NetworkState, and some rebuild list rows locally with
 * WorkOrderDetailsBuilder. editableWorkOrder is the shared in-memory state of the order: most
 * actions copy or change it, push it to refreshTrigger so the list redraws at once, then push it
 * to a save or update trigger. Status changes are checked first against account rules, start time
 * and required custom fields, and failures reach the view as Error events through onError.
 * Clocking out takes two steps: stopWork sets clockOutInProgress and opens the sub line item form,
 * and the order is saved only when workOrderSubLineItemSaved runs with that flag set.
 */
package com.norletix.go_app.view_models.work_order.detail

import javax.inject.Named

import com.norletix.go_app.di.FeatureFlagModules

import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.liveData
import com.norletix.go.common.global.utils.coroutines.run
import com.norletix.go.common.model.PermissionTypes
import com.norletix.go.common.model.Selectable
import com.norletix.go.common.session.services.SessionService
import com.norletix.go.common.ui.preference.preferences
import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.AlviVioApplication
import com.norletix.go_app.R
import com.norletix.go_app.extensions.capitalizeWords
import com.norletix.go_app.extensions.formatToServerTimestamp
import com.norletix.go_app.extensions.isMissingRequiredValue
import com.norletix.go_app.extensions.removeHtml
import com.norletix.go_app.extensions.toFormErrorsOrNull
import com.norletix.go_app.extensions.makeSafeApiRequest
import com.norletix.go_app.features.partWarrantyOpportunity.domain.PartWarrantyOpportunity
import com.norletix.go_app.features.partWarrantyOpportunity.domain.usecase.GetPartWarrantyOpportunities
import com.norletix.go_app.features.work_orders.detail.Error
import com.norletix.go_app.features.work_orders.detail.WorkOrderDetailsBuilder
import com.norletix.go_app.features.work_orders.detail.WorkOrderExpandableDetailsViewHolder
import com.norletix.go_app.features.work_orders.form.WorkOrderFormBuilder
import com.norletix.go_app.globals.NetworkState
import com.norletix.go_app.models.Event
import com.norletix.go_app.models.SingularEvent
import com.norletix.go_app.models.contact.Contact
import com.norletix.go_app.models.custom_field.CustomField
import com.norletix.go_app.models.getSanitizedError
import com.norletix.go_app.models.module.PartsModule
import com.norletix.go_app.models.module.hasModuleFeature
import com.norletix.go_app.models.repair_priority_class.RepairPriorityClass
import com.norletix.go_app.models.vehicle.Vehicle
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
import com.norletix.go_app.models.work_order.WorkOrder
import com.norletix.go_app.models.work_order_labor_time_entry.WorkOrderLaborTimeEntry
import com.norletix.go_app.models.work_order_line_item.WorkOrderLineItem
import com.norletix.go_app.models.work_order_status.WorkOrderStatus
import com.norletix.go_app.models.work_order_sub_line_item.WorkOrderSubLineItem
import com.norletix.go_app.repositories.account.AccountRepository
import com.norletix.go_app.repositories.custom_field.CustomFieldRepository
import com.norletix.go_app.repositories.part.PartRepository
import com.norletix.go_app.repositories.vehicle.VehicleRepository
import com.norletix.go_app.repositories.work_order.WorkOrderRepository
import com.norletix.go_app.view_models.work_order.useCase.canViewWarranties
import com.norletix.go_app.view_models.work_order.useCase.currentSelectedPartWarrantyOpportunitiesCount
import com.norletix.go_app.views.dialog.select.SelectableViewModel
import com.norletix.go_app.views.list.form.ListData
import com.norletix.go_app.models.module.PartsModule.Features
import java.util.Date
import okhttp3.ResponseBody
import org.json.JSONArray
import org.json.JSONObject
import kotlinx.coroutines.Dispatchers
import javax.inject.Inject

/**
 * Built by injection; the part warranty flag defaults to false when it is not supplied.
 * partsModule is read for the advanced inventory valuation check on every row rebuild.
 */
@Suppress("MagicNumber")
class WorkOrderDetailViewModel @Inject constructor(
    sessionService: SessionService,
    accountRepository: AccountRepository,
    customFieldRepository: CustomFieldRepository,
    workOrderRepository: WorkOrderRepository,
    vehicleRepository: VehicleRepository,
    savedStateHandle: SavedStateHandle,
    internal val partRepository: PartRepository,
    internal val partsModule: PartsModule,
    internal val getPartWarrantyOpportunities: GetPartWarrantyOpportunities,
    @Named(FeatureFlagModules.FEATURE_FLAG_PART_WARRANTY_OPPORTUNITIES) internal val partWarrantyOpportunitiesEnabled: Boolean = false,
) : ViewModel() {

    /**
     * Read once from the session when the ViewModel is built; it changes only if this var is
     * reassigned.
     */
    internal var account = sessionService.getAccount()
    /**
     * Seeded only with id and number from the saved state keys work_order_id and
     * work_order_number. refreshWorkOrder later replaces it with fuller copies, and most actions
     * read or change it in place, so it holds the current state of the order.
     */
    var editableWorkOrder = WorkOrder(
        id = savedStateHandle.get<Int>("work_order_id"),
        number = savedStateHandle.get<String>("work_order_number"),
    )
    /**
     * Starts empty. validateWorkOrderStatus checks required values against this list, and every
     * WorkOrderDetails built here carries it.
     */
    internal var customFields = listOf<CustomField>()
    /**
     * Seeded with id and name from saved state; used for the edit permission check and passed into
     * every row rebuild.
     */
    internal var vehicle = Vehicle(
        id = savedStateHandle.get<Int>("vehicle_id"),
        name = savedStateHandle.get<String>("vehicle_name"),
    )

    /**
     * May be null; stopWork then passes a null contactId along.
     */
    internal val user = sessionService.getUser()

    /**
     * Each value posted here restarts the details load through switchMap, which drops the previous
     * inner LiveData.
     */
    private val reloadWorkOrder = MutableLiveData<WorkOrder>()
    val details: LiveData<NetworkState<List<ListData>>> = reloadWorkOrder.switchMap { workOrder ->
        makeSafeApiRequest {
            // All loading is handed to detailsWork together with this ViewModel and the
            // repositories, and the request block's receiver is passed in as scope.
            detailsWork(
                scope = this,
                viewModel = this@WorkOrderDetailViewModel,
                accountRepository = accountRepository,
                workOrderRepository = workOrderRepository,
                workOrder = workOrder,
                vehicleRepository = vehicleRepository,
                customFieldRepository = customFieldRepository,
            )
        }
    }

    /**
     * Snapshot pushed into refreshTrigger so the list can be rebuilt locally without a server
     * round trip.
     */
    data class WorkOrderDetails(
        val workOrder: WorkOrder,
        val vehicle: Vehicle?,
        val customFields: List<CustomField>,
    )

    internal val refreshTrigger = MutableLiveData<WorkOrderDetails>()
    /**
     * Rebuilds rows synchronously from the snapshot, with no request. canEditWorkOrder and the
     * selected warranty count are read from editableWorkOrder when the rows are built, not from
     * the snapshot, so they can differ from the order passed in when that order is a modified
     * copy. needReview is always false on this screen.
     */
    val detailsRefreshed: LiveData<List<ListData>> = refreshTrigger.switchMap {
        MutableLiveData(
            WorkOrderDetailsBuilder(
                account = account,
                user = user,
                isAdvancedInventoryValuationEnabled = account.hasModuleFeature(
                    module = partsModule,
                    feature = Features.AdvancedInventoryValuation,
                ),
            ).buildDetails(
                workOrder = it.workOrder,
                vehicle = it.vehicle,
                customFields = it.customFields,
                canUpdateWorkOrder = canEditWorkOrder(),
                canShowWarranty = account.canViewWarranties,
                partWarrantyConfig = WorkOrderFormBuilder.Companion.PartWarrantyConfig(
                    showPartWarrantyOpportunities = showPartWarrantyOpportunities,
                    selectedCount = editableWorkOrder.currentSelectedPartWarrantyOpportunitiesCount,
                    needReview = false,
                ),
            ),
        )
    }

    internal val saveWorkOrder = MutableLiveData<WorkOrder>()
    /**
     * Each assigned order is saved through WorkOrderDetailViewModelWorkOrderSaved1 with this
     * ViewModel. Assignment, clock in, clock out and sub line item deletion all feed it.
     */
    val workOrderSaved: LiveData<NetworkState<WorkOrder>> = saveWorkOrder.switchMap {
        makeSafeApiRequest {
            WorkOrderDetailViewModelWorkOrderSaved1(workOrderRepository, it, this@WorkOrderDetailViewModel)(this)
        }
    }

    private val saveWorkOrderLineItem = MutableLiveData<WorkOrderLineItem>()
    /**
     * Saves one line item through WorkOrderDetailViewModelWorkOrderLineItemSaved1, and the result
     * is the whole WorkOrder.
     */
    val workOrderLineItemSaved: LiveData<NetworkState<WorkOrder>> =
        saveWorkOrderLineItem.switchMap {
            makeSafeApiRequest {
                WorkOrderDetailViewModelWorkOrderLineItemSaved1(workOrderRepository, this@WorkOrderDetailViewModel, it)(this)
            }
        }

    private val updateCategorization = MutableLiveData<WorkOrderLineItem>()
    /**
     * Fed by onCategorizationSelected after the local refresh, so the new VMRS values are already
     * on screen while categorizationUpdatedWork runs.
     */
    val categorizationUpdated: LiveData<NetworkState<WorkOrder>> =
        updateCategorization.switchMap {
            makeSafeApiRequest {
                categorizationUpdatedWork(this@WorkOrderDetailViewModel, workOrderRepository, it)
            }
        }

    private val updateWorkOrder = MutableLiveData<WorkOrder>()
    val workOrderUpdated: LiveData<Event<NetworkState<WorkOrder>>> = updateWorkOrder.switchMap {
        // Unlike the other requests, this one runs in a liveData builder on viewModelScope plus
        // Dispatchers.IO, and its results are wrapped in Event. Status and repair priority class
        // changes go through here.
        liveData(context = (viewModelScope.coroutineContext + Dispatchers.IO)) {
            WorkOrderDetailViewModelWorkOrderUpdated1(workOrderRepository, it, this@WorkOrderDetailViewModel)(this)
        }
    }

    private val expandDetails = MutableLiveData<Boolean>()
    /**
     * Rebuilds only the expandable header model when the show button is pressed, without reloading
     * the list.
     */
    val updateDetailsHeader: LiveData<RefreshDetailHeader> = expandDetails.switchMap {
        // Position of the expandable header in the loaded list; 1 when nothing is loaded yet
        val index = details.value?.data?.indexOfFirst { listData ->
            listData is WorkOrderExpandableDetailsViewHolder.Model
        }
        // The model is made with expanded set to the opposite of the pressed value, so a press
        // with expanded true yields a collapsed header built from editableWorkOrder and vehicle.
        val model = WorkOrderDetailsBuilder(
            account = account,
            user = user,
            isAdvancedInventoryValuationEnabled = account
                .hasModuleFeature(
                    module = partsModule,
                    feature = Features.AdvancedInventoryValuation,
                ),
        ).generateExpandableDetailsModel(
            expanded = !it,
            workOrder = editableWorkOrder,
            vehicle = vehicle,
            preferences = account.preferences,
        )

        MutableLiveData(
            RefreshDetailHeader(
                position = index ?: 1,
                model = model,
            ),
        )
    }

    private val stopInProgressWork = MutableLiveData<Unit>()
    /**
     * Resolves to a stopInProgressWork function that takes the repository. The public no-argument
     * method of the same name only fires this trigger.
     */
    val inProgressWorkStopped: LiveData<NetworkState<Unit>> = stopInProgressWork.switchMap {
        makeSafeApiRequest {
            stopInProgressWork(workOrderRepository)
        }
    }

    /**
     * Set by onItemSelected for the LINE_ITEMS key. It carries the chosen item, or
     * SelectableViewModel.None when nothing was chosen.
     */
    private val _grabClockInLocation = MutableLiveData<Event<Selectable>>()
    val grabClockInLocation: LiveData<Event<Selectable>> = _grabClockInLocation

    /**
     * stopWork posts the updated sub line item here, and the view sees it as
     * showWorkOrderSubLineItemForm.
     */
    private val clockOut = MutableLiveData<SingularEvent<WorkOrderSubLineItem>>()
    val showWorkOrderSubLineItemForm: LiveData<SingularEvent<WorkOrderSubLineItem>> = clockOut

    private val _showWorkOrderForm = MutableLiveData<Event<WorkOrder>>()
    val showWorkOrderForm: LiveData<Event<WorkOrder>> = _showWorkOrderForm

    private val _showAssignee = MutableLiveData<SingularEvent<Contact>>()
    val showAssignee: LiveData<SingularEvent<Contact>> = _showAssignee

    private val _viewVehicle = MutableLiveData<Event<Vehicle>>()
    val viewVehicle: LiveData<Event<Vehicle>> = _viewVehicle

    private val _onError = MutableLiveData<Event<Error>>()
    val onError: LiveData<Event<Error>> = _onError

    /**
     * Set by stopWork and cleared by workOrderSubLineItemSaved. While it is false, a saved sub
     * line item does not trigger a save of the order.
     */
    private var clockOutInProgress = false

    internal val _activityInProgress = MutableLiveData<Boolean>()
    val activityInProgress: LiveData<Boolean> = _activityInProgress

    internal val _showToast = MutableLiveData<SingularEvent<UiText>>()
    val showToast: LiveData<SingularEvent<UiText>> = _showToast

    /**
     * Starts null; showPartWarrantyOpportunities treats null and an empty list the same way.
     */
    internal val _partWarrantyOpportunities =
        MutableLiveData<List<PartWarrantyOpportunity>?>(null)
    val partWarrantyOpportunities: LiveData<List<PartWarrantyOpportunity>?> =
        _partWarrantyOpportunities

    /**
     * True only when the injected flag is on and at least one opportunity is loaded. It is read
     * when rows are rebuilt, so it reflects the list at that moment.
     */
    internal val showPartWarrantyOpportunities: Boolean
        get() = partWarrantyOpportunitiesEnabled && !partWarrantyOpportunities.value.isNullOrEmpty()

    fun vehicle(): Vehicle {
        return vehicle
    }

    fun workOrder(): WorkOrder {
        return editableWorkOrder
    }

    /**
     * All three must hold: CanEditPartLocationsUseCase for this account and order, the vehicle's
     * WORK_ORDERS update permission, and an order that is not completed. A completed order returns
     * false even with full permissions.
     */
    fun canEditWorkOrder(): Boolean {
        val canUpdateWODetail = vehicle().canUpdate(PermissionTypes.WORK_ORDERS)
        val isCompleted = workOrder().completed
        return CanEditPartLocationsUseCase(
            account = account,
            workOrder = editableWorkOrder,
        )
            .invoke() &&
            canUpdateWODetail &&
            !isCompleted
    }

    /**
     * Reads the body's errors object and makes one line per message. Example: errors
     * {"vin":["a","b"]} yields two lines, each made of a newline, a bullet, the label built from
     * vin and the message with HTML removed. ResponseBody.string() consumes the body, so it can be
     * read only once. Any failure, including a missing errors object, returns an empty string.
     */
    private fun toErrorMessage(responseBody: ResponseBody): String {
        return try {
            val json = JSONObject(responseBody.string()).getJSONObject("errors")
            var message = ""
            json.keys().forEach {
                val array: JSONArray = json.getJSONArray(it)
                val field =
                    if (it.contains("custom_field")) {
                        // Every key containing custom_field gets the same string resource label,
                        // whatever the field.
                        AlviVioApplication.applicationContext()
                            .getString(R.string.wo_custom_field_error_title)
                    } else {
                        // Other keys have underscores replaced by spaces before capitalizeWords.
                        it.replace("_", " ").capitalizeWords()
                    }

                for (index in 0 until array.length()) {
                    val nextMessage = array.getString(index)
                    message += "\n• $field ${nextMessage.removeHtml()}"
                }
            }
            message
        } catch (exception: Throwable) {
            ""
        }
    }

    /**
     * One error is reported on its own, and several are reported as one MultipleErrors carrying
     * the status. In both cases nothing changes locally or on the server.
     */
    private fun updateWorkOrderStatus(workOrderStatus: WorkOrderStatus) {
        val validationErrors = validateWorkOrderStatus(workOrderStatus)

        if (validationErrors
                .size == 1
        ) {
            _onError.value = Event(validationErrors.single())
            return
        } else if (validationErrors.size > 1) {
            _onError.value = Event(Error.MultipleErrors(workOrderStatus, validationErrors))
            return
        }

        // A completed status sets state to the literal completed, and any other status sets it to
        // the status name. The copy is shown through refreshTrigger and then sent through
        // updateWorkOrder, while editableWorkOrder is left as it was.
        val workOrder = editableWorkOrder.copy(
            workOrderStatusId = workOrderStatus.id,
            state = when {
                workOrderStatus.completed == true -> "completed"
                else -> workOrderStatus.name
            },
            workOrderStatusName = workOrderStatus.name,
            workOrderStatusColor = workOrderStatus.color,
        )

        refreshTrigger.value =
            WorkOrderDetails(workOrder = workOrder, vehicle = vehicle, customFields = customFields)
        updateWorkOrder.value = workOrder
    }

    private fun validateWorkOrderStatus(
        workOrderStatus: WorkOrderStatus,
    ): List<Error> {
        // When the order is already completed, a status whose completed is true or false passes
        // with no checks. A null completed value still goes through them.
        if (editableWorkOrder.completed && workOrderStatus.completed == true) return emptyList()
        if (editableWorkOrder.completed && workOrderStatus.completed == false) return emptyList()

        // The repair priority class, meter and start rules apply only when the target status is
        // completed. Required custom fields are checked for every target status.
        val requireMeterEntry = account.requireMeterEntry == true
        val meterEntryIsNull = editableWorkOrder.meterEntry?.value == null
        val rpcRequired = account.repairPriorityClassRequired
        val rpcIsNull = editableWorkOrder.repairPriorityClass == null

        // True when startedAt is null.
        val werkOrderNotStarted = editableWorkOrder.startedAt == null

        // A field counts as invalid when isMissingRequiredValue says so for the order's value
        // under its key. A null customFields map passes null for every field.
        val invalidCustomFields = customFields.filter {
            it.isMissingRequiredValue(editableWorkOrder.customFields?.get(it.key))
        }

        val errors = mutableListOf<Error>()

        if (rpcRequired && rpcIsNull && workOrderStatus.completed == true) {
            errors.add(Error.RepairPriorityClassRequired(workOrderStatus))
        }

        if (requireMeterEntry && meterEntryIsNull && workOrderStatus.completed == true) {
            errors.add(Error.WorkOrderStatusAlert(workOrderStatus))
        }

        if (werkOrderNotStarted && workOrderStatus.completed == true) {
            errors.add(Error.NotStarted)
        }

        // Invalid fields without a label are left out. Example: a completed target with a required
        // but missing priority class, a required but missing meter value and one labelled empty
        // field gives three errors.
        errors.addAll(
            invalidCustomFields.mapNotNull { customField ->
                customField.label?.let { Error.CustomFieldRequired(it, workOrderStatus) }
            },
        )

        return errors.toList()
    }

    /**
     * Works on a copy. A RepairPriorityClass sets both the object and its id, and any other or
     * null selection clears both. refreshWorkOrder then makes that copy the new editableWorkOrder
     * before the update is sent.
     */
    private fun updateWorkOrderRpc(workOrderRpc: Selectable?) {
        val workOrder = editableWorkOrder.copy()
        if (workOrderRpc is RepairPriorityClass) {
            workOrder.repairPriorityClass = workOrderRpc
            workOrder.repairPriorityClassId = workOrderRpc.id
        } else {
            workOrder.repairPriorityClass = null
            workOrder.repairPriorityClassId = null
        }
        // The custom fields map is emptied before both the refresh and the request.
        workOrder.customFields?.clear()
        refreshWorkOrder(workOrder)

        updateWorkOrder.value = workOrder
    }

    /**
     * Unlike the status and priority paths, this changes editableWorkOrder directly. A null
     * contact clears the id, name and image URL. The order is then refreshed and sent through
     * saveWorkOrder.
     */
    private fun updateAssignment(contact: Contact?) {
        editableWorkOrder.contactId = contact?.id
        editableWorkOrder.contactName = contact?.fullName
        editableWorkOrder.contactImageUrl = contact?.defaultImageUrl
        editableWorkOrder.customFields?.clear()
        refreshWorkOrder(editableWorkOrder)
        saveWorkOrder.value = editableWorkOrder
    }

    private fun vmrsReasonForRepairChanged(
        lineItem: WorkOrderLineItem,
        vmrsReasonForRepair: VmrsReasonForRepair?,
    ) {
        lineItem.updateReasonForRepair(vmrsReasonForRepair)
    }

    /**
     * Changing the group clears system, assembly and component, so no lower choice survives a
     * change above it.
     */
    private fun vmrsSystemGroupChanged(
        lineItem: WorkOrderLineItem,
        vmrsSystemGroup: VmrsSystemGroup?,
    ) {
        lineItem.updateVmrsSystemGroup(vmrsSystemGroup)
        lineItem.updateVmrsSystem(null)
        lineItem.updateVmrsAssembly(null)
        lineItem.updateVmrsComponent(null)
    }

    /**
     * Same cascade one level down: assembly and component are cleared.
     */
    private fun vmrsSystemChanged(
        lineItem: WorkOrderLineItem,
        vmrsSystem: VmrsSystem?,
    ) {
        lineItem.updateVmrsSystem(vmrsSystem)
        lineItem.updateVmrsAssembly(null)
        lineItem.updateVmrsComponent(null)
    }

    /**
     * Clears only the component below the new assembly.
     */
    private fun vmrsAssemblyChanged(
        lineItem: WorkOrderLineItem,
        vmrsAssembly: VmrsAssembly?,
    ) {
        lineItem.updateVmrsAssembly(vmrsAssembly)
        lineItem.updateVmrsComponent(null)
    }

    private fun vmrsComponentChanged(
        lineItem: WorkOrderLineItem,
        vmrsComponent: VmrsComponent?,
    ) {
        lineItem.updateVmrsComponent(vmrsComponent)
    }

    /**
     * Uses postValue, so it may be called from any thread. The current editableWorkOrder becomes
     * the input to the next details load.
     */
    fun reloadWorkOrder() {
        reloadWorkOrder.postValue(editableWorkOrder)
    }

    /**
     * Ignored unless the id matches the current order. The current attachment permissions are
     * copied onto the incoming order before it is stored as a copy. relinkLineItems runs on the
     * passed instance, which is also the one posted, and postValue lets this run off the main
     * thread.
     */
    fun refreshWorkOrder(workOrder: WorkOrder) {
        if (workOrder.id == editableWorkOrder.id) {
            workOrder.attachmentPermissions = editableWorkOrder.attachmentPermissions
            editableWorkOrder = workOrder.copy()
            workOrder.relinkLineItems()
            refreshTrigger.postValue(WorkOrderDetails(workOrder, vehicle, customFields))
        }
    }

    /**
     * Checks three field paths in order, and the first one present wins. Only the fallback
     * SaveFailed branch also reloads the order. A null body, or a form that toFormErrorsOrNull
     * returns as null, gives Error.Unknown. Example: a body with both the labor line item base
     * error and the ended_at error yields LinkedItemInProgress with its messages joined by
     * newlines.
     */
    fun saveFailed(responseBody: ResponseBody?) {
        val form = responseBody?.toFormErrorsOrNull()
        val laborTimeEntryBaseError =
            form?.getSanitizedError("work_order_line_items.work_order_labor_line_items.labor_time_entries.base")
        val subLineItemBaseError =
            form?.getSanitizedError("work_order_sub_line_items.labor_time_entries.base")
        val basicEndedAtError =
            form?.getSanitizedError("work_order_sub_line_items.labor_time_entries.ended_at")

        val error = if (form == null) {
            null
        } else {
            when {
                laborTimeEntryBaseError != null -> {
                    Error.LinkedItemInProgress(errorMessage = laborTimeEntryBaseError.joinToString("\n"))
                }

                subLineItemBaseError != null -> {
                    Error.UnlinkedItemInProgress(errorMessage = subLineItemBaseError.joinToString("\n"))
                }

                basicEndedAtError != null -> {
                    Error.LaborStartTimeAfterEndTime
                }

                else -> {
                    reloadWorkOrder()
                    Error.SaveFailed(errorMessage = form)
                }
            }
        }

        _onError.value = Event(error ?: Error.Unknown())
    }

    /**
     * Re-renders from editableWorkOrder, which still holds the status from before the attempt.
     * canEdit is based on that status.
     */
    fun statusUpdateFailed(responseBody: ResponseBody?) {
        // Uses value rather than postValue, so it has to run on the main thread. The message is
        // null when there is no body, and empty when the body cannot be parsed.
        refreshTrigger.value =
            WorkOrderDetails(workOrder = editableWorkOrder, vehicle = vehicle, customFields = customFields)
        val message = responseBody?.let { toErrorMessage(it) }
        _onError.value = Event(
            Error.WorkOrderStatusUpdateFailed(
                errorMessage = message,
                canEdit = !editableWorkOrder.completed,
            ),
        )
    }

    /**
     * Dispatches by form key, and keys not listed are ignored. For ASSIGNED_TO, a selection that
     * is not a Contact becomes null and clears the assignment. For REPAIR_PRIORITY_CLASS, any
     * non-class selection clears the class.
     */
    fun onItemSelected(key: String, selectedItem: Selectable?) {
        when (key) {
            WorkOrderFormBuilder.FormKey.ASSIGNED_TO.key -> updateAssignment(selectedItem as? Contact)
            WorkOrderFormBuilder.FormKey.LINE_ITEMS.key -> _grabClockInLocation.value =
                Event(selectedItem ?: SelectableViewModel.None())

            WorkOrderFormBuilder.FormKey.REPAIR_PRIORITY_CLASS.key -> updateWorkOrderRpc(
                selectedItem,
            )

            WorkOrderFormBuilder.FormKey.STATUS.key -> updateWorkOrderStatus(selectedItem as WorkOrderStatus)
        }
    }

    /**
     * Feeds updateDetailsHeader, which builds the header with the inverse of this value.
     */
    fun showButtonPressed(expanded: Boolean) {
        expandDetails.value = expanded
    }

    /**
     * Saves editableWorkOrder as it stands, without changing any field first.
     */
    fun clockIn() {
        saveWorkOrder.value = editableWorkOrder
    }

    /**
     * The flag check and reset are synchronized on the ViewModel, so only the first save after a
     * stopWork adds the item and saves the order. Later calls do nothing until stopWork sets the
     * flag again. Custom fields are emptied before saving.
     */
    @Synchronized
    fun workOrderSubLineItemSaved(workOrderSubLineItem: WorkOrderSubLineItem) {
        if (clockOutInProgress) {
            editableWorkOrder.customFields?.clear()
            clockOutInProgress = false
            editableWorkOrder.sublineItemAdded(workOrderSubLineItem)
            saveWorkOrder.value = editableWorkOrder
        }
    }

    /**
     * Registers four blocks with the run helper. onStart marks activity in progress, work calls
     * startWorkItem with the item and optional location, and onComplete and onError hand off to
     * the numbered helper classes.
     */
    fun startWork(selectedItem: Selectable, location: Location?) {
        viewModelScope.run {
            onStart {
                setActivityInProgress(this@WorkOrderDetailViewModel)
            }
            work {
                startWorkItem(
                    viewModel = this@WorkOrderDetailViewModel,
                    selectedItem = selectedItem,
                    location = location,
                )
            }
            onComplete {
                WorkOrderDetailViewModelStartWork3(this@WorkOrderDetailViewModel)(this)
            }
            onError {
                WorkOrderDetailViewModelStartWork4(this@WorkOrderDetailViewModel)(this, it)
            }
        }
    }

    /**
     * Does nothing when the user has no working labor item on this order. Otherwise it works on a
     * copy of that sub line item and on a copy of its current time log.
     */
    fun stopWork(location: Location?) {
        val workOrderSubLineItem = editableWorkOrder.currentWorkingLaborItem(user?.contactId)
        val updatedSubItem = workOrderSubLineItem?.copy()

        updatedSubItem?.let {
            // Without a current log, a new entry for the user is created with endedAt already set.
            val workLog = it.currentTimeLog(user?.contactId)?.copy()
                ?: WorkOrderLaborTimeEntry(
                    contactId = user?.contactId,
                    endedAt = Date().formatToServerTimestamp(),
                )
            // endedAt is set to now in both cases, and the quantity is then calculated from that
            // log.
            workLog.endedAt = Date().formatToServerTimestamp()
            // Coordinates are stored only when a location is given, under clock_out_latitude and
            // clock_out_longitude. They are added to an existing data map, or a new map is
            // created.
            location?.let { lastKnownLocation ->
                if (workLog.data == null) {
                    workLog.data = hashMapOf(
                        Pair("clock_out_latitude", lastKnownLocation.latitude),
                        Pair("clock_out_longitude", lastKnownLocation.longitude),
                    )
                } else {
                    workLog.data!!["clock_out_latitude"] = lastKnownLocation.latitude
                    workLog.data!!["clock_out_longitude"] = lastKnownLocation.longitude
                }
            }

            updatedSubItem.updateTimeLog(workLog)
            updatedSubItem.calculateQuantity(workLog)

            // Set before the event is emitted so the later form save is accepted.
            clockOutInProgress = true

            clockOut.value = SingularEvent(updatedSubItem)
        }
    }

    fun stopInProgressWork() {
        stopInProgressWork.value = Unit
    }

    /**
     * Marks the matching sub line item with _destroy instead of removing it, so the list keeps its
     * size. Items linked to a line item are searched in that line item's list, and the rest in the
     * order's own list. Example: deleting the third of three unlinked items flags index 2, and the
     * list still holds three. An item that is not found changes nothing, and with sendToServer
     * false the change stays local.
     */
    fun deleteSubLineItem(subLineItem: WorkOrderSubLineItem, sendToServer: Boolean = true) {
        val linkedLineItem = workOrder().lineItems()
            ?.find { lineItem ->
                lineItem.id == subLineItem.workOrderLineItemId
            }

        val subLineItemList = when {
            subLineItem.hasLinkedLineItem() -> {
                linkedLineItem?.workOrderSubLineItems
            }

            else -> {
                editableWorkOrder.workOrderSubLineItems
            }
        }

        val deleteIndex = subLineItemList
            ?.indexOfFirst {
                it.id == subLineItem.id
            }
            ?: -1

        // The ArrayList is a new list holding the same element objects, so setting _destroy also
        // changes the item as seen through the old list.
        val updatedWorkOrderSubLineItems =
            ArrayList<WorkOrderSubLineItem>(
                when {
                    subLineItem.hasLinkedLineItem() -> {
                        linkedLineItem?.workOrderSubLineItems
                    }

                    else -> {
                        editableWorkOrder.workOrderSubLineItems
                    }
                }
                    ?: emptyList(),
            )

        if (deleteIndex >= 0 && deleteIndex < updatedWorkOrderSubLineItems.size) {
            updatedWorkOrderSubLineItems[deleteIndex]._destroy = true
            if (subLineItem.hasLinkedLineItem()) {
                linkedLineItem?.workOrderSubLineItems = updatedWorkOrderSubLineItems
                linkedLineItem?.let {
                    editableWorkOrder.updateLineItem(it)
                }
            } else {
                editableWorkOrder.workOrderSubLineItems = updatedWorkOrderSubLineItems
            }
            editableWorkOrder.customFields?.clear()
            if (sendToServer) {
                saveWorkOrder.value = editableWorkOrder
            }
        }
    }

    /**
     * Works on copies of the order and of the line item at lineItemPosition, and an out-of-range
     * position does nothing. The five setters run top-down: each one clears the levels below it,
     * and the next one sets its own level. So the final values equal the arguments; for example,
     * group G with a null system leaves system, assembly and component null. editableWorkOrder
     * itself is not replaced here.
     */
    fun onCategorizationSelected(
        lineItemPosition: Int,
        reasonForRepair: VmrsReasonForRepair?,
        systemGroup: VmrsSystemGroup?,
        system: VmrsSystem?,
        assembly: VmrsAssembly?,
        component: VmrsComponent?,
    ) {
        val workOrder = editableWorkOrder.copy()
        workOrder.lineItems()?.getOrNull(lineItemPosition)?.copy()?.let {
            workOrder.updateLineItem(it)
            vmrsReasonForRepairChanged(lineItem = it, vmrsReasonForRepair = reasonForRepair)
            vmrsSystemGroupChanged(lineItem = it, vmrsSystemGroup = systemGroup)
            vmrsSystemChanged(lineItem = it, vmrsSystem = system)
            vmrsAssemblyChanged(lineItem = it, vmrsAssembly = assembly)
            vmrsComponentChanged(lineItem = it, vmrsComponent = component)
            refreshTrigger.value = WorkOrderDetails(workOrder, vehicle, customFields)
            updateCategorization.value = it
        }
    }

    /**
     * A completed order reports ModifyCompletedWorkOrder and shows nothing. Otherwise the assigned
     * contact is emitted, or an empty Contact when none is assigned.
     */
    fun assignedToSelected() {
        when {
            editableWorkOrder.completed -> {
                _onError.value = Event(Error.ModifyCompletedWorkOrder)
                return
            }

            else -> {
                val assignedToContact = editableWorkOrder.assignedContact()
                _showAssignee.value =
                    SingularEvent(assignedToContact ?: Contact())
            }
        }
    }

    /**
     * Built from the order's vehicleId and vehicleName, not from the vehicle field.
     */
    fun viewVehicleProfile() {
        _viewVehicle.value =
            Event(
                Vehicle(
                    id = editableWorkOrder.vehicleId,
                    name = editableWorkOrder.vehicleName,
                ),
            )
    }

    /**
     * Same completed check as assignedToSelected, done before the form event.
     */
    fun edit() {
        when {
            editableWorkOrder.completed -> _onError.value =
                Event(Error.ModifyCompletedWorkOrder)

            else -> {
                _showWorkOrderForm.value = Event(editableWorkOrder)
            }
        }
    }

    /**
     * Row index and rebuilt model for the expandable header, produced by updateDetailsHeader.
     */
    data class RefreshDetailHeader(
        val position: Int,
        val model: WorkOrderExpandableDetailsViewHolder.Model,
    )
}
