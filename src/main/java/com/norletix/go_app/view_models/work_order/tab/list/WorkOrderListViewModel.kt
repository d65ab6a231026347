/*
 * Drives a paged list of complete or incomplete work orders, optionally for one vehicle, along
 * with filter counts, a permission check and one-shot events for creating a work order. Nothing
 * loads until loadWorkOrders or refreshWorkOrders pushes the selected filter into repoTrigger.
 * Each push builds a new repository result that workOrders and networkState follow, and it fetches
 * counts again.
 */
package com.norletix.go_app.view_models.work_order.tab.list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import com.norletix.go_app.extensions.makeSafeApiRequest
import com.norletix.go_app.globals.NetworkState
import com.norletix.go_app.models.Counts
import com.norletix.go_app.models.Event
import com.norletix.go_app.models.Filter
import com.norletix.go.common.model.PermissionTypes
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.models.work_order.WorkOrderCounts
import com.norletix.go_app.repositories.work_order.WorkOrderRepository
import com.norletix.go.common.session.services.SessionService
import com.norletix.go_app.view_models.FilterableListViewModel
import com.norletix.go_app.views.dialog.search.FilterViewHolder
import com.norletix.go_app.views.dialog.select.Selectable
import javax.inject.Inject

class WorkOrderListViewModel @Inject constructor(sessionService: SessionService, savedStateHandle: SavedStateHandle,
        private val workOrderRepository: WorkOrderRepository) : FilterableListViewModel() {

    private val account = sessionService.account

    /**
     * Only an explicit true counts; a missing or null entry means the incomplete list.
     */
    val isCompleted = savedStateHandle.get<Boolean?>("com.norletix.go_app.completed") == true
    private val permission =
        if (isCompleted) PermissionTypes.WORK_ORDERS_VIEW_COMPLETED else PermissionTypes.WORK_ORDERS_VIEW_INCOMPLETE

    /**
     * The vehicle object is always created here, so at first "no vehicle" means a null id rather
     * than a null vehicle.
     */
    private var vehicle: Vehicle? = Vehicle(id = savedStateHandle.get<Int>("vehicle_id"))
    private val userContactId = sessionService.user?.contactId

    /**
     * With no vehicle id the session's filter is used; a list for one vehicle starts with NONE.
     */
    override var selectedFilter = if (vehicle?.id == null) sessionService.workOrderFilter else Filter.NONE
    private val repoTrigger = MutableLiveData<Filter>()
    /**
     * Each emission calls getWorkOrders again with the vehicle id current at that moment.
     */
    private val repoResult = repoTrigger.map {
        workOrderRepository.getWorkOrders(vehicle?.id,userContactId, isCompleted, it)
    }
    val workOrders = repoResult.switchMap { it.pagedList }
    val networkState = repoResult.switchMap { it.networkState }

    /**
     * Any state other than Success, or a Success with null data, gives an empty WorkOrderCounts,
     * so errors never reach observers.
     */
    override val counts: LiveData<Counts> = repoTrigger.switchMap { makeSafeApiRequest<Counts> { workOrderRepository.getWorkOrderCounts() }.map {
        when (it) {
            is NetworkState.Success -> {
                it.data ?: WorkOrderCounts()
            } else -> WorkOrderCounts()
        }
    } }

    /**
     * A vehicle with an id that can read the permission grants access; otherwise the account
     * decides. For example, vehicle id 5 without read access still passes if the account can read.
     */
    private val hasPermission by lazy {
        vehicle?.let { vehicle ->
            if(vehicle.id != null && vehicle.canRead(permission)) true else account.canRead(permission)
        } ?: account.canRead(permission)
    }

    /**
     * This initializer forces the lazy check while the object is built, so the result reflects the
     * vehicle from saved state and not one passed later to loadWorkOrders.
     */
    private val _permissionsCheck = MutableLiveData(Event(hasPermission))
    val permissionsCheck: LiveData<Event<Boolean>>
        get() = _permissionsCheck

    private val selectVehicle = MutableLiveData<Event<Unit>>()
    val showVehicleSelector: LiveData<Event<Unit>>
        get() = selectVehicle

    private val addNewWorkOrder = MutableLiveData<Event<Vehicle?>>()
    val showWorkOrderForm: LiveData<Event<Vehicle?>>
        get() = addNewWorkOrder

    /**
     * Without a vehicle id the screen is asked to pick one, and the choice comes back through
     * onItemSelected.
     */
    fun addItem() {
        if (vehicle?.id == null) {
            selectVehicle.value = Event(Unit)
        } else {
            addNewWorkOrder.value = Event(vehicle)
        }
    }

    /**
     * The vehicle must be stored before the trigger fires, because the repoTrigger mapping reads
     * it at emission time.
     */
    fun loadWorkOrders(vehicle: Vehicle?) {
        this.vehicle = vehicle
        repoTrigger.value = selectedFilter
    }

    fun refreshWorkOrders() {
        repoTrigger.value = selectedFilter
    }

    /**
     * Stores the filter, flags the base class's filter list for an update, and reloads both the
     * list and the counts.
     */
    fun workOrderFilterSelected(filter: Filter) {
        selectedFilter = filter
        updateFilterList.value = true
        refreshWorkOrders()
    }

    /**
     * Counts come from the last value of counts; before any arrives, or when a field is missing,
     * "0" is shown. ALL shows no count and no divider.
     */
    override fun buildFilterUIModels(): List<FilterViewHolder.Model> {
        val mineModel = FilterViewHolder.Model(
            isSelected = selectedFilter == Filter.MINE,
            filter = Filter.MINE,
            count = counts.value?.mine?.toString() ?: "0",
            showDivider = true
        )
        val assignedModel = FilterViewHolder.Model(
            isSelected = selectedFilter == Filter.ASSIGNED,
            filter = Filter.ASSIGNED,
            count = counts.value?.assigned?.toString() ?: "0",
            showDivider = true
        )
        val watchingModel = FilterViewHolder.Model(
            isSelected = selectedFilter == Filter.WATCHING,
            filter = Filter.WATCHING,
            count = counts.value?.watching?.toString() ?: "0",
            showDivider = true
        )
        val unassignedModel = FilterViewHolder.Model(
            isSelected = selectedFilter == Filter.UNASSIGNED,
            filter = Filter.UNASSIGNED,
            count = counts.value?.unassigned?.toString() ?: "0",
            showDivider = true
        )
        val allModel = FilterViewHolder.Model(
            isSelected = selectedFilter == Filter.ALL,
            filter = Filter.ALL,
            count = "",
            showDivider = false
        )
        return listOf(mineModel, assignedModel, watchingModel, unassignedModel, allModel)
    }

    fun onItemSelected(key: String, selectedItem: Selectable?) {
        if (selectedItem is Vehicle) {
            addNewWorkOrder.value = Event(selectedItem)
        }
    }

    /**
     * If the vehicle has a permissions map, both the vehicle's create right and the account's
     * navigate right are needed. Otherwise the account's create right decides, and with neither
     * map the result is false.
     */
    fun canCreateWorkOrder() = vehicle?.permissions?.let { map ->
        vehicle?.canCreate(PermissionTypes.WORK_ORDERS) == true && account.canNavigate(PermissionTypes.WORK_ORDERS)
    } ?: account.permissions?.let { map ->
        account.canCreate(PermissionTypes.WORK_ORDERS)
    } ?: false
}
