package com.norletix.go_app.view_models.work_order.form

import He.H_2
import Le.M_2
import Le.O
import Le.i
import Le.y_2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope

import com.norletix.go.common.featureflag.FeatureFlags
import com.norletix.go.common.global.utils.coroutines.run
import com.norletix.go.common.model.Account
import com.norletix.go.common.model.PermissionTypes
import com.norletix.go.common.model.User
import com.norletix.go.common.network.di.IoDispatcher
import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.core.domain.model.Id
import com.norletix.go_app.extensions.makeSafeApiRequest
import com.norletix.go_app.features.partWarrantyOpportunity.domain.PartWarrantyOpportunity
import com.norletix.go_app.features.partWarrantyOpportunity.domain.usecase.GetPartWarrantyOpportunities
import com.norletix.go_app.features.warranties.domain.GetVehicleWarrantyOpportunities
import com.norletix.go_app.features.warranties.domain.useCase.SaveVehicleWarrantyOpportunityToWorkOrder
import com.norletix.go_app.features.work_orders.form.WorkOrderFormBuilder
import com.norletix.go_app.features.work_orders.form.WorkOrderFormLineItemViewHolder
import com.norletix.go_app.features.work_orders.util.LaborHoursTracker
import com.norletix.go_app.features.work_orders.util.QuantityAdjustmentTracker
import com.norletix.go_app.globals.FormError
import com.norletix.go_app.globals.FormValidationError
import com.norletix.go_app.globals.NetworkState
import com.norletix.go_app.models.Event
import com.norletix.go_app.models.SingularEvent
import com.norletix.go_app.models.custom_field.CustomField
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
import com.norletix.go_app.view_models.work_order.useCase.checkForPartWarrantyOpportunitiesSelectionGroup
import com.norletix.go_app.view_models.work_order.useCase.getCanViewWarranties
import com.norletix.go_app.view_models.work_order.useCase.getCurrentSelectedPartWarrantyOpportunitiesCount
import com.norletix.go_app.views.list.form.ListData

import timber.log.Timber

class WorkOrderFormViewModel(
    private val originalWorkOrder: WorkOrder?,
    var vehicle: Vehicle?,
    var account: Account,
    user: User?,
    val canEditVehicle: Boolean,
    val clearVehicleOnDismiss: Boolean,
    private val accountRepository: AccountRepository,
    private val issueRepository: IssueRepository,
    val serviceReminderRepository: ServiceReminderRepository,
    val workOrderRepository: WorkOrderRepository,
    private val workOrderStatusRepository: WorkOrderStatusRepository,
    val partRepository: PartRepository,
    val vehicleRepository: VehicleRepository,
    val convertServiceRemindersToWorkOrderLineItemUseCase: ConvertServiceRemindersToWorkOrderLineItemUseCase,
    customFieldRepository: CustomFieldRepository,
    quantityAdjustmentTracker: QuantityAdjustmentTracker,
    private val laborHoursTracker: LaborHoursTracker,
    private val isAdvancedInventoryValuationEnabled: Boolean,
    private val getPartWarrantyOpportunities: GetPartWarrantyOpportunities,
    private val getVehicleWarrantyOpportunities: GetVehicleWarrantyOpportunities,
    private val saveVehicleWarrantyOpportunityToWorkOrder: SaveVehicleWarrantyOpportunityToWorkOrder,
    @IoDispatcher private val ioDispatcher: H_2,
    private val featureFlags: FeatureFlags
) : MeterableFormViewModel(customFieldRepository) {

  private var hasOpenIssues = false
  var hasUnreviewedOpportunities = false
    private set
  /**
   * Decided once from the original id. The shown code never changes it after a save.
   */
  private val isNewEntry: Boolean = originalWorkOrder?.id == null

  // Edits go to a copy so the original work order and its line items stay untouched
  var editableWorkOrder: WorkOrder = if (originalWorkOrder != null) {
    // Line items and their sub line items are copied one level deep so that edits to them don't
    // reach the original lists.
    val workOrderLineItems = originalWorkOrder.workOrderLineItems?.map { item ->
      item.copy(
          workOrderSubLineItems = item.workOrderSubLineItems?.map { subItem ->
            subItem.copy()
          }
      )
    }

    // The work order's own sub line item list is a new list, but its elements are the same objects
    // as in the original.
    originalWorkOrder.copy(
        workOrderLineItems = workOrderLineItems,
        workOrderSubLineItems = originalWorkOrder.workOrderSubLineItems?.toMutableList()
    )
  } else {
    // A new work order starts from the account's tax settings and the given user.
    WorkOrder(account.taxSettings, user)
  }

  private var formErrors: List<FormError> = emptyList()
  var selectedTab = WorkOrderFormLineItemViewHolder.Tab.SERVICE_TASKS

  private val formData = makeSafeApiRequest {
    // A vehicle given without permissions is fetched again so later checks see them. Observers are
    // told to replace their copy. A vehicle without an id throws here.
    if (vehicle?.permissions == null && vehicle != null) {
      vehicle = vehicleRepository.getVehicle(vehicle?.id ?: throw IllegalStateException("vehicle id is null"))
      updateVehicle.postValue(SingularEvent(vehicle))
    }

    val vehicleId = vehicle?.id

    // Only an empty vehicle id is filled, so an existing work order keeps its vehicle.
    if (editableWorkOrder.vehicleId == null) {
      editableWorkOrder.vehicleId = vehicleId
    }

    // The account is fetched only when permissions are missing. The canRead checks below rely on
    // them.
    if (account.permissions == null) {
      account = accountRepository.getAccount(account)
    }

    // Only new work orders get the default status. With no default, the status fields become null.
    if (isNewEntry()) {
      val status = workOrderStatusRepository.getDefaultWorkOrderStatus()
      editableWorkOrder.workOrderStatusColor = status?.color
      editableWorkOrder.workOrderStatusId = status?.id
      editableWorkOrder.workOrderStatusName = status?.name
    }

    customFields = customFieldRepository.getCustomFields(CustomField.Type.WORK_ORDER)

    if (account.canRead(PermissionTypes.ISSUES)) {
      hasOpenIssues = issueRepository.hasOpenWithoutWorkOrderIssues(vehicle?.id)
    }

    // Existing contact sub line items seed the labor hours tracker, with a null quantity counted
    // as 0.0. The tracker was reset in init, so only this form's hours are counted.
    editableWorkOrder.workOrderLineItems?.forEach { lineItem ->
      lineItem.subLineItems()?.filter { wolli ->
        wolli.type() == WorkOrderSubLineItem.ItemType.CONTACT
      }?.forEach { wolli ->
        laborHoursTracker.trackHoursForLineItem(wolli, wolli.quantity ?: 0.0)
      }
    }

    // Warranty lookup needs both the flag and a vehicle id. Both callbacks post a RefreshTrigger,
    // so the form is rebuilt once results arrive or fail. On failure the list becomes empty, which
    // hides the warranty section.
    if (featureFlags.partWarrantyOpportunities.enabled && vehicleId != null) {
      checkForPartWarrantyOpportunitiesSelectionGroup(
          getPartWarrantyOpportunities = getPartWarrantyOpportunities,
          workOrder = workOrder(),
          vehicleId = vehicleId,
          onSuccess = { opportunities ->
            _partWarrantyOpportunities.postValue(opportunities.flatMap { it.opportunities }.map { it.item })
            refreshTrigger.postValue(RefreshTrigger(workOrder(), vehicle, hasOpenIssues, customFields))
            updatePartWarranties(opportunities)
          },
          onError = { exception ->
            Timber.e(exception, "Failed to load opportunities for work order: ${workOrder().id}")
            _partWarrantyOpportunities.postValue(emptyList())
            refreshTrigger.postValue(RefreshTrigger(workOrder(), vehicle, hasOpenIssues, customFields))
          })
    }

    fetchVehicleWarrantyOpportunities(editableWorkOrder)

    // This first build uses whatever opportunities are loaded now, which is null until the lookup
    // above posts.
    form = formBuilder.buildForm(
        editableWorkOrder,
        selectedTab,
        vehicle,
        hasOpenIssues,
        customFields,
        canEditVehicle = canEditVehicle,
        canViewWarranties = account.getCanViewWarranties(),
        partWarrantyOpportunities = partWarrantyOpportunities.value,
        partWarrantyConfig = WorkOrderFormBuilder.Companion.PartWarrantyConfig(
            showPartWarrantyOpportunities = showPartWarrantyOpportunities,
            selectedWarrantiesCountForCurrentForm = getCurrentSelectedPartWarrantyOpportunitiesCount(editableWorkOrder),
            hasUnreviewedOpportunities = hasUnreviewedOpportunities
        ),
        vmrsValidationErrors = vmrsValidationErrors.value,
        formErrors = formErrors
    )

    form
  }

  private val refreshTrigger = MutableLiveData<RefreshTrigger>()

  /**
   * Each trigger rebuilds the form before emitting it, so the emitted list reflects the trigger's
   * state.
   */
  private val formDataRefreshed = refreshTrigger.switchMap {
    it.constructForm()

    return@switchMap liveData<List<ListData>>(viewModelScope.coroutineContext) {
      emit(form)
    }
  }

  private val updateVehicle = MutableLiveData<SingularEvent<Vehicle?>>()
  val vehicleUpdated: LiveData<SingularEvent<Vehicle?>> = updateVehicle

  val refreshedAccount = MutableLiveData<Account>()
  val accountRefreshed: LiveData<Account> = refreshedAccount

  private val saveWorkOrder = MutableLiveData<WorkOrder>()
  private val saveWorkOrderNetworkState = saveWorkOrder.switchMap {
    liveData(viewModelScope.coroutineContext) {
      emit(NetworkState.Loading())
      val result: NetworkState<WorkOrder> = if (isNewEntry) {
        // A new work order needs a primary sub line item. If none exists, one is built with
        // quantity 0.0 from the first line item that has work. With no such item, its workable
        // fields are null.
        if (editableWorkOrder.workOrderSubLineItems?.find { it.primary() } == null) {
          val type = editableWorkOrder.workOrderLineItems?.find { it.work() != null }?.workable
          val reported = editableWorkOrder.workOrderLineItems?.find { it.work() != null }?.workable
          editableWorkOrder.workOrderSubLineItems = listOf(
              WorkOrderSubLineItem(
                  quantity = 0.0, type = type, work = reported, isPrimary = true, reported = reported
              )
          )
        }
        // Saving asserts a vehicle id. Updating also asserts the work order id, so saving without
        // them throws.
        workOrderRepository.createWorkOrder(
            vehicleId = vehicle?.id!!,
            workOrder = editableWorkOrder,
            isAdvancedInventoryValuationEnabled = isAdvancedInventoryValuationEnabled,
            onVmrsValidationErrors = { errors ->
              _formValidationErrors.value = errors
              refreshTrigger.postValue(RefreshTrigger(workOrder(), vehicle, hasOpenIssues, customFields))
            },
            onSuccess = { saved -> saveVehicleWarrantyOpportunityToWorkOrder(saved) },
            onFinishLoading = { _activityInProgress.value = false }
        )
      } else {
        workOrderRepository.updateWorkOrder(
            vehicleId = vehicle?.id!!,
            workOrderId = editableWorkOrder.id!!,
            workOrder = editableWorkOrder,
            onVmrsValidationErrors = { errors ->
              _formValidationErrors.value = errors
              refreshTrigger.postValue(RefreshTrigger(workOrder(), vehicle, hasOpenIssues, customFields))
            },
            onSuccess = { saved -> saveVehicleWarrantyOpportunityToWorkOrder(saved) },
            onFinishLoading = { _activityInProgress.value = false }
        )
      }
      emit(result)
    }
  }

  private val changeVehicle = MutableLiveData<Vehicle?>()
  private val vehicleChanged = changeVehicle.switchMap {
    liveData(viewModelScope.coroutineContext) {
      emit(NetworkState.Loading())
      // Picking a different vehicle clears the work order before the new id is stored. Picking the
      // same vehicle keeps the current items.
      if (it?.id != editableWorkOrder.vehicleId) {
        clearWorkOrder()
      }
      editableWorkOrder.vehicleId = it?.id
      emit(NetworkState.Success(it))
    }
  }

  private val _workOrderLineItemAdded = MutableLiveData<Event<WorkOrderLineItem>>()
  val workOrderLineItemAdded: LiveData<Event<WorkOrderLineItem>> = _workOrderLineItemAdded

  private val _workOrderSubLineItemAdded = MutableLiveData<Event<WorkOrderSubLineItem>>()
  val workOrderSubLineItemAdded: LiveData<Event<WorkOrderSubLineItem>> = _workOrderSubLineItemAdded

  private val _inventorySetAdded = MutableLiveData<Event<InventorySet>>()
  val inventorySetAdded: LiveData<Event<InventorySet>> = _inventorySetAdded

  private val _activityInProgress = MutableLiveData<Boolean>()
  val activityInProgress: LiveData<Boolean> = _activityInProgress

  private val _showToast = MutableLiveData<SingularEvent<UiText>>()
  val showToast: LiveData<SingularEvent<UiText>> = _showToast

  /**
   * Validation errors are keyed by Id, and an empty map means none. They are set from the save
   * callbacks and passed to the form builder.
   */
  private val _formValidationErrors: y_2<Map<Id, List<FormValidationError>>> = O.a(emptyMap())
  val vmrsValidationErrors: M_2<Map<Id, List<FormValidationError>>> = i.c(_formValidationErrors)

  /**
   * Null means not loaded yet. Empty means loaded with none, or the lookup failed.
   */
  private val _partWarrantyOpportunities = MutableLiveData<List<PartWarrantyOpportunity>?>(null)
  val partWarrantyOpportunities: LiveData<List<PartWarrantyOpportunity>?> = _partWarrantyOpportunities

  /**
   * Both trackers start empty for each new view model, before any line item hours are tracked.
   */
  init {
    quantityAdjustmentTracker.reset()
    laborHoursTracker.reset()
    run(viewModelScope) {
      refreshedAccount.postValue(account)
    }
  }

  override fun isNewEntry(): Boolean {
    return isNewEntry
  }

  /**
   * Shown only when at least one opportunity is loaded and the account can read manufacturer
   * warranty opportunities.
   */
  private val showPartWarrantyOpportunities: Boolean
    get() = (_partWarrantyOpportunities.value?.isNotEmpty() == true && account.canRead(PermissionTypes.MANUFACTURER_WARRANTY_OPPORTUNITIES))

  fun workOrder(): WorkOrder {
    return editableWorkOrder
  }

}
