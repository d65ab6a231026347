package com.norletix.go_app.view_models.work_order.form

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.Transformations

import com.norletix.go.common.featureflag.FeatureFlags
import com.norletix.go.common.model.Account
import com.norletix.go.common.model.User
import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.core.domain.model.Id
import com.norletix.go_app.features.partWarrantyOpportunity.domain.PartWarrantyOpportunity
import com.norletix.go_app.features.partWarrantyOpportunity.domain.usecase.GetPartWarrantyOpportunities
import com.norletix.go_app.features.warranties.domain.GetVehicleWarrantyOpportunities
import com.norletix.go_app.features.warranties.domain.useCase.SaveVehicleWarrantyOpportunityToWorkOrder
import com.norletix.go_app.features.work_orders.form.WorkOrderFormLineItemViewHolder
import com.norletix.go_app.features.work_orders.util.LaborHoursTracker
import com.norletix.go_app.features.work_orders.util.QuantityAdjustmentTracker
import com.norletix.go_app.globals.FormError
import com.norletix.go_app.globals.FormValidationError
import com.norletix.go_app.globals.NetworkState
import com.norletix.go_app.models.Event
import com.norletix.go_app.models.SingularEvent
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.models.work_order.WorkOrder
import com.norletix.go_app.models.work_order_line_item.WorkOrderLineItem
import com.norletix.go_app.models.work_order_sub_line_item.InventorySet
import com.norletix.go_app.models.work_order_sub_line_item.WorkOrderSubLineItem
import com.norletix.go_app.repositories.account.AccountRepository
import com.norletix.go_app.repositories.custom_field.CustomFieldRepository
import com.norletix.go_app.repositories.issue.IssueRepository
import com.norletix.go_app.repositories.part.PartRepository
import com.norletix.go_app.repositories.service_reminder.ServiceReminderRepository
import com.norletix.go_app.repositories.vehicle.VehicleRepository
import com.norletix.go_app.repositories.work_order.WorkOrderRepository
import com.norletix.go_app.repositories.work_order_status.WorkOrderStatusRepository
import com.norletix.go_app.usecase.ConvertServiceRemindersToWorkOrderLineItemUseCase
import com.norletix.go_app.view_models.MeterableFormViewModel
import com.norletix.go_app.views.list.form.ListData

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Backs the work order form for both creating and editing. The vehicle and account can be replaced
 * after construction.
 */
class WorkOrderFormViewModel(
    order: WorkOrder?,
    private var vehicle:Vehicle,
    private var account:Account?,
    user:User,
    private val canEditVehicle:Boolean,
    private val clearVehicleOnDismiss:Boolean,
    private val accountRepository: AccountRepository,
    private val issueRepository: IssueRepository,
    private val serviceReminderRepository: ServiceReminderRepository,
    private val workOrderRepository: WorkOrderRepository,
    private val workOrderStatusRepository: WorkOrderStatusRepository,
    private val partRepository: PartRepository,
    private val vehicleRepository: VehicleRepository,
    private val convertServiceRemindersToWorkOrderLineItemUseCase: ConvertServiceRemindersToWorkOrderLineItemUseCase,
    customFieldRepository: CustomFieldRepository,
    quantityAdjustmentTracker: QuantityAdjustmentTracker,
    private val laborHoursTracker: LaborHoursTracker,
    private val isAdvancedInventoryValuationEnabled: Boolean,
    private val getPartWarrantyOpportunities: GetPartWarrantyOpportunities,
    private val getVehicleWarrantyOpportunities: GetVehicleWarrantyOpportunities,
    private val saveVehicleWarrantyOpportunityToWorkOrder: SaveVehicleWarrantyOpportunityToWorkOrder,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
    private val featureFlags:FeatureFlags):
    MeterableFormViewModel() {
    /**
     * Both flags start false and stay so until set later.
     */
    private var hasOpenIssues = false
    private var hasUnreviewedOpportunities = false

    private val originalWorkOrder: WorkOrder? = order
    private val isNewEntry: Boolean
    private lateinit var editableWorkOrder: WorkOrder
    private lateinit var formErrors: MutableList<FormError>
    private val formData: LiveData<NetworkState<List<ListData>>>
    private val refreshTrigger: MutableLiveData<RefreshTrigger?>
    private val formDataRefreshed: LiveData<List<ListData>?>
    private val updateVehicle: MutableLiveData<SingularEvent<Vehicle?>?>
    private val vehicleUpdated: LiveData<SingularEvent<Vehicle?>?>
    private val refreshedAccount: MutableLiveData<Account?>
    private val accountRefreshed: LiveData<Account?>
    private val saveWorkOrder: MutableLiveData<WorkOrder?>
    private val saveWorkOrderNetworkState: LiveData<NetworkState<WorkOrder>?>
    private val changeVehicle: MutableLiveData<Vehicle?>
    private val vehicleChanged: LiveData<NetworkState<Vehicle?>?>
    private val _workOrderLineItemAdded: MutableLiveData<Event<WorkOrderLineItem>?>
    val workOrderLineItemAdded: LiveData<Event<WorkOrderLineItem>?>
    private val _workOrderSubLineItemAdded: MutableLiveData<Event<WorkOrderSubLineItem>?>
    val workOrderSubLineItemAdded: LiveData<Event<WorkOrderSubLineItem>?>
    private val _inventorySetAdded: MutableLiveData<Event<InventorySet>?>
    val inventorySetAdded: LiveData<Event<InventorySet>?>
    private val _activityInProgress: MutableLiveData<Boolean?>
    val activityInProgress: LiveData<Boolean?>
    private val _showToast: MutableLiveData<SingularEvent<UiText>?>
    val showToast: LiveData<SingularEvent<UiText>?>

    private val _formValidationErrors: MutableStateFlow<Map<Id, List<FormValidationError>>>
    val vmrsValidationErrors: StateFlow<Map<Id, List<FormValidationError>>>
    private lateinit var selectedTab: WorkOrderFormLineItemViewHolder.Tab
    private val _partWarrantyOpportunities = MutableLiveData<List<PartWarrantyOpportunity>>()
    val partWarrantyOpportunities: LiveData<List<PartWarrantyOpportunity>> = _partWarrantyOpportunities

    init {
        //Initialize WO status data
        if (workOrderStatusRepository.workOrderStatuses == null) {
            workOrderStatusRepository.refreshCacheAndReturnLiveData()
        }
        // A null order means a new entry, and isNewEntry is fixed here for the life of this view
        // model.
        if (originalWorkOrder == null) {
            //Create New
            isNewEntry = true
            editableWorkOrder = WorkOrder.newInstance(vehicle = vehicle)
            // Account details are applied only when an account was given. User details are always
            // applied, and after the account details.
            if (account != null) {
                editableWorkOrder.updateAccountDetails(account!!)
            }
            editableWorkOrder.updateUserDetails(user)
        } else {
            //Edit Existing
            isNewEntry = false
            // Not a copy: editing works on the caller's own object, so any change through
            // editableWorkOrder also shows through originalWorkOrder.
            editableWorkOrder = originalWorkOrder
        }
        formErrors = mutableListOf()
        // The line item section opens on the labor tab.
        selectedTab = WorkOrderFormLineItemViewHolder.Tab.LABOR
        // The mediator observers are attached only while formData has an active observer. Each
        // observeForever in onActive must be paired with a removeObserver in onInactive, or the
        // mediators keep this object alive. Both mediators must be non-null by the first
        // activation, or the !! throws.
        formData = object : MutableLiveData<NetworkState<List<ListData>>>() {
            private val errorObserver: Observer<String?> =
                Observer<String?> { errorMessage: String? ->
                    this@WorkOrderFormViewModel.handleWorkOrderFormData(
                        errorMessage
                    )
                }
            private val singleDataObserver: Observer<Data<List<ListData?>?>?> =
                Observer<Data<List<ListData?>?>?> { workOrderFormDataData: Data<List<ListData?>?>? ->
                    successForList(
                        workOrderFormDataData
                    )
                }

            override fun onActive() {
                super.onActive()
                singleMediatorLiveData!!.observeForever(singleDataObserver)
                errorMessageMediatorLiveData!!.observeForever(errorObserver)
            }

            // Observers are detached before super.onInactive, the reverse of the order in
            // onActive.
            override fun onInactive() {
                singleMediatorLiveData!!.removeObserver(singleDataObserver)
                errorMessageMediatorLiveData!!.removeObserver(errorObserver)
                super.onInactive()
            }
        }
        refreshTrigger = MutableLiveData()
        // switchMap drops the source from the previous trigger when a new one is posted, so only
        // the latest refresh's result reaches formDataRefreshed. Nothing runs until a value is
        // set.
        formDataRefreshed = Transformations.switchMap(
            refreshTrigger!!
        ) { trigger: RefreshTrigger? ->
            this.handleFormDataRefresh(
                trigger
            )
        }
        updateVehicle = MutableLiveData()
        // A null event passes null through to handleVehicleUpdate.
        vehicleUpdated = Transformations.switchMap(updateVehicle!!) { vehicleId: SingularEvent<Vehicle?>?
            ->
            this.handleVehicleUpdate(
                vehicleId?.peekForEventHandlerProcessing()
            )
        }
        //Data to update account details
        refreshedAccount = MutableLiveData()
        accountRefreshed =
            Transformations.switchMap(refreshedAccount) { accountId: Account? ->
                this.handleAccountRefresh(
                    accountId
                )
            }
        saveWorkOrder = MutableLiveData()
        saveWorkOrderNetworkState =
            Transformations.switchMap(saveWorkOrder) { workOrder: WorkOrder? ->
                this.handleSaveWorkOrder(
                    workOrder
                )
            }
        // Unlike the other triggers, this one starts with the initial vehicle. The first observer
        // of vehicleChanged therefore runs handleChangeVehicle at once, without a manual change.
        changeVehicle = MutableLiveData(vehicle)
        vehicleChanged =
            Transformations.switchMap(changeVehicle) { symbolicVehicle: Vehicle? ->
                this.handleChangeVehicle(
                    symbolicVehicle
                )
            }
        _workOrderLineItemAdded = MutableLiveData()
        // Each public LiveData is the same instance as its private mutable backing field, exposed
        // read-only.
        workOrderLineItemAdded = _workOrderLineItemAdded
        _workOrderSubLineItemAdded = MutableLiveData()
        workOrderSubLineItemAdded = _workOrderSubLineItemAdded
        _inventorySetAdded = MutableLiveData()
        inventorySetAdded = _inventorySetAdded
        _activityInProgress = MutableLiveData()
        this.activityInProgress = _activityInProgress
        _showToast = MutableLiveData()
        this.showToast = _showToast
        // Starts as an empty map, so collectors see "no errors" until validation runs. The map is
        // keyed by Id.
        _formValidationErrors = MutableStateFlow(hashMapOf())
        // Exposed as a read-only StateFlow so only this class can publish errors.
        vmrsValidationErrors = _formValidationErrors
    }

}
