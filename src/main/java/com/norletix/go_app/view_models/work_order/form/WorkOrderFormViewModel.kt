/*
 * Backs the work order create and edit form by keeping an editable copy of the work order,
 * applying each user edit to that copy, and rebuilding the affected form sections through
 * WorkOrderFormBuilder and reloadSection. The first load runs in formData, which settles vehicle,
 * account, default status, custom fields and open-issue state before building the whole list;
 * later full rebuilds go through refreshTrigger and its switchMap. Line and sub line item edits
 * meet in updateWorkOrderSubLineItem and workOrderLineItemUpdated, which recompute costs and
 * re-query warranty opportunities on ioDispatcher. Saving runs validateFormForSave, then save,
 * which adds destroy-marked originals before posting to saveWorkOrder.
 */
package com.norletix.go_app.view_models.work_order.form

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
import com.norletix.go_app.view_models.work_order.useCase.canViewWarranties
import com.norletix.go_app.view_models.work_order.useCase.currentSelectedPartWarrantyOpportunitiesCount
import com.norletix.go_app.views.list.form.ListData
import timber.log.Timber
import androidx.compose.runtime.internal.StabilityInferred
import com.norletix.go_app.models.contact.Contact
import com.norletix.go_app.models.part.Part
import com.norletix.go_app.view_models.work_order.useCase.isOpportunitySelected
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import java.util.concurrent.CancellationException
import com.norletix.go_app.extensions.getIndex
import com.norletix.go_app.extensions.updateAttachments
import com.norletix.go_app.features.work_orders.form.WorkOrderFormBuilder.FormKey
import com.norletix.go_app.models.service_task.ServiceTask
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
import com.norletix.go_app.view_models.attachments.AttachmentViewModel
import com.norletix.go_app.view_models.work_order.useCase.checkForPartWarrantyOpportunities
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import java.util.ArrayList
import java.util.UUID
import com.norletix.go.common.model.Selectable
import com.norletix.go_app.features.service_entries.form.ServiceEntryFormBuilder
import com.norletix.go_app.models.issue.Issue
import com.norletix.go_app.models.work_order.associatedIssues
import com.norletix.go_app.view_models.work_order.WorkOrderViewModel
import com.norletix.go_app.views.list.resolved_issues.ResolvedIssuesViewHolder
import com.norletix.go_app.features.partWarrantyOpportunity.ui.model.OpportunitySelectionGroup
import com.norletix.go_app.models.meter_entry.MeterEntry
import com.norletix.go_app.models.notifications.AccountMembership
import com.norletix.go_app.models.work_order.requireSystemGroup
import com.norletix.go_app.models.work_order.requiresReasonForRepair
import com.norletix.go_app.view_models.work_order.useCase.applyPartWarrantyOpportunities
import kotlinx.coroutines.flow.asStateFlow
import com.norletix.go.common.extensions.parseTimeStamp
import com.norletix.go.common.model.Comment
import com.norletix.go.common.model.Document
import com.norletix.go.common.model.Image
import com.norletix.go.common.model.TaxType
import com.norletix.go_app.extensions.addComment
import com.norletix.go_app.extensions.addDocument
import com.norletix.go_app.extensions.addImage
import com.norletix.go_app.extensions.formatToServerTimestamp
import com.norletix.go_app.extensions.parseCurrency
import com.norletix.go_app.extensions.parseNumber
import com.norletix.go_app.models.label.Label
import com.norletix.go_app.models.notifications.NotificationReminder
import com.norletix.go_app.models.repair_priority_class.RepairPriorityClass
import com.norletix.go_app.models.vendor.Vendor
import com.norletix.go_app.models.work_order_status.WorkOrderStatus
import com.norletix.go_app.views.form.FormBuilder
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.toRoute
import com.norletix.go_app.R
import com.norletix.go_app.features.warranties.data.usecase.NoMatchingLineItem
import com.norletix.go_app.features.warranties.domain.model.VehicleWarrantyOpportunity
import com.norletix.go_app.models.DiscountType
import com.norletix.go_app.models.MarkupType
import com.norletix.go_app.models.WarrantyCreditsType
import com.norletix.go_app.views.list.form.FormAmountToggleViewHolder
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.lifecycle.Observer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref


/**
 * Receives the work order to edit, or null for a new one, plus the vehicle, account, repositories,
 * use cases and trackers it works with. user is read only when a new WorkOrder is built from the
 * account's tax settings. isAdvancedInventoryValuationEnabled, together with the account's
 * LIFO/FIFO or average cost setting, decides whether an added part goes through the inventory set
 * flow in subLineItemAdded.
 */
class WorkOrderFormViewModel(
    private val originalWorkOrder: WorkOrder?,
    var vehicle: Vehicle?,
    var account: Account,
    user: User?,
    val canEditVehicle: Boolean,
    val clearVehicleOnDismiss: Boolean,
    internal val accountRepository: AccountRepository,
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
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
    private val featureFlags: FeatureFlags
) : MeterableFormViewModel(customFieldRepository) {

  /**
   * Set in formData only when the account may read issues, overwritten by deleteIssue, and copied
   * into every RefreshTrigger so each full rebuild shows the same issue state.
   */
  private var hasOpenIssues = false
  /**
   * Becomes true when a part warranty check in workOrderLineItemUpdated succeeds and goes back to
   * false only through setHasUnreviewedOpportunities; it feeds needReview in every
   * PartWarrantyConfig.
   */
  var hasUnreviewedOpportunities = false
    private set
  /**
   * A missing work order or one without an id counts as new; this picks the default status in
   * formData and makes save skip the destroy merge against the original.
   */
  override val isNewEntry: Boolean = originalWorkOrder?.id == null

  // Edits go to a copy so the original work order and its line items stay untouched
  var editableWorkOrder: WorkOrder = if (originalWorkOrder != null) {
    // Line items and their sub line items are copied one by one. save later matches these copies
    // to originalWorkOrder's items by id, so ids stay as they were.
    val workOrderLineItems = originalWorkOrder.workOrderLineItems?.map { item ->
      item.copy(
          workOrderSubLineItems = item.workOrderSubLineItems?.map { subItem ->
            subItem.copy()
          }
      )
    }

    // The work order's own sub line items are copied as well, so edits to them don't reach the
    // original.
    originalWorkOrder.copy(
        workOrderLineItems = workOrderLineItems,
        workOrderSubLineItems = originalWorkOrder.workOrderSubLineItems?.map { it.copy() }?.toMutableList()
    )
  } else {
    // A new work order starts from the account's tax settings and the given user.
    WorkOrder(account.taxSettings, user)
  }

  /**
   * Errors passed to the last reloadForm call; each call without errors resets this to empty.
   * Meter entry models and every full form build read it.
   */
  private var formErrors: List<FormError> = emptyList()
  /**
   * Changed only by onTabSelected; it is read whenever the line items section or the whole form is
   * built, so a tab change shows up on the next rebuild.
   */
  var selectedTab = WorkOrderFormLineItemViewHolder.Tab.SERVICE_TASKS

  /**
   * The block runs inside makeSafeApiRequest, and its result, the full form list, is what
   * observers of formData receive. The order of steps matters: the vehicle and account are settled
   * first because the permission checks and form builds below read them.
   */
  val formData = makeSafeApiRequest {
    // A vehicle that arrived without permissions is fetched again by id, and the fresh copy is
    // published through vehicleUpdated so observers can swap it in.
    if (vehicle?.permissions == null && vehicle != null) {
      vehicle = vehicleRepository.getVehicle(vehicle?.id ?: throw IllegalStateException("vehicle id is null"))
      updateVehicle.postValue(SingularEvent(vehicle))
    }

    val vehicleId = vehicle?.id

    // An existing vehicle id on the work order is kept; only a missing one is filled from the
    // vehicle.
    if (editableWorkOrder.vehicleId == null) {
      editableWorkOrder.vehicleId = vehicleId
    }

    // Permission checks further down, such as canRead and canViewWarranties, read this account, so
    // one without permissions is reloaded first.
    if (account.permissions == null) {
      account = accountRepository.getAccount(account)
    }

    // Only a new work order takes the default status; an edited one keeps its own status fields.
    if (isNewEntry) {
      val status = workOrderStatusRepository.getDefaultWorkOrderStatus()
      editableWorkOrder.workOrderStatusColor = status?.color
      editableWorkOrder.workOrderStatusId = status?.id
      editableWorkOrder.workOrderStatusName = status?.name
    }

    // Loaded before any build, since both this build and each RefreshTrigger pass customFields to
    // the builder.
    customFields = customFieldRepository.getCustomFields(CustomField.Type.WORK_ORDER)

    // Without issue read permission hasOpenIssues stays false and the repository is not asked.
    if (account.canRead(PermissionTypes.ISSUES)) {
      hasOpenIssues = issueRepository.hasOpenWithoutWorkOrderIssues(vehicle?.id)
    }

    // The labor hours tracker is seeded with each contact sub line item of each line item; a
    // missing quantity counts as 0.0. Example: contacts with 1.5 and null hours are tracked as 1.5
    // and 0.0.
    editableWorkOrder.workOrderLineItems?.forEach { lineItem ->
      lineItem.subLineItems()?.filter { wolli ->
        wolli.type() == WorkOrderSubLineItem.ItemType.CONTACT
      }?.forEach { wolli ->
        laborHoursTracker.trackHoursForLineItem(wolli, wolli.quantity ?: 0.0)
      }
    }

    // On success the groups' opportunities are flattened into one posted list, a rebuild is
    // posted, and the groups are applied to the work order through updatePartWarranties. On
    // failure an empty list is posted, which keeps showPartWarrantyOpportunities false.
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
          onFailure = { exception ->
            Timber.e(exception, "Failed to load opportunities for work order: ${workOrder().id}")
            _partWarrantyOpportunities.postValue(emptyList())
            refreshTrigger.postValue(RefreshTrigger(workOrder(), vehicle, hasOpenIssues, customFields))
          })
    }

    // Runs before the form is built; its Result is not read here, as failures are already logged
    // inside the function.
    fetchVehicleWarrantyOpportunities(editableWorkOrder)

    // Values posted by the callbacks above only reach partWarrantyOpportunities.value once the
    // main thread handles them, so this build can still see null; the rebuilds those callbacks
    // post pick the values up later.
    form = formBuilder.buildForm(
        editableWorkOrder,
        selectedTab,
        vehicle,
        hasOpenIssues,
        customFields,
        canEditVehicle = canEditVehicle,
        canShowWarranty = account.canViewWarranties,
        partWarrantyOpportunities = partWarrantyOpportunities.value,
        partWarrantyConfig = WorkOrderFormBuilder.Companion.PartWarrantyConfig(
            showPartWarrantyOpportunities = showPartWarrantyOpportunities,
            selectedCount = editableWorkOrder.currentSelectedPartWarrantyOpportunitiesCount,
            needReview = hasUnreviewedOpportunities
        ),
        validationErrors = vmrsValidationErrors.value,
        formErrors = formErrors
    ).toMutableList()

    // The built list is the result delivered to formData observers.
    form
  }

  /**
   * Each value posted or set here rebuilds the whole form. Because postValue hands over on the
   * main thread, several posts before then deliver only the last snapshot.
   */
  private val refreshTrigger = MutableLiveData<RefreshTrigger>()

  /**
   * switchMap runs only while formDataRefreshed is observed; constructForm fills form on the main
   * thread, and the inner liveData then emits that list once.
   */
  val formDataRefreshed = refreshTrigger.switchMap {
    it.constructForm()

    return@switchMap liveData<List<ListData>>(viewModelScope.coroutineContext) {
      emit(form)
    }
  }

  /** Rebuilds [form] from this trigger's snapshot, the same way the first build does. */
  private fun RefreshTrigger.constructForm() {
    // Inside this extension, workOrder, vehicle, hasOpenIssues and customFields resolve to the
    // trigger's snapshot, while selectedTab, account, opportunities, validation errors and
    // formErrors are read from the view model as they are now.
    form = formBuilder.buildForm(
        workOrder,
        selectedTab,
        vehicle,
        hasOpenIssues,
        customFields,
        canEditVehicle = canEditVehicle,
        canShowWarranty = account.canViewWarranties,
        partWarrantyOpportunities = partWarrantyOpportunities.value,
        partWarrantyConfig = WorkOrderFormBuilder.Companion.PartWarrantyConfig(
            showPartWarrantyOpportunities = showPartWarrantyOpportunities,
            selectedCount = workOrder.currentSelectedPartWarrantyOpportunitiesCount,
            needReview = hasUnreviewedOpportunities
        ),
        validationErrors = vmrsValidationErrors.value,
        formErrors = formErrors
    ).toMutableList()
  }

  /**
   * Wrapped in SingularEvent so a vehicle fetched in formData is handled once by its observer.
   */
  private val updateVehicle = MutableLiveData<SingularEvent<Vehicle?>>()
  val vehicleUpdated: LiveData<SingularEvent<Vehicle?>> = updateVehicle

  /**
   * Seeded with the constructor's account in init; observers read it through accountRefreshed.
   */
  val refreshedAccount = MutableLiveData<Account>()
  val accountRefreshed: LiveData<Account> = refreshedAccount

  /**
   * Each value set by save starts a new request through switchMap while saveWorkOrderNetworkState
   * is observed, and the request's network state is what observers see.
   */
  private val saveWorkOrder = MutableLiveData<WorkOrder>()
  val saveWorkOrderNetworkState = saveWorkOrder.switchMap {
    makeSafeApiRequest { saveWorkOrderAndRefreshAccount(it) }
  }

  /**
   * Set by onVehicleSelected; each new value starts a fetch through vehicleChanged.
   */
  private val changeVehicle = MutableLiveData<Vehicle?>()
  private val vehicleChanged = changeVehicle.switchMap {
    makeSafeApiRequest<Vehicle> {
      // The picked vehicle is fetched again by id; a null pick is reported as an error.
      vehicleChangedVehicle(this@WorkOrderFormViewModel, it ?: error("vehicle is null"), this)
    }
  }

  val vehicleNetworkState: LiveData<NetworkState<Vehicle>> = vehicleChanged

  /**
   * Events for added items, so each addition is consumed once by the screen.
   */
  internal val _workOrderLineItemAdded = MutableLiveData<Event<WorkOrderLineItem>>()
  val workOrderLineItemAdded: LiveData<Event<WorkOrderLineItem>> = _workOrderLineItemAdded

  /**
   * Posted by subLineItemAdded when an item skips the inventory set flow.
   */
  private val _workOrderSubLineItemAdded = MutableLiveData<Event<WorkOrderSubLineItem>>()
  val workOrderSubLineItemAdded: LiveData<Event<WorkOrderSubLineItem>> = _workOrderSubLineItemAdded

  /**
   * Posted by subLineItemAdded for parts when advanced inventory valuation applies; the item
   * carries a new groupKey.
   */
  private val _inventorySetAdded = MutableLiveData<Event<InventorySet>>()
  val inventorySetAdded: LiveData<Event<InventorySet>> = _inventorySetAdded

  /**
   * Progress flag exposed to the screen; internal so that helper functions outside this class can
   * set it.
   */
  internal val _activityInProgress = MutableLiveData<Boolean>()
  val activityInProgress: LiveData<Boolean> = _activityInProgress

  /**
   * One-shot messages; saveClaimToWorkOrder posts its failure text here.
   */
  internal val _showToast = MutableLiveData<SingularEvent<UiText>>()
  val showToast: LiveData<SingularEvent<UiText>> = _showToast

  /**
   * Validation errors keyed by line item Id. The notification invitee error uses a fresh LocalId
   * key, so it never matches a real line item.
   */
  private val _formValidationErrors: MutableStateFlow<Map<Id, List<FormValidationError>>> = MutableStateFlow(emptyMap())
  val vmrsValidationErrors: StateFlow<Map<Id, List<FormValidationError>>> = _formValidationErrors.asStateFlow()

  /**
   * Null until the first part warranty check finishes; a failed check leaves an empty list.
   */
  private val _partWarrantyOpportunities = MutableLiveData<List<PartWarrantyOpportunity>?>(null)
  val partWarrantyOpportunities: LiveData<List<PartWarrantyOpportunity>?> = _partWarrantyOpportunities

  /**
   * Both trackers start from reset here, before formData seeds labor hours from the existing
   * contact sub line items.
   */
  init {
    quantityAdjustmentTracker.reset()
    laborHoursTracker.reset()
    // The starting account is published through the imported run helper in viewModelScope.
    run<Unit>(viewModelScope) {
      refreshedAccount.postValue(account)
    }
  }

  /**
   * Shown only when at least one opportunity is loaded and the account can view warranties.
   */
  internal val showPartWarrantyOpportunities: Boolean
    get() = (_partWarrantyOpportunities.value?.isNotEmpty() == true && account.canViewWarranties)

  /**
   * Returns the current editable copy. reloadForm, saveClaimToWorkOrder and
   * fetchVehicleWarrantyOpportunities may replace editableWorkOrder, so callers that keep the
   * result may hold an older object.
   */
  fun workOrder(): WorkOrder {
    return editableWorkOrder
  }




    // endregion public LiveData properties

    // region init methods

    init {
        // One of several places the vehicle warranty lookup runs, alongside formData and each
        // workOrderLineItemUpdated call.
        viewModelScope.run {
            work {
                fetchVehicleWarrantyOpportunities(editableWorkOrder)
            }
        }
    }

    // endregion init methods

    // region add service reminders methods

    fun addServiceReminders(serviceReminderIds: List<Int>) {
        // Starts loading, adds line items for the given reminder ids, and finishes loading both in
        // onComplete and after an error is handled.
        viewModelScope.run {
            onStart {
                startServiceReminderLoading()
            }
            work {
                // A work order without an id fails here with IllegalStateException before any
                // request, and that failure goes to onError.
                checkNotNull(editableWorkOrder.id) {
                    "Work Order ID must be present before requesting Service Reminders will generate"
                }
                addServiceReminderLineItems(serviceReminderIds)
            }
            onComplete {
                finishServiceReminderLoading()
            }
            onError {
                // The failure is handled first, then loading is finished, so the loading state is
                // cleared on this path as well.
                handleServiceReminderLoadFailure(it)
                finishServiceReminderLoading()
            }
        }
    }

    // endregion add service reminders methods

    // region public methods

    // region public getters

    // Named apart on the JVM from the formBuilder property's getter.
    @JvmName("newFormBuilder")
    fun getFormBuilder(): WorkOrderFormBuilder
        = WorkOrderFormBuilder(account, featureFlags.partsLaborMarkupMvp.enabled)

    /**
     * Filters the loaded opportunities to those the current work order marks as selected; none
     * loaded gives an empty list. The JVM name differs from the getter of the
     * selectedOpportunities property.
     */
    @JvmName("loadedSelectedOpportunities")
    fun getSelectedOpportunities(): List<PartWarrantyOpportunity> {
        return partWarrantyOpportunities.value?.filter {
            workOrder().isOpportunitySelected(it)
        } ?: emptyList()
    }

    // endregion public getters

    // endregion public methods

    // region private methods

    // region private handle methods

    private fun customFieldUpdated(key: String, value: Any?) {
        // The custom field map is created on first use so the put below always has a target.
        if (editableWorkOrder.customFields == null) {
            editableWorkOrder.customFields = HashMap()
        }

        // Only an index inside customFields is used; a key with no matching field changes nothing
        // and reloads nothing.
        val customFieldIndex = getCustomFieldIndex(key)
        if (customFieldIndex >= 0 && customFieldIndex < customFields.size) {
            val field: CustomField = customFields[customFieldIndex]
            // The value is stored under the field's own key, while the section is reloaded under
            // the form key it came in with.
            field.key?.let { fieldKey ->
                editableWorkOrder.customFields?.put(fieldKey, value)
                reloadSection(key, getFormBuilder().generateCustomFieldModel(editableWorkOrder, field), true)
            }
        }
    }

    /**
     * Deletes only the given items that also sit in the top-level list without a line item id,
     * matched on id, inventorySetId and groupKey together; any other item is ignored.
     */
    private fun deleteUnlinkedWorkOrderSubLineItems(vararg workOrderSubLineItem: WorkOrderSubLineItem) {
        val unlinkedSubLineItems = editableWorkOrder.workOrderSubLineItems
            ?.filter { it.workOrderLineItemId == null }
            ?: emptyList()

        workOrderSubLineItem.forEach { item ->
            val index = unlinkedSubLineItems.indexOfFirst {
                it.id == item.id && it.inventorySetId == item.inventorySetId && it.groupKey == item.groupKey
            }
            if (index != -1) {
                // The caller's item is passed on, and updateWorkOrderSubLineItem finds where it
                // currently lives.
                updateWorkOrderSubLineItem(item, Action.DELETE)
            }
        }
    }

    /**
     * The lookup always runs; the warrantiesVMRS flag only decides whether the opportunities found
     * are saved into the work order.
     */
    internal suspend fun fetchVehicleWarrantyOpportunities(workOrder: WorkOrder): Result<Unit> {
        // Timeouts are reported as failures; any other cancellation is propagated.
        val result = try {
            val opportunities = getVehicleWarrantyOpportunities(workOrder)
            if (featureFlags.warrantiesVMRS.enabled) {
                if (opportunities.isEmpty()) {
                    Timber.d("No vehicle warranty opportunities found for work order: ${workOrder.id}")
                } else {
                    // Saving happens on the main thread because it replaces editableWorkOrder and
                    // posts a rebuild. Each save starts from the previous result, e.g. opportunity
                    // A turns W into W1, then B turns W1 into W2, and W2 is stored. The first
                    // failing save throws out of the loop, nothing is stored, and the error
                    // becomes a failure result.
                    withContext(Dispatchers.Main.immediate) {
                        var updatedWorkOrder = editableWorkOrder
                        for (opportunity in opportunities) {
                            updatedWorkOrder = saveVehicleWarrantyOpportunityToWorkOrder(updatedWorkOrder, opportunity).getOrThrow()
                        }
                        editableWorkOrder = updatedWorkOrder
                        refreshTrigger.postValue(RefreshTrigger(editableWorkOrder, vehicle, hasOpenIssues, customFields))
                    }
                }
            }
            Result.success(Unit)
        } catch (e: TimeoutCancellationException) {
            Result.failure(e)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }

        // Every failure, timeouts included, is logged once here before returning.
        result.exceptionOrNull()?.let { Timber.e(it) }
        return result
    }

    /**
     * Updates the vehicle fields on the work order and the vehicle section first, then sets
     * changeVehicle, which starts the refetch through vehicleChanged. setting value requires the
     * main thread.
     */
    private fun onVehicleSelected(vehicle: Vehicle?) {
        this.vehicle = vehicle
        editableWorkOrder.vehicleId = vehicle?.id
        editableWorkOrder.vehicleName = vehicle?.name

        var section = getFormBuilder().generateVehicleModel(vehicle?.name)
        reloadSection(WorkOrderFormBuilder.FormKey.VEHICLE.key, section, true)

        changeVehicle.value = vehicle
    }

    /**
     * Labor becomes a sub line item with no line item and goes through the same routing as parts.
     */
    private fun laborAdded(labor: Contact) {
        subLineItemAdded(WorkOrderSubLineItem.createFromLabor(labor, null))
    }

    /**
     * The part becomes a sub line item with no line item; subLineItemAdded then chooses between
     * the plain and the inventory set path.
     */
    private fun partAdded(part: Part) {
        subLineItemAdded(WorkOrderSubLineItem.createFromPart(part, null))
    }

    /**
     * position must be a valid index into subLineItems; both callers check it against the list
     * size first. The returned list is what the caller stores back.
     */
    private fun performSubLineItemAction(action: Action, position: Int, subLineItem: WorkOrderSubLineItem, subLineItems: ArrayList<WorkOrderSubLineItem>): ArrayList<WorkOrderSubLineItem> {
        return when (action) {
            Action.DELETE -> {
                subLineItems.removeAt(index = position)
                subLineItems
            }

            // The item is taken out of the line item's list, and the matching line item's labor or
            // parts cost drops by its subtotal; a null cost becomes 0.0. Example: labor cost 100.0
            // and subtotal 30.0 leave 70.0. workOrderLineItemUpdated then writes that line item
            // back and rebuilds.
            Action.UNLINK_LINE_ITEM -> {
                val workOrderSubLineItem = subLineItems[position]

                subLineItems.removeAt(index = position)

                editableWorkOrder
                    .lineItems()
                    ?.firstOrNull { it.id == subLineItem.workOrderLineItemId }
                    ?.let { workOrderLineItem ->
                        when (subLineItem.type()) {
                            WorkOrderSubLineItem.ItemType.CONTACT -> {
                                workOrderLineItem.laborCost = workOrderLineItem.laborCost?.minus(subLineItem.subtotal()) ?: 0.0
                            }
                            WorkOrderSubLineItem.ItemType.PART -> {
                                workOrderLineItem.partsCost = workOrderLineItem.partsCost?.minus(subLineItem.subtotal()) ?: 0.0
                            }
                            else -> {}
                        }

                        workOrderLineItemUpdated(workOrderLineItem)
                    }

                // The object taken from the list, not the argument, has its line item id cleared
                // before it joins the top-level list.
                workOrderSubLineItem.workOrderLineItemId = null

                // The top-level list is rebuilt as the work order's current unlinked sub line
                // items plus the moved item.
                ArrayList<WorkOrderSubLineItem>().apply {
                    addAll(elements = editableWorkOrder.unlinkedSubLineItems().orEmpty())
                    add(workOrderSubLineItem)
                }.also { subLineItems ->
                    editableWorkOrder.workOrderSubLineItems = subLineItems
                }

                reloadSection(
                    formKey = WorkOrderFormBuilder.FormKey.LINE_ITEMS.key,
                    listData = getFormBuilder().generateLineItemModel(
                        workOrder = editableWorkOrder,
                        vehicle = vehicle,
                        hasPartWarranties = showPartWarrantyOpportunities,
                        selectedOpportunities = getSelectedOpportunities(),
                        selectedTab = selectedTab,
                        errors = vmrsValidationErrors.value
                    ),
                    notifyItemChanged = true
                )

                subLineItems
            }

            // Replaces the entry in place, keeping its position in the list.
            Action.UPDATE -> {
                subLineItems[position] = subLineItem

                subLineItems
            }
        }
    }

    // endregion private handle methods

    // region private reload methods

    private fun reloadAmountData() {
        // The total is recomputed with the account's tax-free labor and second tax settings, then
        // the total section is redrawn with it.
        editableWorkOrder.totalAmount = editableWorkOrder.calculateTotalAmount(
            account.taxSettings.taxFreeLabor,
            account.taxSettings.tax2
        )

        val formSection = getFormBuilder().generateTotalModel(editableWorkOrder.totalAmount)

        reloadSection(WorkOrderFormBuilder.FormKey.TOTAL.key, formSection, true)
    }

    // endregion private reload methods

    // endregion private methods

    // region enums

    enum class Action {
        /**
         * DELETE removes the entry, UNLINK_LINE_ITEM moves it from a line item to the top-level
         * list, and UPDATE replaces it in place.
         */
        DELETE,
        UNLINK_LINE_ITEM,
        UPDATE;
    }


    /**
     * Chooses the path for a new sub line item. Example: with FIFO or average cost on the account
     * and the valuation flag on, a part gets a groupKey and an inventory set event, while labor
     * still gets a plain event. Without those account settings every item gets a plain event.
     */
    private fun subLineItemAdded(workOrderSubLineItem: WorkOrderSubLineItem) {
        if (account.isLifoFifoEnabled() || account.isAverageCostEnabled()) {
            if (!isAdvancedInventoryValuationEnabled ||
                workOrderSubLineItem
                    .itemType != WorkOrderSubLineItem.ItemType.PART.itemType
            ) {
                _workOrderSubLineItemAdded.value = Event(workOrderSubLineItem)
            } else {
                workOrderSubLineItem
                    .apply {
                        // A random groupKey ties the entries of this inventory set together;
                        // workOrderInventorySetUpdated and the delete helpers match on it.
                        groupKey = UUID.randomUUID().toString()
                        _inventorySetAdded.value = Event(InventorySet.from(workOrderSubLineItem))
                    }
            }
        } else {
            _workOrderSubLineItemAdded.value = Event(workOrderSubLineItem)
        }
    }

    /**
     * Attachments are written onto the work order and the whole form is rebuilt; setValue means
     * this must run on the main thread.
     */
    fun attachmentUpdated(attachments: AttachmentViewModel.Attachments) {
        editableWorkOrder
            .apply {
                updateAttachments(attachments.attachmentList, attachments.type)
            }.also {
                refreshTrigger.setValue(
                    RefreshTrigger(
                        workOrder = editableWorkOrder,
                        vehicle = vehicle,
                        hasOpenIssues = hasOpenIssues,
                        customFields = customFields,
                    ),
                )
            }
    }

    /**
     * A new system group clears system, assembly and component, since those lower levels depend on
     * the group chosen above them.
     */
    private fun vmrsSystemGroupChanged(
        lineItem: WorkOrderLineItem,
        systemGroup: VmrsSystemGroup?,
    ) {
        lineItem.updateVmrsSystemGroup(systemGroup)
        lineItem.updateVmrsSystem(null)
        lineItem.updateVmrsAssembly(null)
        lineItem.updateVmrsComponent(null)

        // A changed cascaded dropdown clears its system group errors for the line item
        _formValidationErrors.value.toMutableMap().apply {
            // Only system group errors for this line item are removed. Example:
            // [RequireSystemGroup, RequireReasonForRepair] becomes [RequireReasonForRepair]; a
            // line item with no errors gets an empty list entry.
            this[lineItem.id] =
                _formValidationErrors.value[lineItem.id]?.filterNot {
                    it is FormValidationError.RequireSystemGroup
                } ?: emptyList()
        }.let { _formValidationErrors.value = it }
    }

    /**
     * A new system clears assembly and component, which sit below it.
     */
    private fun vmrsSystemChanged(
        lineItem: WorkOrderLineItem,
        system: VmrsSystem?,
    ) {
        lineItem.updateVmrsSystem(system)
        lineItem.updateVmrsAssembly(null)
        lineItem.updateVmrsComponent(null)
    }

    /**
     * A new assembly clears only the component below it.
     */
    private fun vmrsAssemblyChanged(
        lineItem: WorkOrderLineItem,
        assembly: VmrsAssembly?,
    ) {
        lineItem.updateVmrsAssembly(assembly)
        lineItem.updateVmrsComponent(null)
    }

    /**
     * Component is the lowest level, so nothing else is cleared.
     */
    private fun vmrsComponentChanged(
        lineItem: WorkOrderLineItem,
        component: VmrsComponent?,
    ) {
        lineItem.updateVmrsComponent(component)
    }

    /**
     * Reason for repair stands apart from the system hierarchy, so no other VMRS field is cleared.
     */
    private fun vmrsReasonForRepairChanged(
        lineItem: WorkOrderLineItem,
        reasonForRepair: VmrsReasonForRepair?,
    ) {
        lineItem.updateReasonForRepair(reasonForRepair)

        // A changed cascaded dropdown clears its reason for repair errors for the line item
        _formValidationErrors.value.toMutableMap().apply {
            this[lineItem.id] =
                _formValidationErrors.value[lineItem.id]?.filterNot {
                    it is FormValidationError.RequireReasonForRepair
                } ?: emptyList()
        }.let { _formValidationErrors.value = it }
    }

    /**
     * Works on a fresh list copied from the line item, so the line item's list is replaced only
     * once the change is complete.
     */
    private fun updateLinkedSubLineItems(
        linkedLineItem: WorkOrderLineItem,
        workOrderSubLineItem: WorkOrderSubLineItem,
        action: Action,
    ) {
        var subLineItems = ArrayList<WorkOrderSubLineItem>()
        subLineItems.addAll(linkedLineItem.workOrderSubLineItems ?: emptyList())

        // Only an index inside the copied list reaches performSubLineItemAction.
        val position = subLineItems.getIndex(workOrderSubLineItem)
        if (position in 0 until subLineItems.size) {
            subLineItems =
                performSubLineItemAction(
                    action,
                    position,
                    workOrderSubLineItem,
                    subLineItems,
                )
        } else {
            subLineItems.add(workOrderSubLineItem)
        }

        linkedLineItem.apply {
            workOrderSubLineItems = subLineItems
            // The line item's total is refreshed from its new sub line items, with the changed
            // item passed along.
            refreshTotalFromSubLineItems(workOrderSubLineItem)
        }

        // Writes the line item back into the work order, which recomputes costs, rebuilds the form
        // and starts warranty checks.
        workOrderLineItemUpdated(linkedLineItem)
    }

    /**
     * Works on a copy of the top-level list; an item that is not found is added for UPDATE and
     * UNLINK_LINE_ITEM, and a DELETE of it changes nothing.
     */
    private fun updateUnlinkedSubLineItem(
        workOrderSubLineItem: WorkOrderSubLineItem,
        action: Action,
    ) {
        var subLineItems = ArrayList<WorkOrderSubLineItem>()
        subLineItems.addAll(editableWorkOrder.workOrderSubLineItems ?: emptyList())

        val position = subLineItems.getIndex(workOrderSubLineItem)
        if (position in 0 until subLineItems.size) {
            subLineItems =
                performSubLineItemAction(
                    action,
                    position,
                    workOrderSubLineItem,
                    subLineItems,
                )
        } else {
            if (action != Action.DELETE) subLineItems.add(workOrderSubLineItem)
        }

        editableWorkOrder.workOrderSubLineItems = subLineItems

        // Costs are recomputed before the line items section is redrawn, so both show the new
        // list.
        reloadCostSummary()
        reloadSection(
            formKey = FormKey.LINE_ITEMS.key,
            listData =
                formBuilder.generateLineItemModel(
                    workOrder = editableWorkOrder,
                    vehicle = vehicle,
                    hasPartWarranties = showPartWarrantyOpportunities,
                    selectedOpportunities = selectedOpportunities,
                    selectedTab = selectedTab,
                    errors = vmrsValidationErrors.value,
                ),
            notifyItemChanged = true,
        )
    }

    /**
     * A sub line item belongs to the first line item holding one with the same id; with no such
     * line item it is treated as top-level. Afterwards a part warranty check runs on ioDispatcher
     * when the vehicle has an id and the flag is on.
     */
    private fun updateWorkOrderSubLineItem(
        workOrderSubLineItem: WorkOrderSubLineItem,
        action: Action,
    ) {
        val linkedLineItem =
            workOrder()
                .workOrderLineItems
                ?.firstOrNull { workOrderLineItem ->
                    workOrderLineItem.workOrderSubLineItems?.any { it.id == workOrderSubLineItem.id } == true
                }

        linkedLineItem?.let {
            updateLinkedSubLineItems(
                linkedLineItem = it,
                workOrderSubLineItem = workOrderSubLineItem,
                action = action,
            )
        } ?: updateUnlinkedSubLineItem(workOrderSubLineItem, action)

        vehicle?.id
            ?.let { vehicleId ->
                if (featureFlags.partWarrantyOpportunities.enabled) {
                    // The check runs off the main thread, so its callbacks use postValue for the
                    // opportunities and the rebuild.
                    viewModelScope.launch(ioDispatcher) {
                        checkForPartWarrantyOpportunities(
                            getPartWarrantyOpportunities = getPartWarrantyOpportunities,
                            workOrder = workOrder(),
                            vehicleId = vehicleId,
                            onSuccess = { opportunities ->
                                _partWarrantyOpportunities.postValue(opportunities)
                                refreshTrigger.postValue(
                                    RefreshTrigger(
                                        workOrder = workOrder(),
                                        vehicle = vehicle,
                                        hasOpenIssues = hasOpenIssues,
                                        customFields = customFields,
                                    ),
                                )
                            },
                            onFailure = { error ->
                                Timber.e(error, "Failed to load opportunities for work order: ${workOrder().id}")
                                _partWarrantyOpportunities.postValue(emptyList())
                                refreshTrigger.postValue(
                                    RefreshTrigger(
                                        workOrder = workOrder(),
                                        vehicle = vehicle,
                                        hasOpenIssues = hasOpenIssues,
                                        customFields = customFields,
                                    ),
                                )
                            },
                        )
                    }
                }
            }
    }

    /**
     * menuItem is set to null after the line item is built, so any later run of the work block
     * returns at once without adding the task again.
     */
    private fun serviceTaskAdded(serviceTask: ServiceTask?) {
        var menuItem: ServiceTask? = serviceTask
        viewModelScope.run {
            // The progress flag is set while the line item is built and cleared when the run ends,
            // whether it succeeded or not.
            onStart {
                markServiceTaskAdded()
            }

            work {
                val task = menuItem ?: return@work
                // The task goes in a mutable holder that starts with the picked task.
                val editableServiceTask = Ref.ObjectRef<ServiceTask>().apply { element = task }
                serviceTaskAddedLineItem(this@WorkOrderFormViewModel, task, editableServiceTask)

                menuItem = null
            }

            onComplete {
                serviceTaskAddedFinished(this@WorkOrderFormViewModel)
            }

            onError { exception ->
                Timber.e(exception, "Failed to add Service Task: ${exception.message}")
                // Failures are logged with their message and then passed on together with this
                // view model.
                serviceTaskAddedFailed(this@WorkOrderFormViewModel, exception)
            }
        }
    }

    /**
     * Subtotals on the work order are refreshed first, then the subtotal, labor and parts sections
     * are redrawn, and the total comes last through reloadAmountData.
     */
    private fun reloadCostSummary() {
        val workOrder = editableWorkOrder
        workOrder.refreshLaborPartsSubtotals()
        val subtotalModel = formBuilder.generateSubtotalModel(workOrder.subtotal())
        reloadSection(
            formKey = WorkOrderFormBuilder.FormKey.SUBTOTAL.key,
            listData = subtotalModel,
            notifyItemChanged = true,
        )

        val laborSubtotalModel = formBuilder.generateLaborModel(workOrder.laborSubtotal)
        reloadSection(
            formKey = WorkOrderFormBuilder.FormKey.LABOR_SUBTOTAL.key,
            listData = laborSubtotalModel,
            notifyItemChanged = true,
        )

        val partsSubtotalModel = formBuilder.generatePartsModel(workOrder.partsSubtotal)
        reloadSection(
            formKey = WorkOrderFormBuilder.FormKey.PARTS_SUBTOTAL.key,
            listData = partsSubtotalModel,
            notifyItemChanged = true,
        )

        reloadAmountData()
    }

    /**
     * Redraws the repair priority class section from the work order's class and the account's
     * required setting.
     */
    private fun reloadRPC() {
        val model = formBuilder.generateRepairPriorityClass(
            rpcName = editableWorkOrder.repairPriorityClass?.name,
            rpcColor = editableWorkOrder.repairPriorityClass?.color,
            required = account.repairPriorityClassRequired
        )
        reloadSection(formKey = FormKey.REPAIR_PRIORITY_CLASS.key, listData = model, notifyItemChanged = true)
    }


    /**
     * The work order's attachment permissions win when present; otherwise the vehicle decides, and
     * no vehicle means false.
     */
    fun canCreateComments(): Boolean {
        if (editableWorkOrder.attachmentPermissions != null) {
            return editableWorkOrder.canCreateAttachment(PermissionTypes.COMMENTS)
        }
        return vehicle?.canCreate(PermissionTypes.COMMENTS) == true
    }

    /**
     * Label creation depends only on the account.
     */
    fun canCreateLabel(): Boolean {
        return account.canCreate(PermissionTypes.LABELS)
    }

    /**
     * Same order of checks as comments: work order attachment permissions first, then the vehicle,
     * then false.
     */
    fun canCreatePhotos(): Boolean {
        if (editableWorkOrder.attachmentPermissions != null) {
            return editableWorkOrder.canCreateAttachment(PermissionTypes.IMAGES)
        }
        return vehicle?.canCreate(PermissionTypes.IMAGES) == true
    }

    /**
     * Vendor creation depends only on the account.
     */
    fun canCreateVendor(): Boolean {
        return account.canCreate(PermissionTypes.VENDORS)
    }

    /**
     * Deleting photos follows the same order: work order permissions, then vehicle, then false.
     */
    fun canDeletePhotos(): Boolean {
        if (editableWorkOrder.attachmentPermissions != null) {
            return editableWorkOrder.canDestroyAttachment(PermissionTypes.IMAGES)
        }
        return vehicle?.canDestroy(PermissionTypes.IMAGES) == true
    }

    /**
     * The line items key adds labor, parts or service tasks by the picked type and ignores
     * anything else; the vehicle key switches vehicles; every other key is a plain value update
     * with its section reloaded.
     */
    fun itemSelected(key: String, selectedItem: Selectable?) {
        if (key == WorkOrderFormBuilder.FormKey.LINE_ITEMS.key) {
            when (selectedItem) {
                is Contact -> {
                    laborAdded(selectedItem)
                }

                is Part -> {
                    partAdded(selectedItem)
                }

                is ServiceTask -> {
                    serviceTaskAdded(selectedItem)
                }

                else -> Unit
            }
        } else if (key == WorkOrderFormBuilder.FormKey.VEHICLE.key) {
            // A pick that is not a Vehicle arrives as null, and onVehicleSelected passes that null
            // on to changeVehicle.
            onVehicleSelected(selectedItem as? Vehicle)
        } else {
            valueUpdated(key, selectedItem, true)
        }
    }

    fun newSelectableItemSaved(selectableItem: Selectable) {
        // The item is cast to Issue without a check, and the work order's issues become a list
        // holding just this issue.
        valueUpdated(ServiceEntryFormBuilder.FormKey.RESOLVED_ISSUES.key, listOf(selectableItem as Issue), true)
    }

    /**
     * Moves a sub line item from one line item to another. The old line item loses it and the
     * matching cost drops by its subtotal, e.g. parts cost 200.0 minus 50.0 leaves 150.0; then the
     * item is linked to the new line item and appended there.
     */
    fun changeServiceTaskLink(linkedServiceTaskChanged: WorkOrderViewModel.TaskItem.LinkedServiceTaskChanged) {
        val subLineItem = linkedServiceTaskChanged.subLineItem

        val previousLinkedLineItem = linkedServiceTaskChanged.previousLinkedLineItem
        val itemsList =
            ArrayList(previousLinkedLineItem.workOrderSubLineItems ?: emptyList())
        val index = itemsList.getIndex(subLineItem)
        if (index in 0 until itemsList.size) {
            itemsList.removeAt(index)
            previousLinkedLineItem.workOrderSubLineItems = itemsList

            // A missing cost is reset to zero instead of going negative
            when (subLineItem.type()) {
                WorkOrderSubLineItem.ItemType.CONTACT -> {
                    val laborCost = previousLinkedLineItem.laborCost
                    previousLinkedLineItem
                        .laborCost =
                        if (laborCost != null) laborCost.toDouble() - subLineItem.subtotal() else 0.0
                }

                WorkOrderSubLineItem.ItemType.PART -> {
                    val partsCost = previousLinkedLineItem.partsCost
                    previousLinkedLineItem
                        .partsCost =
                        if (partsCost != null) partsCost.toDouble() - subLineItem.subtotal() else 0.0
                }

                else -> Unit
            }
            previousLinkedLineItem.refreshTotalFromSubLineItems()

            // Read before linkLineItem runs below, so this is the id of the line item the item is
            // leaving.
            val previousId = subLineItem.workOrderLineItemId
            previousId?.let {
                editableWorkOrder.lineItems()
                    ?.find { it.id == previousId }
                    ?.let { workOrderLineItemUpdated(it) }
            }
        }

        val linkedLineItem = linkedServiceTaskChanged.linkedLineItem
        subLineItem.linkLineItem(linkedLineItem)

        // Appends to the new line item's list, or starts a one-item list when it had none.
        if (!linkedLineItem.workOrderSubLineItems.isNullOrEmpty()) {
            val linkedSubLineItems =
                ArrayList(linkedLineItem.workOrderSubLineItems ?: emptyList())
            linkedSubLineItems.add(subLineItem)
            linkedLineItem.workOrderSubLineItems = linkedSubLineItems
        } else {
            linkedLineItem.workOrderSubLineItems = listOf(subLineItem)
        }
        // The new line item's total is refreshed before it is written back and the form rebuilt.
        linkedLineItem.refreshTotalFromSubLineItems()

        workOrderLineItemUpdated(linkedLineItem)
    }

    /**
     * Removes the issue from the work order and from each line item, copying the line items, then
     * redraws the resolved issues section with the open-issue flag from the caller.
     */
    fun deleteIssue(issue: Issue, hasOpenIssues: Boolean) {
        this.hasOpenIssues = hasOpenIssues
        editableWorkOrder.issues = editableWorkOrder.issues?.minus(issue)
        editableWorkOrder.workOrderLineItems = editableWorkOrder.workOrderLineItems?.map { item ->
            item.copy(issues = item.issues?.minus(issue))
        }
        val model: ResolvedIssuesViewHolder.FormModel = formBuilder.generateResolvedIssuesModel(
            editableWorkOrder.associatedIssues,
            hasOpenIssues,
            vehicle?.canCreate(PermissionTypes.ISSUES) == true
        )
        reloadSection(WorkOrderFormBuilder.FormKey.RESOLVED_ISSUES.key, model, true)
    }

    fun linkServiceTask(linkServiceTask: WorkOrderViewModel.TaskItem.LinkServiceTask) {
        val lineItems = editableWorkOrder.workOrderLineItems
        if (lineItems != null) {
            for (item in lineItems) {
                if (linkServiceTask.linkedLineItem.id == item.id) {
                    break
                }
            }

            val linkedLineItem = linkServiceTask.linkedLineItem
            val workOrderSubLineItem = linkServiceTask.subLineItem

            // The top-level copy is removed first so the item does not sit both at top level and
            // inside the line item.
            deleteUnlinkedWorkOrderSubLineItems(workOrderSubLineItem)
            workOrderSubLineItem.linkLineItem(linkedLineItem)
            linkedLineItem.updateSubLineItem(workOrderSubLineItem)
            workOrderLineItemUpdated(linkedLineItem)
        }
    }

    /**
     * Subtasks of the line item are deleted first, each by a recursive call. A line item not found
     * in the list changes nothing and reloads nothing.
     */
    fun deleteWorkOrderLineItem(lineItem: WorkOrderLineItem) {
        val associateLineItems = this.editableWorkOrder.lineItems()?.filter { it ->
            lineItem.subtasks.contains(it)
        }
        associateLineItems?.forEach { subtask ->
            deleteWorkOrderLineItem(subtask)
        }
        val itemsList =
            arrayListOf<WorkOrderLineItem>()
        itemsList.addAll(this.editableWorkOrder.lineItems() ?: emptyList())
        val index = itemsList.getIndex(lineItem)
        if (index in 0 until itemsList.size) {
            itemsList.removeAt(index)
            this.editableWorkOrder.workOrderLineItems = itemsList
            this.reloadCostSummary()
            val generateLineItemModel =
                this.formBuilder.generateLineItemModel(
                    this.editableWorkOrder,
                    vehicle,
                    showPartWarrantyOpportunities,
                    selectedOpportunities, selectedTab, vmrsValidationErrors.value
                )
            this.reloadSection(WorkOrderFormBuilder.FormKey.LINE_ITEMS.key, generateLineItemModel, true)
        }
    }

    /**
     * Each item goes through updateWorkOrderSubLineItem on its own, so each one triggers its own
     * reload and warranty check.
     */
    fun deleteWorkOrderSubLineItems(vararg workOrderSubLineItem: WorkOrderSubLineItem) {
        var index = 0

        while (index < workOrderSubLineItem.size) {
            val subLineItem = workOrderSubLineItem[index]
            updateWorkOrderSubLineItem(subLineItem, Action.DELETE)
            index++
        }
    }


    /**
     * All three must hold: the account has parts kitting, the work order predates the inventory
     * valuation migration (a null flag counts as false), and the task has parts.
     */
    fun shouldPreventAddingServiceTaskParts(serviceTask: ServiceTask): Boolean {
        return account.hasFeature(Account.AccountFeatures.PARTS_KITTING) &&
            editableWorkOrder.createdBeforeInventoryValuationMigration == true &&
            serviceTask.serviceTaskParts?.isNotEmpty() == true
    }

    /**
     * Unlinking reuses the shared routing with UNLINK_LINE_ITEM, which moves the item to the
     * top-level list.
     */
    fun unlinkServiceTask(unlinkServiceTask: WorkOrderViewModel.TaskItem.ServiceTaskUnlinked) {
        updateWorkOrderSubLineItem(unlinkServiceTask.subLineItem, Action.UNLINK_LINE_ITEM)
    }

    /**
     * A missing meter entry is created before the value and void flag are set; a form key that is
     * not a meter key builds no model and reloads nothing.
     */
    override fun updateMeterValue(
        formKey: String,
        value: Double?,
        isVoid: Boolean,
        reloadSection: Boolean,
    ) {
        val model = when (formKey) {
            WorkOrderFormBuilder.FormKey.METER_ENTRY.key -> {
                // Start with an empty entry if there is none yet
                if (editableWorkOrder.startingMeterEntry == null) {
                    editableWorkOrder.startingMeterEntry = MeterEntry()
                }
                editableWorkOrder.startingMeterEntry?.value = value
                editableWorkOrder.startingMeterEntry?.isVoid = isVoid
                formBuilder.generateMeterEntryModel(
                    editableWorkOrder.startingMeterEntry,
                    vehicle,
                    isSecondary = false,
                    formErrors = formErrors,
                )
            }

            WorkOrderFormBuilder.FormKey.SECONDARY_METER_ENTRY.key -> {
                // Start with an empty entry if there is none yet
                if (editableWorkOrder.startingSecondaryMeterEntry == null) {
                    // The secondary entry is created with meterType "secondary". The primary one
                    // is created with defaults.
                    editableWorkOrder.startingSecondaryMeterEntry = MeterEntry(meterType = "secondary")
                }
                editableWorkOrder.startingSecondaryMeterEntry?.value = value
                editableWorkOrder.startingSecondaryMeterEntry?.isVoid = isVoid
                formBuilder.generateMeterEntryModel(
                    editableWorkOrder.startingSecondaryMeterEntry,
                    vehicle,
                    isSecondary = true,
                    formErrors = formErrors,
                )
            }
            else -> null
        }
        model?.let {
            reloadSection(formKey = formKey, listData = it, notifyItemChanged = reloadSection)
        }
    }

    /**
     * Same as updateMeterValue but changes only the void flag and keeps the stored value.
     */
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
                editableWorkOrder.startingMeterEntry?.isVoid = isVoid
                formBuilder.generateMeterEntryModel(
                    editableWorkOrder.startingMeterEntry,
                    vehicle,
                    isSecondary = false,
                    formErrors = formErrors,
                )
            }

            WorkOrderFormBuilder.FormKey.SECONDARY_METER_ENTRY.key -> {
                // Start with an empty entry if there is none yet
                if (editableWorkOrder.startingSecondaryMeterEntry == null) {
                    editableWorkOrder.startingSecondaryMeterEntry = MeterEntry(meterType = "secondary")
                }
                editableWorkOrder.startingSecondaryMeterEntry?.isVoid = isVoid
                formBuilder.generateMeterEntryModel(
                    editableWorkOrder.startingSecondaryMeterEntry,
                    vehicle,
                    isSecondary = true,
                    formErrors = formErrors,
                )
            }
            else -> null
        }
        model?.let { reloadSection(formKey = formKey, listData = it, notifyItemChanged = reloadSection) }
    }

    /**
     * The work order with the chosen opportunities applied goes through reloadForm, which accepts
     * it only if its id matches.
     */
    fun updatePartWarranties(selectedOpportunities: List<OpportunitySelectionGroup>) {
        reloadForm(editableWorkOrder.applyPartWarrantyOpportunities(selectedOpportunities))
    }

    /**
     * Example: memberships 1 and 2 active, 3 destroyed, and usersToNotify [2, 4]. 4 is new, so
     * AccountMembership(4) is added; 1 and 3 are no longer selected and are marked destroy; 2
     * stays as it is. Without a reminder nothing is added and the reminder stays null.
     */
    fun updateUsersToNotify(usersToNotify: List<Int>) {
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
                // Every existing id not in usersToNotify is collected, already destroyed ones
                // included.
                it.accountMembershipId
            }
                ?.subtract(usersToNotify.toSet())
            ) ?: emptyList()

        // Add the newly selected memberships and mark the de-selected ones for removal
        val newAccountMemberships = (
            editableWorkOrder.notificationReminder?.notificationReminderAccountMemberships ?: emptyList()
            ).plus(selectedAccountMembershipIds).map {
            // Only memberships whose id was deselected are marked destroy; new and still selected
            // ones pass through unchanged.
            if (it.accountMembershipId in accountMembershipIds) {
                it.copy(destroy = true)
            } else {
                it
            }
        }

        editableWorkOrder.notificationReminder = editableWorkOrder.notificationReminder?.copy(
            notificationReminderAccountMemberships = newAccountMemberships,
        )

        // Reload the form.
        reloadForm(editableWorkOrder)
    }

    /**
     * Collects errors per line item for a missing reason for repair or system group when the work
     * order requires them, plus an invitee error for an active reminder. With no errors it saves;
     * otherwise the errors are published and the line items section redrawn.
     */
    fun validateFormForSave() {
        // Check line item validations
        val validationErrorsMap = mutableMapOf<Id, MutableList<FormValidationError>>()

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
            // An active reminder with an empty membership list counts as all destroyed, because
            // all is true on an empty list, and so gets the error; a null list gives false and no
            // error.
            val allDestroyed = editableWorkOrder.notificationReminder?.notificationReminderAccountMemberships?.all {
                it.destroy == true
            } ?: false

            if (allDestroyed) {
                // A new LocalId serves as the key, since this error belongs to no line item.
                Id.LocalId().let {
                    validationErrorsMap.getOrPut(it) { mutableListOf() }.add(FormValidationError.UsersToNotifyEmpty)
                }
            }
        }

        // Save or update validations
        if (validationErrorsMap.isEmpty()) {
            save()
        } else {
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
                notifyItemChanged = true,
            )
        }
    }


    /**
     * Writes one edited field into the work order and builds that field's section model. The meter
     * keys return early into validateMeterValue, and a null model means the section was already
     * reloaded or nothing changed.
     */
    fun valueUpdated(formKey: String, value: Any?, reloadSection: Boolean = false) {
        val formBuilder = getFormBuilder()
        val modelToAdd: ListData?
        when (formKey) {
            FormBuilder.FormKey.ADD_COMMENTS.key -> {
                // Comments, documents and photos are cast without a check, so the value must be of
                // the matching type.
                val comment = value as Comment
                editableWorkOrder.addComment(comment)
                modelToAdd = formBuilder.generateAddComments(editableWorkOrder.comments)
            }
            FormBuilder.FormKey.ADD_DOCUMENTS.key -> {
                val document = value as Document
                editableWorkOrder.addDocument(document)
                modelToAdd = formBuilder.generateAddDocuments(editableWorkOrder.documents)
            }
            FormBuilder.FormKey.ADD_PHOTOS.key -> {
                val image = value as Image
                editableWorkOrder.addImage(image)
                modelToAdd = formBuilder.generateAddPhotos(editableWorkOrder.images)
            }
            WorkOrderFormBuilder.FormKey.ASSIGNED_TO.key -> {
                val contact = value as? Contact
                editableWorkOrder.contactId = contact?.id
                editableWorkOrder.contactImageUrl = contact?.defaultImageUrl
                editableWorkOrder.contactName = contact?.displayName()
                modelToAdd = formBuilder.generateAssignedToModel(contact?.displayName())
            }
            WorkOrderFormBuilder.FormKey.DESCRIPTION.key -> {
                val description = (value as? String)
                editableWorkOrder.description = description
                modelToAdd = formBuilder.generateDescriptionModel(description)
            }
            WorkOrderFormBuilder.FormKey.DISCOUNT.key -> {
                // Both the fixed and the percentage field get the same parsed number, whatever the
                // discount type; a null string stores 0.0. Totals are recomputed before the
                // discount section is drawn.
                val possibleNumber = (value as? String)
                editableWorkOrder.discount = possibleNumber?.parseCurrency(account.currencySymbol) ?: 0.0
                editableWorkOrder.discountPercentage = possibleNumber?.parseCurrency(account.currencySymbol) ?: 0.0
                reloadAmountData()
                modelToAdd = formBuilder.generateDiscountModel(editableWorkOrder.discountType, editableWorkOrder.discount, editableWorkOrder.discountPercentage)
            }
            WorkOrderFormBuilder.FormKey.INVOICE_NUMBER.key -> {
                val invoiceNumber = (value as? String)
                editableWorkOrder.invoiceNumber = invoiceNumber
                modelToAdd = formBuilder.generateInvoiceNumberModel(invoiceNumber)
            }
            WorkOrderFormBuilder.FormKey.ISSUE_DATE.key -> {
                val date = value as? String
                // The picked string is parsed and stored in server timestamp format; a null value
                // clears the date.
                editableWorkOrder.issuedAt = date?.parseTimeStamp()?.formatToServerTimestamp()
                modelToAdd = formBuilder.generateIssueDateModel(date)
            }
            WorkOrderFormBuilder.FormKey.ISSUED_BY.key -> {
                val contact = value as? Contact
                editableWorkOrder.issuedById = contact?.id
                editableWorkOrder.issuedByName = contact?.displayName()
                modelToAdd = formBuilder.generateIssuedByModel(contact?.displayName())
            }
            WorkOrderFormBuilder.FormKey.LABELS.key -> {
                // The list is cast without checking its element type.
                val labels = value as? List<Label>
                editableWorkOrder.labels = labels
                modelToAdd = formBuilder.generateLabelsModel(labels)
            }
            WorkOrderFormBuilder.FormKey.METER_ENTRY.key, WorkOrderFormBuilder.FormKey.SECONDARY_METER_ENTRY.key -> {
                val meterString = value as? String

                // Meter input is handed to the shared meter validation, with whether it is the
                // primary meter and the issue date, and the generic reload below is skipped.
                validateMeterValue(formKey, meterString, vehicle, formKey == WorkOrderFormBuilder.FormKey.METER_ENTRY.key, editableWorkOrder.issuedAt)
                return
            }
            WorkOrderFormBuilder.FormKey.PO_NUMBER.key -> {
                val poNumber = value as? String
                editableWorkOrder.purchaseOrderNumber = poNumber
                modelToAdd = formBuilder.generatePONumberModel(poNumber)
            }
            // reloadRPC redraws its own section, so no model is returned for the generic reload.
            WorkOrderFormBuilder.FormKey.REPAIR_PRIORITY_CLASS.key -> {
                val rpc = value as? RepairPriorityClass

                editableWorkOrder.repairPriorityClassId = rpc?.id
                editableWorkOrder.repairPriorityClass = rpc
                reloadRPC()
                modelToAdd = null
            }
            WorkOrderFormBuilder.FormKey.RESOLVED_ISSUES.key -> {
                // Anything that is not an Issue is dropped, and a value that is not a list clears
                // the issues.
                editableWorkOrder.issues = (value as? List<*>)?.filterIsInstance<Issue>()
                modelToAdd = formBuilder.generateResolvedIssuesModel(
                    editableWorkOrder.associatedIssues, true, vehicle?.canCreate(PermissionTypes.ISSUES) == true
                )
            }
            // Clearing the date also turns the reminder off through a recursive call; setting a
            // date clears the reminder's time and advance notice so they can be chosen again. The
            // whole form is then rebuilt.
            WorkOrderFormBuilder.FormKey.SCHEDULED_START_DATE.key -> {
                val date = value as? String
                editableWorkOrder.scheduledAt = date?.parseTimeStamp()?.formatToServerTimestamp()
                modelToAdd = formBuilder.generateScheduledStartDateModel(date)
                if (value == null) {
                    valueUpdated(WorkOrderFormBuilder.FormKey.SCHEDULED_START_DATE_REMINDER.key, false)
                } else {
                    editableWorkOrder.notificationReminder = editableWorkOrder.notificationReminder?.copy(remindAt = null, advancedNoticeInSeconds = null)
                }
                reloadForm(editableWorkOrder)
            }
            // Turning on with no reminder makes a new one; turning off a local reminder drops it;
            // turning off a server reminder marks it and all its memberships destroy; turning a
            // server reminder back on clears its destroy mark. Any other combination leaves it as
            // it is.
            WorkOrderFormBuilder.FormKey.SCHEDULED_START_DATE_REMINDER.key -> {
                val shouldRemind = value as? Boolean
                if (editableWorkOrder.notificationReminder == null && shouldRemind == true) {
                    editableWorkOrder.notificationReminder = NotificationReminder()
                } else if (editableWorkOrder.notificationReminder?.id is Id.LocalId && shouldRemind == false) {
                    editableWorkOrder.notificationReminder = null
                } else if (editableWorkOrder.notificationReminder?.id is Id.RemoteId && shouldRemind == false) {
                    editableWorkOrder.notificationReminder = editableWorkOrder.notificationReminder?.copy(
                        remindAt = null,
                        advancedNoticeInSeconds = null,
                        notificationReminderAccountMemberships = editableWorkOrder.notificationReminder?.notificationReminderAccountMemberships?.map {
                            it.copy(destroy = true)
                        } ?: emptyList(), destroy = true
                    )
                } else if (editableWorkOrder.notificationReminder?.id is Id.RemoteId && shouldRemind == true) {
                    editableWorkOrder.notificationReminder = editableWorkOrder.notificationReminder?.copy(
                        destroy = false
                    )
                }
                modelToAdd = formBuilder.generateScheduledStartDateReminderModel(
                    editableWorkOrder.scheduledAt != null,
                    editableWorkOrder.notificationReminder != null && editableWorkOrder.notificationReminder?.destroy != true
                )

                reloadForm(editableWorkOrder)
            }
            WorkOrderFormBuilder.FormKey.REMIND_AT.key -> {
                // The value is read as a pair of reminder time string and advance notice seconds;
                // a value that is not a Pair clears both.
                val triple = value as? Pair<*, *>
                editableWorkOrder.notificationReminder = editableWorkOrder.notificationReminder?.copy(remindAt = triple?.first as String?, advancedNoticeInSeconds = triple?.second as Int?)
                modelToAdd = formBuilder.generateReminderAlertModel(triple?.second as Int?, editableWorkOrder.scheduledAt != null)
            }
            WorkOrderFormBuilder.FormKey.START_DATE.key -> {
                val date = value as? String
                editableWorkOrder.startedAt = date?.parseTimeStamp()?.formatToServerTimestamp()
                modelToAdd = formBuilder.generateStartDateModel(date)
            }
            WorkOrderFormBuilder.FormKey.EXPECTED_COMPLETION_DATE.key -> {
                val date = value as? String
                editableWorkOrder.expectedCompletedAt = date?.parseTimeStamp()?.formatToServerTimestamp()
                modelToAdd = formBuilder.generateExpectedCompletionDateModel(date)
            }
            WorkOrderFormBuilder.FormKey.COMPLETION_DATE.key -> {
                val date = value as? String
                editableWorkOrder.completedAt = date?.parseTimeStamp()?.formatToServerTimestamp()
                modelToAdd = formBuilder.generateCompletionDateModel(date)
            }
            WorkOrderFormBuilder.FormKey.USE_START_ODOMETER_FOR_COMPLETION_METER.key -> {
                val useStartMeter = value as? Boolean
                // Null counts as false; the whole form is rebuilt so the ending meter fields can
                // follow the new setting.
                editableWorkOrder.endingMeterSameAsStart = useStartMeter ?: false
                modelToAdd = formBuilder.generateUseStartOdometerForCompletionMeterModel(editableWorkOrder.endingMeterSameAsStart)
                reloadForm(editableWorkOrder)
            }
            WorkOrderFormBuilder.FormKey.ENDING_METER_ENTRY.key -> {
                val meterValue = (value as? String)?.parseNumber()
                // A missing ending meter entry is created as not void before its value is set.
                if (editableWorkOrder.endingMeterEntry == null) {
                    editableWorkOrder.endingMeterEntry = MeterEntry().apply {
                        isVoid = false
                    }
                }
                editableWorkOrder.endingMeterEntry?.apply {
                    this.value = meterValue
                }
                modelToAdd = formBuilder.generateEndingMeterEntryModel(editableWorkOrder, false)
            }
            WorkOrderFormBuilder.FormKey.ENDING_SECONDARY_METER_ENTRY.key -> {
                val meterValue = (value as? String)?.parseNumber()
                // Same as the primary ending meter, for the secondary one.
                if (editableWorkOrder.endingSecondaryMeterEntry == null) {
                    editableWorkOrder.endingSecondaryMeterEntry = MeterEntry().apply {
                        isVoid = false
                    }
                }
                editableWorkOrder.endingSecondaryMeterEntry?.apply {
                    this.value = meterValue
                }
                modelToAdd = formBuilder.generateEndingMeterEntryModel(editableWorkOrder, true)
            }
            WorkOrderFormBuilder.FormKey.STATUS.key -> {
                val workOrderStatus = value as? WorkOrderStatus

                // All three status fields follow the pick, and null clears them; the priority
                // class section is redrawn as well.
                editableWorkOrder.workOrderStatusId = workOrderStatus?.id
                editableWorkOrder.workOrderStatusColor = workOrderStatus?.color
                editableWorkOrder.workOrderStatusName = workOrderStatus?.name
                modelToAdd = formBuilder.generateStatusModel(workOrderStatus?.name)

                reloadRPC()
            }
            WorkOrderFormBuilder.FormKey.TAX_ONE.key -> {
                val number = (value as? String)?.parseNumber()
                // Only the field that matches tax1Type holds the number and the other is cleared.
                // A type that is neither FIXED nor PERCENTAGE clears both.
                when (editableWorkOrder.tax1Type) {
                    TaxType.FIXED -> {
                        editableWorkOrder.tax1 = number
                        editableWorkOrder.tax1Percentage = null
                    }
                    TaxType.PERCENTAGE -> {
                        editableWorkOrder.tax1 = null
                        editableWorkOrder.tax1Percentage = number
                    }
                    else -> {
                        editableWorkOrder.tax1 = null
                        editableWorkOrder.tax1Percentage = null
                    }
                }
                reloadAmountData()
                modelToAdd = formBuilder.generateTaxOneModel(editableWorkOrder.tax1Type, editableWorkOrder.tax1, editableWorkOrder.tax1Percentage)
            }
            WorkOrderFormBuilder.FormKey.TAX_TWO.key -> {
                // Both second-tax fields get the same number; the tax type chosen in
                // onButtonChecked is not changed here.
                val number = (value as? String)?.parseNumber()
                editableWorkOrder.tax2 = number
                editableWorkOrder.tax2Percentage = number
                reloadAmountData()
                modelToAdd = formBuilder.generateTaxTwoModel(editableWorkOrder.tax2Type, editableWorkOrder.tax2, editableWorkOrder.tax2Percentage)
            }
            WorkOrderFormBuilder.FormKey.WARRANTY_CREDITS.key -> {
                // The parsed amount goes into both the value and the percentage field; a null
                // string stores 0.0, and totals are recomputed.
                val value = (value as? String)?.parseCurrency(account.currencySymbol) ?: 0.0
                editableWorkOrder.warrantyCreditsValue = value
                editableWorkOrder.warrantyCreditsPercentage = value
                reloadAmountData()
                modelToAdd = formBuilder.generateWarrantyCreditModel(editableWorkOrder.warrantyCreditsType, editableWorkOrder.warrantyCreditsValue, editableWorkOrder.warrantyCreditsPercentage)
            }
            WorkOrderFormBuilder.FormKey.PartsMarkup.key -> {
                // Parts markup stores the same parsed number in both fields, then recomputes
                // totals before drawing its section.
                val value = (value as? String)?.parseCurrency(account.currencySymbol) ?: 0.0
                editableWorkOrder.partsMarkupValue = value
                editableWorkOrder.partsMarkupPercentage = value
                reloadAmountData()
                modelToAdd = formBuilder.generatePartsMarkupModel(editableWorkOrder.partsMarkupType, editableWorkOrder.partsMarkupValue, editableWorkOrder.partsMarkupPercentage)
            }
            WorkOrderFormBuilder.FormKey.LaborMarkup.key -> {
                // Labor markup follows the same pattern as parts markup.
                val value = (value as? String)?.parseCurrency(account.currencySymbol) ?: 0.0
                editableWorkOrder.laborMarkupValue = value
                editableWorkOrder.laborMarkupPercentage = value
                reloadAmountData()
                modelToAdd = formBuilder.generateLaborMarkupModel(editableWorkOrder.laborMarkupType, editableWorkOrder.laborMarkupValue, editableWorkOrder.laborMarkupPercentage)
            }
            WorkOrderFormBuilder.FormKey.VENDOR.key -> {
                // A null vendor clears both the id and the name.
                val vendor = value as? Vendor
                editableWorkOrder.vendorId = vendor?.id
                editableWorkOrder.vendorName = vendor?.name
                modelToAdd = formBuilder.generateVendorModel(vendor?.name)
            }
            else -> {
                // Only keys that start with the custom field prefix are handled; any other unknown
                // key is ignored.
                if (formKey.startsWith(FormBuilder.FormKey.CUSTOM_FIELD.key)) {
                    // Only boolean and text values are passed on; anything else clears the field
                    customFieldUpdated(
                        formKey,
                        if (value != CustomField.Value.NONE.value && (value is Boolean || value is String)) value else ""
                    )
                }
                modelToAdd = null
            }
        }
        // reloadSection is forwarded as the notifyItemChanged flag.
        if (modelToAdd != null) {
            reloadSection(formKey, modelToAdd, reloadSection)
        }
    }


    /**
     * A snapshot of what a full rebuild needs; constructForm reads these four fields from the
     * trigger and the rest from the view model.
     */
    data class RefreshTrigger(
        val workOrder: WorkOrder,
        val vehicle: Vehicle?,
        val hasOpenIssues: Boolean,
        val customFields: List<CustomField>
    )

    /**
     * Returns the vehicle currently held, which formData or a vehicle pick may have replaced.
     */
    fun vehicle(): Vehicle? {
        return vehicle
    }

    fun workOrderInventorySetUpdated(workOrderSubLineItems: List<WorkOrderSubLineItem>) {
        // The list must not be empty, since first() throws otherwise; its first entry's groupKey
        // names the inventory set being updated.
        val groupKey = workOrderSubLineItems.first().groupKey

        // Identify unlinked sub line items that were part of the previous group and are no longer
        // present in the updated list from the sub line item flow.
        editableWorkOrder.unlinkedSubLineItems()?.let { unlinkedSubLineItems ->
            val allSubLineItems = unlinkedSubLineItems + (editableWorkOrder.linkedSubLineItems())
            
            // Items of this group, linked or not, that are missing from the new list are deleted
            // one at a time through the shared routing; this pass runs only when
            // unlinkedSubLineItems() is non-null.
            allSubLineItems
                .filter { it.groupKey == groupKey }
                .forEach { subLineItem ->
                    val stillExists = workOrderSubLineItems.any {
                        it.id == subLineItem.id && 
                        it.inventorySetId == subLineItem.inventorySetId && 
                        it.groupKey == subLineItem.groupKey
                    }
                    if (!stillExists) {
                        // Sub line item was removed from the group in the flow, so we should delete it.
                        updateWorkOrderSubLineItem(subLineItem, Action.DELETE)
                    }
                }
        }
        // Each side becomes null when it is empty, so the merges below are skipped for it.
        val linkedSubLineItems = workOrderSubLineItems.filter { it.workOrderLineItemId != null }.takeIf { it.isNotEmpty() }
        val unlinkedSubLineItems = workOrderSubLineItems.filter { it.workOrderLineItemId == null }.takeIf { it.isNotEmpty() }

        // All linked items are merged into the line item named by the first linked item's id. An
        // entry is replaced when id, inventorySetId and groupKey all match, and appended
        // otherwise.
        linkedSubLineItems?.firstOrNull()?.workOrderLineItemId?.let { lineItemId ->
            editableWorkOrder.lineItems()?.find { it.id == lineItemId }?.let { lineItem ->
                // Get existing sub line items and update or add the new/updated ones
                val existingSubLineItems = lineItem.workOrderSubLineItems?.toMutableList() ?: mutableListOf()

                linkedSubLineItems.forEach { newSubLineItem ->
                    val existingIndex = existingSubLineItems.indexOfFirst {
                        it.id == newSubLineItem.id &&
                                it.inventorySetId == newSubLineItem.inventorySetId &&
                                it.groupKey == newSubLineItem.groupKey
                    }
                    if (existingIndex != -1) {
                        // Update existing sub line item
                        existingSubLineItems[existingIndex] = newSubLineItem
                    } else {
                        // Add new sub line item
                        existingSubLineItems.add(newSubLineItem)
                    }
                }

                lineItem.workOrderSubLineItems = existingSubLineItems
                // The line item total is refreshed from the merged list before it is written back,
                // which also rebuilds the form.
                lineItem.refreshTotalFromSubLineItems()
                workOrderLineItemUpdated(lineItem)
            }
        }

        // Unlinked items are merged into the work order's top-level list with the same three-field
        // match, then costs and the line items section are redrawn.
        unlinkedSubLineItems?.let {
            // Get existing unlinked sub line items and update or add the new/updated ones
            val existingUnlinkedSubLineItems = editableWorkOrder.workOrderSubLineItems?.toMutableList() ?: mutableListOf()

            it.forEach { newUnlinkedSubLineItem ->
                val existingIndex = existingUnlinkedSubLineItems.indexOfFirst {
                    it.id == newUnlinkedSubLineItem.id && 
                    it.inventorySetId == newUnlinkedSubLineItem.inventorySetId &&
                    it.groupKey == newUnlinkedSubLineItem.groupKey
                }
                if (existingIndex != -1) {
                    // Update existing unlinked sub line item
                    existingUnlinkedSubLineItems[existingIndex] = newUnlinkedSubLineItem
                } else {
                    // Add new unlinked sub line item
                    existingUnlinkedSubLineItems.add(newUnlinkedSubLineItem)
                }
            }

            editableWorkOrder.workOrderSubLineItems = existingUnlinkedSubLineItems
            reloadCostSummary()
            reloadSection(
                WorkOrderFormBuilder.FormKey.LINE_ITEMS.key,
                formBuilder.generateLineItemModel(
                    editableWorkOrder,
                    vehicle,
                    showPartWarrantyOpportunities,
                    selectedOpportunities,
                    selectedTab,
                    vmrsValidationErrors.value
                ),
                true
            )
        }
    }

    fun workOrderLineItemChanged(serviceTaskChanged: WorkOrderViewModel.TaskItem.ServiceTaskChanged) {
        // The old line item is removed, its subtasks included, before the new one is written in.
        deleteWorkOrderLineItem(serviceTaskChanged.previousLineItem)
        workOrderLineItemUpdated(serviceTaskChanged.newLineItem)
    }

    /**
     * Writes the line item into the work order, recomputes costs and posts a full rebuild, then
     * starts the warranty checks off the main thread.
     */
    fun workOrderLineItemUpdated(workOrderLineItem: WorkOrderLineItem) {
        editableWorkOrder.updateLineItem(workOrderLineItem)
        reloadCostSummary()
        reloadForm(editableWorkOrder)

        viewModelScope.launch(ioDispatcher) {
            val vehicleId = vehicle?.id
            if (featureFlags.partWarrantyOpportunities.enabled && vehicleId != null) {

                // On success the new opportunities are flagged for review and a rebuild is posted;
                // on failure an empty list hides the section.
                checkForPartWarrantyOpportunities(
                    getPartWarrantyOpportunities = getPartWarrantyOpportunities,
                    workOrder = workOrder(),
                    vehicleId = vehicleId,
                    onSuccess = { filteredOpportunities ->
                        hasUnreviewedOpportunities = true

                        _partWarrantyOpportunities.postValue(filteredOpportunities)

                        refreshTrigger.postValue(
                            RefreshTrigger(
                                workOrder = workOrder(),
                                vehicle = vehicle,
                                hasOpenIssues = hasOpenIssues,
                                customFields = customFields
                            )
                        )
                    },
                    onFailure = { exception ->
                        Timber.e(exception, "Failed to load opportunities for work order: ${workOrder().id}")
                        _partWarrantyOpportunities.postValue(emptyList())

                        // Refresh form without opportunities section
                        refreshTrigger.postValue(
                            RefreshTrigger(
                                workOrder = workOrder(),
                                vehicle = vehicle,
                                hasOpenIssues = hasOpenIssues,
                                customFields = customFields
                            )
                        )
                    }
                )
            }
            // Runs in the same coroutine after the part check, whatever the part warranty flag is.
            fetchVehicleWarrantyOpportunities(workOrder = editableWorkOrder)
        }
    }

    /**
     * Line items picked on the part-warranty screen replace the work order's line items; the
     * vendor is the one the work order had when that screen opened.
     */
    fun workOrderLineItemsUpdated(lineItems: List<WorkOrderLineItem>, vendor: Vendor?) {
        // The whole line item list is replaced, then costs are recomputed and the form is rebuilt.
        editableWorkOrder.workOrderLineItems = lineItems
        editableWorkOrder.vendorId = vendor?.id
        editableWorkOrder.vendorName = vendor?.name
        reloadCostSummary()
        reloadForm(editableWorkOrder)
    }

    fun workOrderSubLineItemUpdated(workOrderSubLineItem: WorkOrderSubLineItem) {
        // Goes through the shared routing, which replaces the item wherever it is found.
        updateWorkOrderSubLineItem(workOrderSubLineItem, Action.UPDATE)
    }



    /**
     * Built once from the account the view model was constructed with, while getFormBuilder makes
     * a new builder from the current account on every call.
     */
    val formBuilder = WorkOrderFormBuilder(account, featureFlags.partsLaborMarkupMvp.enabled)

    var allOpportunities: List<PartWarrantyOpportunity> = emptyList()
    var selectedOpportunities: List<PartWarrantyOpportunity> = emptyList()

    /**
     * For an existing work order, originals missing from the screen are added back marked
     * _destroy. Example: original L1(S1, S2) and L2, screen L1(S1); the saved list is L1(S1, S2
     * destroyed) and L2 destroyed along with its sub items. The flags are set on
     * originalWorkOrder's own objects.
     */
    fun save() {
        if (!isNewEntry) {
            // When editing an existing work order, we need to include any nested line items
            // and sub-line items that have been marked for deletion. We do this by taking the
            // original work order and the current on-screen work order and destroying the
            // original line item and sub-line item if it is not found in the current work order.
            val workOrderLineItems: ArrayList<WorkOrderLineItem> = ArrayList()
            workOrderLineItems.addAll(editableWorkOrder.workOrderLineItems ?: emptyList())

            val lineItemsFromApi = originalWorkOrder?.workOrderLineItems
            lineItemsFromApi?.let { lineItemsFromApi ->
                lineItemsFromApi.forEach { lineItemFromApi ->
                    val onScreenLineItem = editableWorkOrder.workOrderLineItems?.firstOrNull { onScreenWorkOrderLineItem ->
                        onScreenWorkOrderLineItem.id == lineItemFromApi.id
                    }

                    if (onScreenLineItem == null) {
                        // The individual line item on-screen has been deleted so we add the original copy from the API
                        // to the list of work order line items to be saved but we also need to destroy it.
                        lineItemFromApi._destroy = true
                        lineItemFromApi.workOrderSubLineItems?.forEach { it._destroy = true }
                        workOrderLineItems.add(lineItemFromApi)
                        // A deleted line item is handled in full here, so the sub line item checks
                        // below are skipped for it.
                        return@forEach
                    }

                    val onScreenLineItemSubLineItems: ArrayList<WorkOrderSubLineItem> = ArrayList()
                    onScreenLineItemSubLineItems.addAll(onScreenLineItem.workOrderSubLineItems ?: emptyList())

                    lineItemFromApi.workOrderSubLineItems?.forEach { subLineItemFromApi ->
                        val onScreenSubLineItem =
                            onScreenLineItem.workOrderSubLineItems?.firstOrNull { onScreenSubLineItemNested ->
                                onScreenSubLineItemNested.id == subLineItemFromApi.id
                            }
                        val subLineItemDeletedInNestedRepeater = onScreenSubLineItem == null
                        // Defend against both top-level and line-item-nested repeaters both editing the
                        // same sub line item: if either view shows the sub line item as still existing,
                        // leave it alone.
                        val existsInTopLevelRepeater =
                            editableWorkOrder.workOrderSubLineItems?.any { it.id == subLineItemFromApi.id } == true
                        val existsInAnyLineItemRepeater =
                            editableWorkOrder.workOrderLineItems?.any { lineItem ->
                                lineItem.workOrderSubLineItems?.any { it.id == subLineItemFromApi.id } == true
                            } == true
                        if (subLineItemDeletedInNestedRepeater && !existsInTopLevelRepeater && !existsInAnyLineItemRepeater) {
                            // The individual sub line item on-screen has been deleted so we add the original copy from the API
                            // to the list of sub line items to be saved but we also need to destroy it.
                            subLineItemFromApi._destroy = true
                            onScreenLineItemSubLineItems.add(subLineItemFromApi)
                        }
                    }

                    // indexOf finds the on-screen line item in the list being built, and the
                    // merged sub line items replace its own.
                    workOrderLineItems[workOrderLineItems.indexOf(onScreenLineItem)] =
                        onScreenLineItem.apply {
                            workOrderSubLineItems = onScreenLineItemSubLineItems
                        }
                }
            }
            // The line items with destroy entries replace the editable list before the top-level
            // pass runs.
            editableWorkOrder.workOrderLineItems = workOrderLineItems

            val subLineItems: ArrayList<WorkOrderSubLineItem> = ArrayList()
            subLineItems.addAll(editableWorkOrder.workOrderSubLineItems ?: emptyList())

            val subLineItemsFromApi = originalWorkOrder?.workOrderSubLineItems
            subLineItemsFromApi?.let { subLineItemsFromApi ->
                subLineItemsFromApi.forEach { subLineItemFromApi ->
                    val onScreenSubLineItem = editableWorkOrder.workOrderSubLineItems?.firstOrNull { onScreenWorkOrderSubLineItem ->
                        onScreenWorkOrderSubLineItem.id == subLineItemFromApi.id
                    }

                    val subLineItemDeletedInTopLevelRepeater = onScreenSubLineItem == null
                    // Only destroy it if neither view shows it still existing.
                    val existsInNestedRepeater =
                        editableWorkOrder.workOrderLineItems?.any { lineItem ->
                            lineItem.workOrderSubLineItems?.any { it.id == subLineItemFromApi.id } == true
                        } == true
                    // A top-level original is destroyed only if it is gone from the top-level list
                    // and no line item holds it.
                    if (subLineItemDeletedInTopLevelRepeater && !existsInNestedRepeater) {
                        // The individual sub line item in the top-level repeater on-screen has been deleted so we add the original
                        // copy from the API to the list of sub line items to be saved but we also need to destroy it.
                        subLineItemFromApi._destroy = true
                        subLineItems.add(subLineItemFromApi)
                    }
                }
            }
            // The top-level list with destroy entries replaces the editable one just before
            // sending.
            editableWorkOrder.workOrderSubLineItems = subLineItems
        }
        // Setting the value starts the save request through saveWorkOrderNetworkState; this uses
        // setValue, so it runs on the main thread.
        saveWorkOrder.value = editableWorkOrder
    }

    fun onTabSelected(tab: WorkOrderFormLineItemViewHolder.Tab) {
        // Only stored; the next section or full rebuild uses it.
        selectedTab = tab
    }

    fun onVehicleLoaded(vehicle: Vehicle?) {
        // Only the line items section is redrawn for the loaded vehicle.
        this.vehicle = vehicle
        reloadSection(
            formKey = WorkOrderFormBuilder.FormKey.LINE_ITEMS.key,
            listData = formBuilder.generateLineItemModel(
                workOrder = editableWorkOrder,
                vehicle = vehicle,
                hasPartWarranties = showPartWarrantyOpportunities,
                selectedOpportunities = selectedOpportunities,
                selectedTab = selectedTab,
                errors = vmrsValidationErrors.value
            ),
            notifyItemChanged = true
        )
    }

    fun onCategorizationSelected(
        lineItemPosition: Int,
        reasonForRepair: VmrsReasonForRepair?,
        systemGroup: VmrsSystemGroup?,
        system: VmrsSystem?,
        assembly: VmrsAssembly?,
        component: VmrsComponent?
    ) {
        // A copy of the line item at this position is used; a position out of range returns with
        // no change.
        val lineItemToUpdate = editableWorkOrder.lineItems()?.getOrNull(lineItemPosition)?.copy()
            ?: return

        // 1. Update the line item VMRS properties
        editableWorkOrder.updateLineItem(lineItemToUpdate)
        // The calls go from the top of the hierarchy down, because each one clears the levels
        // below; in this order every level ends up with the argument given for it.
        vmrsReasonForRepairChanged(lineItemToUpdate, reasonForRepair)
        vmrsSystemGroupChanged(lineItemToUpdate, systemGroup)
        vmrsSystemChanged(lineItemToUpdate, system)
        vmrsAssemblyChanged(lineItemToUpdate, assembly)
        vmrsComponentChanged(lineItemToUpdate, component)

        // 2. Refresh the form using the RefreshTrigger
        refreshTrigger.value = RefreshTrigger(
            workOrder = editableWorkOrder,
            vehicle = vehicle,
            hasOpenIssues = hasOpenIssues,
            customFields = customFields,
        )
    }

    /**
     * A work order is accepted only when its id equals the current one's; two null ids also match.
     * The errors replace formErrors, and postValue lets this be called from any thread.
     */
    fun reloadForm(workOrder: WorkOrder, errors: List<FormError> = emptyList()) {
        if (editableWorkOrder.id == workOrder.id) {
            editableWorkOrder = workOrder
            this.formErrors = errors
            refreshTrigger.postValue(
                RefreshTrigger(
                    workOrder = workOrder,
                    vehicle = vehicle,
                    hasOpenIssues = hasOpenIssues,
                    customFields = customFields,
                )
            )
        }
    }

    fun onButtonChecked(formKey: String, isRightToggle: Boolean, isChecked: Boolean) {
        // Unchecking does nothing; only the newly checked side sets the type, with the right
        // toggle meaning percentage and the left meaning fixed.
        if (isChecked) {
            val model: FormAmountToggleViewHolder.Model? = when (formKey) {
                // Discount
                WorkOrderFormBuilder.FormKey.DISCOUNT.key -> {
                    editableWorkOrder.discountType =
                        if (isRightToggle) DiscountType.PERCENTAGE else DiscountType.FIXED
                    formBuilder.generateDiscountModel(
                        discountType = editableWorkOrder.discountType,
                        discount = editableWorkOrder.discount,
                        discountPercentage = editableWorkOrder.discountPercentage
                    )
                }
                // Warranty Credits
                WorkOrderFormBuilder.FormKey.WARRANTY_CREDITS.key -> {
                    editableWorkOrder.warrantyCreditsType =
                        if (isRightToggle) WarrantyCreditsType.PERCENTAGE else WarrantyCreditsType.FIXED
                    formBuilder.generateWarrantyCreditModel(
                        warrantyCreditsType = editableWorkOrder.warrantyCreditsType,
                        warrantyCredit = editableWorkOrder.warrantyCreditsValue,
                        warrantyCreditPercentage = editableWorkOrder.warrantyCreditsPercentage
                    )
                }
                // Part Markup
                WorkOrderFormBuilder.FormKey.PartsMarkup.key -> {
                    editableWorkOrder.partsMarkupType =
                        if (isRightToggle) MarkupType.PERCENTAGE else MarkupType.FIXED
                    formBuilder.generatePartsMarkupModel(
                        markupType = editableWorkOrder.partsMarkupType,
                        partsMarkup = editableWorkOrder.partsMarkupValue,
                        partsMarkupPercentage = editableWorkOrder.partsMarkupPercentage
                    )
                }
                // Labor Markup
                WorkOrderFormBuilder.FormKey.LaborMarkup.key -> {
                    editableWorkOrder.laborMarkupType =
                        if (isRightToggle) MarkupType.PERCENTAGE else MarkupType.FIXED
                    formBuilder.generateLaborMarkupModel(
                        markupType = editableWorkOrder.laborMarkupType,
                        laborMarkup = editableWorkOrder.laborMarkupValue,
                        laborMarkupPercentage = editableWorkOrder.laborMarkupPercentage
                    )
                }
                // Tax One
                WorkOrderFormBuilder.FormKey.TAX_ONE.key -> {
                    editableWorkOrder.tax1Type =
                        if (isRightToggle) TaxType.PERCENTAGE else TaxType.FIXED
                    formBuilder.generateTaxOneModel(
                        tax1Type = editableWorkOrder.tax1Type,
                        tax1 = editableWorkOrder.tax1,
                        tax1Percentage = editableWorkOrder.tax1Percentage
                    )
                }
                // Tax Two
                WorkOrderFormBuilder.FormKey.TAX_TWO.key -> {
                    editableWorkOrder.tax2Type =
                        if (isRightToggle) TaxType.PERCENTAGE else TaxType.FIXED
                    formBuilder.generateTaxTwoModel(
                        tax2Type = editableWorkOrder.tax2Type,
                        tax2 = editableWorkOrder.tax2,
                        tax2Percentage = editableWorkOrder.tax2Percentage
                    )
                }
                else -> null
            }

            // The section is redrawn without an item change notification, then totals are
            // recomputed under the new type.
            model?.let { reloadSection(formKey, model, notifyItemChanged = false) }
            reloadAmountData()
        }
    }

    /**
     * On success the returned work order replaces the editable copy and goes through reloadForm;
     * on failure a toast names a missing matching line item or a generic error.
     */
    fun saveClaimToWorkOrder(opportunity: VehicleWarrantyOpportunity) {
        saveVehicleWarrantyOpportunityToWorkOrder.invoke(
            workOrder = editableWorkOrder,
            opportunity = opportunity
        )
            .onSuccess { updatedWorkOrder ->
                editableWorkOrder = updatedWorkOrder
                reloadForm(editableWorkOrder)
            }
            .onFailure { error ->
                Timber.e(error, "Failed to save claim to work order")
                val messageRes = when (error) {
                    is NoMatchingLineItem -> R.string.error_save_claim_no_matching_line_item
                    else -> R.string.error_save_claim_unknown
                }
                _showToast.postValue(SingularEvent(UiText.StringResource(messageRes)))
            }
    }

    fun setHasUnreviewedOpportunities(hasUnreviewedOpportunities: Boolean) {
        // Lets the screen clear or set the review flag, which the next form build passes on as
        // needReview.
        this.hasUnreviewedOpportunities = hasUnreviewedOpportunities
    }
}
