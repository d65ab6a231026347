/*
 * Drives the screen that adds one part, taken from one part location, to a work order as a sub
 * line item. UI events enter through onEvent, which moves a single state flow between the form, a
 * paged work-order picker, a service-task picker and the saved state. Private fields hold the
 * selections (work order, service task, quantity, unit cost, part sets, skip flag) that save later
 * reads. The part and its location are loaded once at start. In inventory locations with advanced
 * valuation, quantity changes go through debounced calls that look up available stock and clamp
 * the quantity.
 */
package com.norletix.go_app.features.parts.addPartToWorkOrder

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.filter
import androidx.paging.map
import com.norletix.go.common.extensions.fromCents
import com.norletix.go.common.extensions.toCents
import com.norletix.go.common.model.PartLocation
import com.norletix.go.common.model.PermissionTypes
import com.norletix.go.common.model.getAccountOrDeviceCurrencySymbol
import com.norletix.go.common.network.di.IoDispatcher
import com.norletix.go.common.session.services.SessionService
import com.norletix.go.common.ui.preference.getPreferences
import com.norletix.go_app.core.functional.EventState
import com.norletix.go_app.data_source.Query
import com.norletix.go_app.data_source.Sort
import com.norletix.go_app.data_source.work_order.IncludePermissionsParam
import com.norletix.go_app.data_source.work_order.WorkOrderQuery
import com.norletix.go_app.data_source.work_order.WorkOrderSearchParam
import com.norletix.go_app.data_source.work_order.WorkOrderStatusParam
import com.norletix.go_app.models.module.PartsModule
import com.norletix.go_app.models.module.hasModuleFeature
import com.norletix.go_app.models.part.Part
import com.norletix.go_app.models.part_set.PartSet
import com.norletix.go_app.models.part_set.totalAvailableQuantity
import com.norletix.go_app.models.part_set.usedQuantity
import com.norletix.go_app.models.work_order.WorkOrder
import com.norletix.go_app.models.work_order_line_item.WorkOrderLineItem
import com.norletix.go_app.models.work_order_sub_line_item.WorkOrderSubLineItem
import com.norletix.go_app.repositories.part.PartRepository
import com.norletix.go_app.repositories.part_set.PartSetRepository
import com.norletix.go_app.repositories.work_order.WorkOrderRepository
import com.norletix.go_app.util.debounce
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import java.util.UUID
import kotlin.coroutines.cancellation.CancellationException
import javax.inject.Inject

class AddPartToWorkOrderViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    sessionService: SessionService,
    private val workOrderRepository: WorkOrderRepository,
    private val partRepository: PartRepository,
    private val partSetRepository: PartSetRepository,
    private val partsModule: PartsModule,
    @IoDispatcher private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) : ViewModel(), EventState<StateFlow<UiState>, Event> {

    /**
     * Both ids must be present in the saved state; a missing key makes construction throw
     * IllegalStateException from error().
     */
    private val partId: Int = savedStateHandle["partId"] ?: error("No partId found")
    private val partLocationId: Int = savedStateHandle["partLocationId"] ?: error("No partLocationId found")
    /**
     * Filled asynchronously by the init fetch; getSelectedUnitCost and isPartSetMode read these,
     * so they throw if called before that fetch has succeeded.
     */
    private lateinit var part: Part
    private lateinit var partLocation: PartLocation
    /**
     * 0.0 means no user override; getSelectedUnitCost then falls back to the location's average
     * cost or the part's cost, so an entered cost of exactly 0 is treated the same as no entry.
     */
    private var selectedUnitCost = 0.0
    private var selectedWorkOrder: WorkOrder? = null
    private var selectedQuantity = 1.0
    private var selectedServiceTask: WorkOrderLineItem? = null
    /**
     * Stays null until a LIFO/FIFO quantity lookup succeeds; once set, save splits the part into
     * one sub line item per set instead of a single item.
     */
    private var partSets: List<PartSet>? = null
    /**
     * When true, save sends a null location id, so the part is recorded without adjusting that
     * location's stock.
     */
    private var skipAdjustment = false

    private val account = sessionService.getAccount()
    private val currencySymbol = account.getAccountOrDeviceCurrencySymbol()
    /**
     * Part-set (advanced) handling needs both a valuation method (LIFO/FIFO or average cost) on
     * the account and the AdvancedInventoryValuation feature of the parts module; either alone is
     * not enough.
     */
    private val isPartSetsEnabled =
        (account.isLifoFifoEnabled() || account.isAverageCostEnabled()) &&
            account.hasModuleFeature(partsModule, PartsModule.Features.AdvancedInventoryValuation)
    private val initialState = UiState.Form(
        FormState.NotSelected,
        isSaveEnabled = false,
        alert = null,
    )

    /**
     * MutableStateFlow.update retries its transform atomically, so the coroutines that finish on
     * the IO dispatcher can change the state alongside UI-thread events.
     */
    override val state: MutableStateFlow<UiState> = MutableStateFlow(initialState)

    init {
        // A failure here surfaces as an alert on the initial form, and the lateinit part fields
        // stay unset.
        fetchPartAndPartLocation(
            partId = partId,
            partLocationId = partLocationId,
            onFailure = ::onError,
            onSuccess = {
                part = it.first
                partLocation = it.second
            },
        )
    }

    /**
     * Each debounce helper is bound to viewModelScope plus the IO dispatcher, so pending calls end
     * when the ViewModel is cleared.
     */
    private val debounceSearch = debounce(
        coroutineScope = viewModelScope + dispatcher,
        destinationFunction = { query: String? -> showWorkOrderList(query) },
    )

    private val debounceLifoQuantity = debounce(
        coroutineScope = viewModelScope + dispatcher,
        destinationFunction = { quantity: Double -> updatePartSetQuantity(quantity) },
    )

    private val debounceAverageCostQuantity = debounce(
        coroutineScope = viewModelScope + dispatcher,
        destinationFunction = { quantity: Double -> updateAverageCostQuantity(quantity) },
    )

    /**
     * Lazy, so one random key is created per ViewModel and shared by every part-set sub line item
     * of a save, including repeated saves.
     */
    private val groupKey by lazy { UUID.randomUUID().toString() }

    override fun onEvent(event: Event) {
        when (event) {
            is Event.Form.Save -> {
                save()
            }

            is Event.Form.TappedWorkOrder -> {
                showWorkOrderList()
            }

            is Event.Form.TappedServiceTask -> {
                showLinkServiceTask(
                    serviceTasks = getServiceTasks(selectedWorkOrder),
                    selectedServiceTask = selectedServiceTask,
                )
            }

            is Event.Form.UpdateInventoryAdjustment -> {
                skipInventoryAdjustment(event.enabled)
            }

            is Event.Form.UpdateQuantity -> {
                updateQuantity(quantity = event.quantity)
            }

            is Event.Form.UpdateUnitCost -> {
                updateUnitCost(unitCostCents = event.unitCostCents)
            }

            is Event.Form.DismissAlert -> {
                dismissError()
            }

            is Event.WorkOrderList.Back -> {
                // Back keeps the previous work order; showWorkOrderDetails is called with its
                // default quantity, so selectedQuantity resets to 1.0.
                showWorkOrderDetails(
                    selectedWorkOrder?.let { DisplayWorkOrder(it) },
                )
            }

            is Event.WorkOrderList.Done -> {
                // The chosen order only becomes the selection on Done; the service task is cleared
                // because it belonged to the previous order's line items.
                selectedWorkOrder = event.workOrder?.workOrder
                selectedServiceTask = null
                showWorkOrderDetails(
                    event.workOrder,
                )
            }

            is Event.WorkOrderList.Search -> {
                debounceSearch(event.query)
            }

            is Event.WorkOrderList.Selected -> {
                // Only highlights the row and enables Done; selectedWorkOrder is not changed until
                // Done.
                workOrderSelected(event.workOrder)
            }

            is Event.ServiceTaskList.Back -> {
                showWorkOrderDetails(
                    selectedWorkOrder?.let { DisplayWorkOrder(it) },
                    selectedServiceTask?.let { DisplayServiceTask(it, currencySymbol) },
                )
            }

            is Event.ServiceTaskList.Selected -> {
                serviceTaskSelected(event.serviceTask)
            }

            is Event.ServiceTaskList.Search -> {
                showLinkServiceTask(
                    serviceTasks = getServiceTasks(selectedWorkOrder),
                    selectedServiceTask = selectedServiceTask,
                    query = event.query,
                )
            }

            is Event.ServiceTaskList.Done -> {
                // Done with a null task clears the link, so save then posts the part directly to
                // the work order.
                selectedServiceTask = event.serviceTask?.lineItem
                showWorkOrderDetails(
                    selectedWorkOrder?.let { DisplayWorkOrder(it) },
                    event.serviceTask,
                )
            }

            is Event.Saved -> {
                state.update { UiState.Saved }
            }
        }
    }

    /**
     * Example: a null query yields two params (not-completed status and include-permissions); a
     * query such as "pump" adds a search param in front with ANY match.
     */
    private fun buildParams(query: String?): List<Query.Param> =
        buildList {
            query?.also { add(WorkOrderSearchParam(it, true, true, true, Query.Match.ANY)) }
            add(WorkOrderStatusParam(isCompleted = false))
            add(IncludePermissionsParam(true))
        }

    private fun calculateTotal(quantity: Double, unitCost: Double) = quantity * unitCost

    private fun dismissError() {
        state.update {
            // Expects the form state; the cast throws ClassCastException in any other state.
            val currentState = it as UiState.Form
            currentState.copy(alert = null)
        }
    }

    private fun fetchPartAndPartLocation(
        partId: Int,
        partLocationId: Int,
        onFailure: (e: Throwable) -> Unit,
        onSuccess: (Pair<Part, PartLocation>) -> Unit,
    ) {
        viewModelScope.launch(dispatcher) {
            // Timeouts are reported as failures; any other cancellation propagates.
            val result: Result<Pair<Part, PartLocation>> = try {
                val part = partRepository.getPart(partId)
                // A part without the requested location is turned into
                // PartLocationNotFoundException, which onError shows as
                // Alert.PartLocationNotFound.
                val partLocation = part.partLocation(partLocationId)
                    ?: throw PartLocationNotFoundException()
                Result.success(part to partLocation)
            } catch (e: TimeoutCancellationException) {
                Result.failure(e)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                Result.failure(e)
            }
            // Both callbacks run on the IO dispatcher coroutine, after the try block has settled
            // the result.
            result
                .onFailure(onFailure)
                .onSuccess(onSuccess)
        }
    }

    /**
     * With no work order selected this yields an empty list, which showLinkServiceTask reports as
     * Alert.NoServiceTasks.
     */
    private fun getServiceTasks(selectedWorkOrder: WorkOrder?) =
        selectedWorkOrder?.workOrderLineItems ?: emptyList()

    private fun getSelectedUnitCost() =
        when {
            selectedUnitCost != 0.0 -> selectedUnitCost
            account.isAverageCostEnabled() && partLocation.isInventoryLocation() ->
                part.partLocation(partLocationId)?.averageUnitCost ?: 0.0
            else -> part.unitCost ?: 0.0
        }

    /**
     * True only for inventory locations on accounts with isPartSetsEnabled; it decides between the
     * Advanced form and the Static forms.
     */
    private fun isPartSetMode() = partLocation.isInventoryLocation() && isPartSetsEnabled

    /**
     * Maps known exceptions to dedicated alerts and anything else to a message alert; it also
     * clears the loading flag and, like dismissError, needs the form state.
     */
    private fun onError(err: Throwable) {
        val alert = when (err) {
            is PartLocationNotFoundException -> Alert.PartLocationNotFound
            is PartNotFoundException -> Alert.PartNotFound
            is NoServiceTaskId -> Alert.NoServiceTasks
            else -> Alert.Message(err.message)
        }
        state.update {
            val currentState = it as UiState.Form
            currentState.copy(
                alert = alert,
                isLoading = false,
            )
        }
    }

    private fun save() {
        state.update {
            val currentState = it as UiState.Form
            currentState.copy(isLoading = true)
        }
        val partId = partId
        val partQuantity = selectedQuantity
        // A null location id tells the backend not to adjust inventory for this part.
        val partLocationId = if (skipAdjustment) null else partLocationId
        val subLineItemType = WorkOrderSubLineItem.Type.WorkOrderPartLineItem.value
        val unitCost = getSelectedUnitCost()
        val subLineItem = WorkOrderSubLineItem(
            itemId = partId,
            partLocationDetailId = partLocationId,
            type = subLineItemType,
            quantity = partQuantity,
            itemType = WorkOrderSubLineItem.ItemType.PART.itemType,
            unitCost = unitCost,
        )
        // With part sets, each set becomes a copy of subLineItem with its own set id, quantity and
        // cost, all sharing groupKey; without them a single item is sent.
        val subLineItemsAttributes =
            partSets?.toPartSetSubLineItems(subLineItem, groupKey) ?: listOf(subLineItem)
        viewModelScope.launch(dispatcher) {
            // Timeouts are reported as failures; any other cancellation propagates.
            val result: Result<Any> = try {
                // A missing work order or work order id becomes NoWorkOrderId, so save fails
                // through onError instead of sending a request.
                val workOrder = selectedWorkOrder ?: throw NoWorkOrderId()
                val workOrderId = workOrder.id ?: throw NoWorkOrderId()
                Result.success(
                    when (val serviceTask = selectedServiceTask) {
                        null -> savedByNewServiceTask(workOrderId, subLineItemsAttributes)
                        else -> saveByLinkedServiceTask(workOrderId, subLineItemsAttributes, serviceTask)
                    },
                )
            } catch (e: TimeoutCancellationException) {
                Result.failure(e)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                Result.failure(e)
            }
            result
                .onFailure(::onError)
                .onSuccess {
                    // Routed through onEvent so the Saved event is handled the same way a UI-sent
                    // one would be.
                    onEvent(Event.Saved)
                }
        }
    }

    private suspend fun saveByLinkedServiceTask(
        workOrderId: Int,
        subLineItemsAttributes: List<WorkOrderSubLineItem>,
        serviceTask: WorkOrderLineItem,
    ) {
        // Mutates the selected line item object itself, so its attributes stay set on
        // selectedServiceTask after the call.
        serviceTask.workOrderSubLineItemsAttributes = subLineItemsAttributes
        // A task without an id raises NoServiceTaskId, shown as Alert.NoServiceTasks.
        val serviceTaskId = serviceTask.id ?: throw NoServiceTaskId()
        workOrderRepository.updateLineItem(workOrderId, serviceTaskId, serviceTask)
    }

    private suspend fun savedByNewServiceTask(
        workOrderId: Int,
        subLineItemsAttributes: List<WorkOrderSubLineItem>,
    ) =
        workOrderRepository.updateWorkOrder(
            WorkOrder(workOrderSubLineItemsAttributes = subLineItemsAttributes, id = workOrderId),
        )

    private fun serviceTaskSelected(displayServiceTask: DisplayServiceTask?) {
        // Unlike the work-order picker, the task selection is stored at once, so
        // ServiceTaskList.Back already shows the tapped task.
        selectedServiceTask = displayServiceTask?.lineItem
        state.update {
            // Expects the service-task list state; the cast throws in any other state.
            val currentState = it as UiState.ServiceTaskList
            currentState.copy(selectedServiceTask = displayServiceTask)
        }
    }

    private fun setPartSets(partSets: List<PartSet>?) {
        // Only reached from updatePartSetQuantity, which runs only from the LIFO/FIFO branch of
        // updateQuantity.
        if (!account.isLifoFifoEnabled()) error("Part Sets not enabled")
        this.partSets = partSets
    }

    private fun showLinkServiceTask(
        serviceTasks: List<WorkOrderLineItem>,
        selectedServiceTask: WorkOrderLineItem? = null,
        query: String? = null,
    ) {
        // An empty list keeps the form and adds an alert instead of opening an empty picker.
        if (serviceTasks.isEmpty()) {
            state.update {
                val currentState = it as UiState.Form
                currentState.copy(alert = Alert.NoServiceTasks)
            }
        } else {
            val displayServiceTasks = serviceTasks.filter {
                // A null query keeps every task; String.contains is case-sensitive here, so "Oil"
                // keeps "Oil change" but drops "oil filter", and tasks with a null name always
                // stay.
                if (query == null) return@filter true
                it.itemName?.contains(query) ?: true
            }.map { DisplayServiceTask(it, currencySymbol) }
            state.update {
                UiState.ServiceTaskList(
                    displayServiceTasks,
                    query,
                    selectedServiceTask?.let { serviceTask -> DisplayServiceTask(serviceTask, currencySymbol) },
                )
            }
        }
    }

    private fun showWorkOrderDetails(
        displayWorkOrder: DisplayWorkOrder?,
        selectedServiceTask: DisplayServiceTask? = null,
        quantity: Double = 1.0,
    ) {
        // Resets the quantity every time the details form is shown, 1.0 unless a caller passes
        // another value.
        selectedQuantity = quantity
        val formState = when {
            // No work order gives the empty form, and save stays disabled through isSaveEnabled
            // below.
            displayWorkOrder == null -> FormState.NotSelected
            isPartSetMode() -> {
                // In part-set mode this always takes one of the two debounced paths, because
                // isPartSetsEnabled needs LIFO/FIFO or average cost; LIFO/FIFO wins when both are
                // on. Those paths update the Advanced form only if it is still shown when they
                // run.
                updateQuantity(quantity)
                FormState.Advanced(
                    account = account,
                    woNumber = displayWorkOrder.number ?: "",
                    serviceTask = selectedServiceTask?.name,
                    currencySymbol = currencySymbol,
                    unitCostCents = getSelectedUnitCost().toCents(),
                    quantity = quantity,
                    totalCost = calculateTotal(quantity = quantity, unitCost = getSelectedUnitCost()),
                )
            }
            // Inventory locations outside part-set mode offer the skip-adjustment checkbox,
            // starting unchecked.
            partLocation.isInventoryLocation() -> {
                FormState.Static(
                    woNumber = displayWorkOrder.number ?: "",
                    serviceTask = selectedServiceTask?.name,
                    currencySymbol = currencySymbol,
                    unitCostCents = getSelectedUnitCost().toCents(),
                    quantity = quantity,
                    totalCost = calculateTotal(quantity = quantity, unitCost = getSelectedUnitCost()),
                    noInventoryAdjustmentChecked = false,
                )
            }
            else -> {
                FormState.Static(
                    woNumber = displayWorkOrder.number ?: "",
                    serviceTask = selectedServiceTask?.name,
                    currencySymbol = currencySymbol,
                    unitCostCents = getSelectedUnitCost().toCents(),
                    quantity = quantity,
                    totalCost = calculateTotal(quantity = quantity, unitCost = getSelectedUnitCost()),
                    noInventoryAdjustmentChecked = null,
                )
            }
        }
        // Builds a fresh Form, so any alert previously on the form is cleared.
        state.update {
            UiState.Form(
                formState,
                isSaveEnabled = displayWorkOrder != null,
            )
        }
    }

    private fun showWorkOrderList(query: String? = null) {
        // Cost columns in the picker depend on the account's read permission for work-order cost
        // information.
        val showCost = account.canRead(PermissionTypes.WORK_ORDERS_COST_INFORMATION)
        val params = buildParams(query)
        val workOrderQuery = WorkOrderQuery(queryParams = params, sortedBy = Sort.DESC.by("created_at"))
        // Lists open work orders sorted descending by created_at, and hides those flagged as
        // created before the inventory valuation migration; a null flag is kept.
        val orders = workOrderRepository.search(workOrderQuery)
            .map { pagingData: PagingData<WorkOrder> ->
                pagingData
                    .filter { it.createdBeforeInventoryValuationMigration != true }
                    .map { DisplayWorkOrder(it, showCost) }
            }
            .cachedIn(viewModelScope)
        state.update {
            val selectedWorkOrder = selectedWorkOrder?.let { workOrder -> DisplayWorkOrder(workOrder) }
            // When the picker is already open it is copied, keeping fields such as isDoneEnabled;
            // otherwise a new list state is built with the account preferences.
            return@update (it as? UiState.WorkOrderList)?.copy(
                workOrders = orders,
                query = query,
                selectedWorkOrder = selectedWorkOrder,
            ) ?: UiState.WorkOrderList(
                workOrders = orders,
                query = query,
                selectedWorkOrder = selectedWorkOrder,
                preferences = account.getPreferences(),
            )
        }
    }

    /**
     * Needs the Static form. The skip flag is stored as the form's noInventoryAdjustmentChecked
     * value.
     */
    private fun skipInventoryAdjustment(skip: Boolean) {
        // Stored first so save honours the flag even though the state update below needs the
        // Static form and throws otherwise.
        skipAdjustment = skip
        state.update {
            val currentState = it as UiState.Form
            val existingFormState = currentState.formState as FormState.Static
            currentState.copy(formState = existingFormState.copy(noInventoryAdjustmentChecked = skip))
        }
    }

    private fun List<PartSet>.toPartSetSubLineItems(
        subLineItem: WorkOrderSubLineItem,
        groupKey: String,
    ) = map {
        subLineItem.copy(
            inventorySetId = it.id.toInt(),
            quantity = it.usedQuantity,
            unitCost = it.unitCostCents / 100.0,
            groupKey = groupKey,
        )
    }

    private fun updateAverageCostQuantity(quantity: Double) {
        viewModelScope.launch(dispatcher) {
            // Timeouts are reported as failures; any other cancellation propagates.
            val result: Result<PartLocation?> = try {
                val part = partRepository.getPart(partId)
                // first throws when no location matches, and that is reported through onError like
                // any other failure; null partLocations gives null, read as zero available.
                Result.success(part.partLocations?.first { it.id == partLocationId })
            } catch (e: TimeoutCancellationException) {
                Result.failure(e)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                Result.failure(e)
            }
            result
                .onFailure(::onError)
                .onSuccess {
                    // Example: asking for 5 when 3 are available sets the quantity to 3 and shows
                    // InsufficientQuantity(3); asking for 2 keeps 2 and clears the alert.
                    val availableQuantity = it?.availableQuantity ?: 0.0
                    val updatedQuantity =
                        if (availableQuantity < quantity) availableQuantity else quantity
                    selectedQuantity = updatedQuantity
                    state.update { currentState ->
                        if (currentState !is UiState.Form) return@update currentState
                        val advancedFormState =
                            currentState.formState as? FormState.Advanced ?: return@update currentState
                        currentState.copy(
                            formState = advancedFormState.copy(
                                currencySymbol = currencySymbol,
                                quantity = updatedQuantity,
                                totalCost =
                                    calculateTotal(updatedQuantity, getSelectedUnitCost()),
                            ),
                            alert = when {
                                availableQuantity < quantity -> {
                                    Alert.InsufficientQuantity(availableQuantity)
                                }
                                else -> null
                            },
                        )
                    }
                }
        }
    }

    private fun updatePartSetQuantity(quantity: Double) {
        viewModelScope.launch(dispatcher) {
            // Timeouts are reported as failures; any other cancellation propagates.
            val result: Result<List<PartSet>> = try {
                // The repository is asked for sets covering the requested quantity at this
                // location; their summed available quantity decides the clamp below.
                Result.success(partSetRepository.getPartSets(partLocationId, quantity))
            } catch (e: TimeoutCancellationException) {
                Result.failure(e)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                Result.failure(e)
            }
            result
                .onFailure(::onError)
                .onSuccess { partSets ->
                    val availableQuantity = partSets.totalAvailableQuantity
                    val updatedQuantity =
                        if (availableQuantity < quantity) availableQuantity else quantity
                    // Stored before the state update, so save uses these sets even if the form is
                    // no longer shown.
                    setPartSets(partSets)
                    selectedQuantity = updatedQuantity
                    state.update { currentState ->
                        if (currentState !is UiState.Form) return@update currentState
                        val advancedFormState =
                            currentState.formState as? FormState.Advanced ?: return@update currentState
                        // Unlike the average-cost path, the total is not recalculated here; the
                        // part sets are passed to the form instead.
                        currentState.copy(
                            formState = advancedFormState.copy(
                                currencySymbol = currencySymbol,
                                quantity = updatedQuantity,
                                partSets = partSets,
                            ),
                            alert = when {
                                availableQuantity < quantity -> {
                                    Alert.InsufficientQuantity(availableQuantity)
                                }
                                else -> null
                            },
                        )
                    }
                }
        }
    }

    /**
     * LIFO/FIFO and average-cost inventory go through debounced stock lookups; every other case
     * updates the Static form at once.
     */
    private fun updateQuantity(quantity: Double) {
        when {
            account.isLifoFifoEnabled() && isPartSetMode() -> {
                debounceLifoQuantity(quantity)
            }

            account.isAverageCostEnabled() && isPartSetMode() -> {
                debounceAverageCostQuantity(quantity)
            }

            else -> {
                updateStaticQuantity(quantity)
            }
        }
    }

    private fun updateStaticQuantity(quantity: Double) {
        selectedQuantity = quantity
        state.update {
            // Only valid while the Static form is shown; an Advanced form or any list state makes
            // the cast throw.
            val currentState = it as UiState.Form
            val existingFormState =
                currentState.formState as FormState.Static
            currentState.copy(
                formState = existingFormState.copy(
                    quantity = quantity,
                    totalCost =
                        calculateTotal(
                            quantity = quantity,
                            unitCost = existingFormState.unitCostCents.fromCents(),
                        ),
                ),
            )
        }
    }

    private fun updateUnitCost(unitCostCents: Int) {
        // Stored so getSelectedUnitCost returns this override on later form rebuilds and on save.
        selectedUnitCost = unitCostCents.fromCents()
        state.update {
            val currentState = it as UiState.Form
            val existingFormState =
                currentState.formState as FormState.Static
            currentState.copy(
                formState = existingFormState.copy(
                    unitCostCents = unitCostCents,
                    totalCost =
                        calculateTotal(
                            quantity = existingFormState.quantity,
                            unitCost = unitCostCents.fromCents(),
                        ),
                ),
            )
        }
    }

    /**
     * @param displayWorkOrder the selected work order
     */
    private fun workOrderSelected(displayWorkOrder: DisplayWorkOrder?) {
        // Ignored outside the work-order list, leaving the state as it is.
        state.update {
            (it as? UiState.WorkOrderList)?.copy(selectedWorkOrder = displayWorkOrder, isDoneEnabled = true)
                ?: it
        }
    }
}
