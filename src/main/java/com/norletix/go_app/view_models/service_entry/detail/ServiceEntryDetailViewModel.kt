/*
 * Backs the service entry detail screen. It loads the entry and its vehicle, turns them into list
 * rows through the builder, and lets the user change a line item's repair categorization and save
 * it. Each public action posts a value to a private trigger LiveData, and the matching public
 * LiveData maps that value with switchMap. Network work runs inside makeSafeApiRequest blocks. The
 * current entry lives in editableServiceEntry. Loads and saves replace it, and canEdit, the row
 * builders and the edit and comment events all read it.
 */
package com.norletix.go_app.view_models.service_entry.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap

import com.norletix.go.common.model.Account
import com.norletix.go.common.model.PermissionTypes
import com.norletix.go.common.session.services.SessionService
import com.norletix.go_app.extensions.toFormErrorsOrNull
import com.norletix.go_app.extensions.makeSafeApiRequest
import com.norletix.go_app.features.service_entries.detail.ServiceEntryDetailBuilder
import com.norletix.go_app.globals.NetworkState
import com.norletix.go_app.models.Event
import com.norletix.go_app.models.FormErrors
import com.norletix.go_app.models.SingularEvent
import com.norletix.go_app.models.custom_field.CustomField
import com.norletix.go_app.models.service_entry.ServiceEntry
import com.norletix.go_app.models.service_entry.isPending
import com.norletix.go_app.models.service_entry_line_item.ServiceEntryLineItem
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.models.vmrs.VmrsAssembly
import com.norletix.go_app.models.vmrs.VmrsComponent
import com.norletix.go_app.models.vmrs.VmrsReasonForRepair
import com.norletix.go_app.models.vmrs.VmrsSystem
import com.norletix.go_app.models.vmrs.VmrsSystemGroup
import com.norletix.go_app.models.vmrs.updateVmrsAssembly
import com.norletix.go_app.models.vmrs.updateVmrsComponent
import com.norletix.go_app.models.vmrs.updateReasonForRepair
import com.norletix.go_app.models.vmrs.updateVmrsSystem
import com.norletix.go_app.models.vmrs.updateVmrsSystemGroup
import com.norletix.go_app.repositories.custom_field.CustomFieldRepository
import com.norletix.go_app.repositories.service_entry.ServiceEntryRepository
import com.norletix.go_app.repositories.vehicle.VehicleRepository
import com.norletix.go_app.view_models.delegate.ShowComments
import com.norletix.go_app.view_models.delegate.ShowCommentsDelegate
import com.norletix.go_app.views.list.form.ListData

import okhttp3.ResponseBody
import javax.inject.Inject

@Suppress("DEPRECATION")
class ServiceEntryDetailViewModel @Inject constructor(
        builder: ServiceEntryDetailBuilder,
        customFieldRepository: CustomFieldRepository,
        serviceEntryRepository: ServiceEntryRepository,
        vehicleRepository: VehicleRepository,
        savedStateHandle: SavedStateHandle,
        private val sessionService: SessionService
) : ViewModel(), ShowComments<ServiceEntry> {

    /**
     * The "viewComments" saved-state flag defaults to false when it is absent.
     */
    private val showCommentsDelegate = ShowCommentsDelegate<ServiceEntry>(savedStateHandle.get<Boolean>("viewComments") ?: false)

    private val editSelected = MutableLiveData<Event<ServiceEntry>>()
    val editServiceEntry: LiveData<Event<ServiceEntry>> = editSelected

    data class ExpandDetails(val position: Int, val expanded: Boolean)
    data class RefreshItem(val position: Int, val listData: ListData)

    private var customFields: List<CustomField>? = null
    /**
     * Only the id comes from saved state. The other fields stay unset until the first load
     * replaces this object.
     */
    private var editableServiceEntry: ServiceEntry = ServiceEntry(id = savedStateHandle.get<Int>("service_entry_id"))
    private var vehicle: Vehicle
    private val vehicleId: Int?

    init {
        val p: Int? = savedStateHandle["vehicle_id"]

        // A vehicle_id of -1 means no vehicle id. For example, -1 gives a null vehicleId, so the
        // load falls back to the entry's own vehicleId.
        vehicleId = p?.let { if (it == -1) null else it }

        vehicle = Vehicle(
                id = vehicleId,
                name = savedStateHandle["vehicle_name"]
        )
    }

    private val reloadServiceEntry = MutableLiveData<ServiceEntry>()

    /**
     * Each value posted to reloadServiceEntry starts a new request, and switchMap stops observing
     * the previous one.
     */
    val details: LiveData<NetworkState<List<ListData>>> = reloadServiceEntry.switchMap {
        makeSafeApiRequest {

            editableServiceEntry = serviceEntryRepository.getServiceEntry(it)
            // Line items are relinked before anything reads them, including the comments delegate
            // and the builder.
            editableServiceEntry.relinkLineItems()
            postAttachable(editableServiceEntry)

            // A vehicle id from saved state takes priority over the entry's vehicleId.
            val id = vehicle.id ?: editableServiceEntry.vehicleId
            checkNotNull(id) { "vehicle id is null" }
            vehicle = vehicleRepository.getVehicle(id)!!

            // Show the details first, then reload them once the custom fields are fetched.
            emit(NetworkState.Success(builder.buildDetails(editableServiceEntry, vehicle, customFields, canEdit)))
            // Loading follows the first Success so the screen knows a rebuild is still coming. On
            // a first load customFields is still null, so the first rows are built without custom
            // fields.
            emit(NetworkState.Loading())

            // The fetched fields are cached here and reused by detailsRefreshed and by any later
            // load.
            customFields = customFieldRepository.getCustomFields(CustomField.Type.SERVICE_ENTRY)

            builder.buildDetails(editableServiceEntry, vehicle, customFields, canEdit)
        }
    }

    private val refreshTrigger = MutableLiveData<ServiceEntry>()
    val detailsRefreshed: LiveData<List<ListData>> =
            refreshTrigger.switchMap {
                // Rebuilds rows from the given entry without any network call, using the vehicle
                // and custom fields already cached.
                MutableLiveData<List<ListData>>(builder.buildDetails(it, vehicle, customFields, canEdit))
            }

    private val expandDetails = MutableLiveData<ExpandDetails>()
    val updateDetailsHeader: LiveData<RefreshItem> = expandDetails.switchMap {
        // The flag is inverted, so the header toggles. For example, ExpandDetails(3, true) builds
        // collapsed details for the row at position 3.
        MutableLiveData<RefreshItem>(RefreshItem(it.position, builder.generateExpandableDetails(
                !it.expanded,
                editableServiceEntry,
                vehicle
        )))
    }

    private val saveServiceEntryLineItem = MutableLiveData<ServiceEntryLineItem>()
    val saveServiceEntryLineItemNetworkState: LiveData<NetworkState<ServiceEntry>> = saveServiceEntryLineItem.switchMap { lineItem ->
        makeSafeApiRequest {
            val id = editableServiceEntry.id
            checkNotNull(id) { "editableServiceEntry.id is null" }
            // After saving, the whole entry is fetched again, so editableServiceEntry matches the
            // stored state rather than the local copy.
            serviceEntryRepository.updateServiceEntryLineItem(id, lineItem)
            editableServiceEntry = serviceEntryRepository.getServiceEntry(editableServiceEntry)
            editableServiceEntry
        }
    }

    override val showComments: LiveData<SingularEvent<ServiceEntry>>
        get() = showCommentsDelegate.showComments

    override fun postAttachable(attachable: ServiceEntry) {
        showCommentsDelegate.postAttachable(attachable)
    }

    private fun vmrsAssemblyChanged(
        lineItem: ServiceEntryLineItem,
        assembly: VmrsAssembly?
    ) {
        // Changing the assembly clears the component below it in the hierarchy.
        lineItem.updateVmrsAssembly(assembly)
        lineItem.updateVmrsComponent(null)
    }

    private fun vmrsComponentChanged(
        lineItem: ServiceEntryLineItem,
        component: VmrsComponent?
    ) {
        lineItem.updateVmrsComponent(component)
    }

    private fun vmrsReasonForRepairChanged(
        lineItem: ServiceEntryLineItem,
        reasonForRepair: VmrsReasonForRepair?
    ) {
        lineItem.updateReasonForRepair(reasonForRepair)
    }

    private fun vmrsSystemChanged(
        lineItem: ServiceEntryLineItem,
        system: VmrsSystem?
    ) {
        // Changing the system clears the assembly and component below it.
        lineItem.updateVmrsSystem(system)
        lineItem.updateVmrsAssembly(null)
        lineItem.updateVmrsComponent(null)
    }

    private fun vmrsSystemGroupChanged(
        lineItem: ServiceEntryLineItem,
        systemGroup: VmrsSystemGroup?
    ) {
        // Changing the group clears every lower level. onCategorizationSelected then sets each
        // lower level again, top to bottom, so every passed value survives.
        lineItem.updateVmrsSystemGroup(systemGroup)
        lineItem.updateVmrsSystem(null)
        lineItem.updateVmrsAssembly(null)
        lineItem.updateVmrsComponent(null)
    }

    /**
     * This is recomputed on every read from the current entry and vehicle. All four conditions
     * must hold: vehicle update permission, attachment permissions present, no work order number,
     * and not pending.
     */
    val canEdit: Boolean
        get() {
            val noAttachmentPermissions = editableServiceEntry.attachmentPermissions == null
            val hasWorkOrder = editableServiceEntry.workOrderNumber != null
            val pending = editableServiceEntry.isPending
            return vehicle.canUpdate(PermissionTypes.SERVICE_ENTRIES)
                && !noAttachmentPermissions
                && !hasWorkOrder
                && !pending
        }


    private val _categorizationUpdateFailed = MutableLiveData<SingularEvent<FormErrors?>>()
    val categorizationUpdateFailed: LiveData<SingularEvent<FormErrors?>> = _categorizationUpdateFailed

    fun account(): Account = sessionService.account

    fun categorizationUpdateFailed(responseBody: ResponseBody?) {
        // The errors are null when no response body is given.
        val formErrors = responseBody?.toFormErrorsOrNull()
        // Rebuilds the rows from editableServiceEntry rather than from the copy that was edited,
        // so the list shows the entry as last loaded.
        refreshTrigger.value = editableServiceEntry
        _categorizationUpdateFailed.value = SingularEvent(formErrors)
    }

    fun edit() {
        editSelected.value = Event(editableServiceEntry)
    }

    /**
     * Reloads using the entry currently held, which at first contains only the saved-state id.
     */
    fun loadServiceEntry() = run { reloadServiceEntry.value = editableServiceEntry }

    fun onCategorizationSelected(
        lineItemPosition: Int,
        reasonForRepair: VmrsReasonForRepair?,
        systemGroup: VmrsSystemGroup?,
        system: VmrsSystem?,
        assembly: VmrsAssembly?,
        component: VmrsComponent?
    ) {
        // The entry and the chosen line item are copied, and the copy is swapped into dup. A
        // position out of range, or a null line item copy, does nothing.
        val dup = serviceEntry().copy()
        dup.lineItems().getOrNull(lineItemPosition)?.let { lineItem ->
            lineItem.copy()?.let { dupLineItem ->
                dup.updateLineItem(dupLineItem)
                // The order matters. Each call clears the levels below it, and the calls that
                // follow set those levels again.
                vmrsReasonForRepairChanged(dupLineItem, reasonForRepair)
                vmrsSystemGroupChanged(dupLineItem, systemGroup)
                vmrsSystemChanged(dupLineItem, system)
                vmrsAssemblyChanged(dupLineItem, assembly)
                vmrsComponentChanged(dupLineItem, component)
                // The rows are refreshed from the copy before the save, so the selection shows at
                // once.
                refreshTrigger.value = dup

                // This starts the save through saveServiceEntryLineItemNetworkState, but only
                // while that LiveData is observed.
                saveServiceEntryLineItem.value = dupLineItem
            }
        }
    }

    fun refreshServiceEntry(serviceEntry: ServiceEntry) {
        // Any entry passed here replaces editableServiceEntry once it has been fetched again.
        reloadServiceEntry.value = serviceEntry
    }

    fun serviceEntry(): ServiceEntry = editableServiceEntry

    fun showButtonPressed(position: Int, expanded: Boolean) {
        // The position and current expanded state go to updateDetailsHeader, which builds the
        // opposite state.
        expandDetails.value = ExpandDetails(position, expanded)
    }

    fun vehicle(): Vehicle = vehicle
}
