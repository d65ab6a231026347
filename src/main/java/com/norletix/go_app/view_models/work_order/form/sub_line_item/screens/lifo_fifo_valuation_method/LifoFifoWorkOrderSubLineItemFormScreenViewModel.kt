/*
 * Drives the edit screen for one LIFO/FIFO inventory set on a work order. It reads the set,
 * vehicle and work order from saved state, keeps an untouched original beside an editable copy in
 * a single state flow, and turns screen events into state changes or one-off view events such as
 * Dismiss, Save and Delete. Quantity edits are debounced and turned into an inventory adjustment
 * that also counts the tracker's running total. Location changes, quantity adjustments and
 * linked-service changes run through a run builder whose start, work, completion and error steps
 * are handed to separate helpers. On creation it picks a default location and can load part
 * warranty opportunities.
 */
package com.norletix.go_app.view_models.work_order.form.sub_line_item.screens.lifo_fifo_valuation_method

import javax.inject.Named

import com.norletix.go_app.di.FeatureFlagModules

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norletix.go.common.global.utils.coroutines.run
import com.norletix.go.common.model.PermissionTypes
import com.norletix.go.common.network.di.IoDispatcher
import com.norletix.go.common.session.services.SessionService
import com.norletix.go.common.ui.delegates.EventFlowEmitter
import com.norletix.go.common.ui.viewmodels.EventFlowViewModel
import com.norletix.go_app.R
import com.norletix.go_app.core.domain.model.Id
import com.norletix.go_app.core.functional.Selectable
import com.norletix.go_app.core.functional.allOrNull
import com.norletix.go_app.core.functional.toggleSelectable
import com.norletix.go_app.extensions.asGoCurrencyFormatted
import com.norletix.go_app.extensions.parseNumber
import com.norletix.go_app.features.partWarrantyOpportunity.domain.PartWarrantyOpportunity
import com.norletix.go_app.features.partWarrantyOpportunity.domain.usecase.GetPartWarrantyOpportunities
import com.norletix.go_app.features.work_orders.form.sub_line_item.screens.lifo_fifo_valuation_method.LifoFifoWorkOrderSubLineItemFormScreenEvent
import com.norletix.go_app.features.work_orders.form.sub_line_item.screens.lifo_fifo_valuation_method.LifoFifoWorkOrderSubLineItemFormScreenState
import com.norletix.go_app.features.work_orders.form.sub_line_item.screens.lifo_fifo_valuation_method.LifoFifoWorkOrderSubLineItemFormScreenViewEvent
import com.norletix.go_app.features.work_orders.form.sub_line_item.screens.shared.state.WorkOrderSubLineItemFormScreenDialog
import com.norletix.go_app.features.work_orders.util.QuantityAdjustmentTracker
import com.norletix.go_app.models.module.PartsModule
import com.norletix.go_app.models.module.hasModuleFeature
import com.norletix.go_app.models.part.Part
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.models.work_order.WorkOrder
import com.norletix.go_app.models.work_order_sub_line_item.InventorySet
import com.norletix.go_app.models.work_order_sub_line_item.WorkOrderSubLineItem
import com.norletix.go_app.repositories.part_set.PartSetRepository
import com.norletix.go_app.repositories.work_order.WorkOrderRepository
import com.norletix.go_app.usecase.ResetLifoFifoInventorySetQuantityUseCase
import com.norletix.go_app.util.debounce
import com.norletix.go_app.view_models.work_order.useCase.applyPartWarrantyOpportunities
import com.norletix.go_app.view_models.work_order.useCase.isOpportunitySelected
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import timber.log.Timber
import javax.inject.Inject

/**
 * The warranty flag defaults to false and the dispatcher to Dispatchers.IO when they are not
 * injected. The repositories, tracker, original set and mutable state are internal rather than
 * private, so code in the same module that is given this instance, such as the step helpers built
 * in onEvent, can reach them.
 */
class LifoFifoWorkOrderSubLineItemFormScreenViewModel @Inject constructor(
    partsModule: PartsModule,
    savedStateHandle: SavedStateHandle,
    sessionService: SessionService,
    internal val partSetRepository: PartSetRepository,
    internal val workOrderRepository: WorkOrderRepository,
    internal val quantityAdjustmentTracker: QuantityAdjustmentTracker,
    private val getPartWarrantyOpportunities: GetPartWarrantyOpportunities,
    @Named(FeatureFlagModules.FEATURE_FLAG_PART_WARRANTY_OPPORTUNITIES) partWarrantyOpportunitiesEnabled: Boolean = false,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) : ViewModel(),
    EventFlowEmitter<LifoFifoWorkOrderSubLineItemFormScreenViewEvent> {
    /**
     * One-off view events go through this helper: events exposes its flow and sendEvent forwards
     * to it.
     */
    private val eventFlowViewModel = EventFlowViewModel<LifoFifoWorkOrderSubLineItemFormScreenViewEvent>()

    override val events get() = eventFlowViewModel.events
    /**
     * A missing set, vehicle or work order throws IllegalStateException while the view model is
     * built. This set is never edited; it is the baseline for resets, quantity maths and the group
     * key.
     */
    internal val originalInventorySet: InventorySet =
        savedStateHandle.get<InventorySet>("com.norletix.go_app.work_order_inventory_set")
            ?: error("originalInventorySet is null")
    val vehicle: Vehicle = savedStateHandle.get<Vehicle>("vehicle") ?: error("Vehicle is null")
    /**
     * Unlike the other saved-state values, a missing flag does not throw and counts as false.
     */
    val isNew: Boolean = savedStateHandle.get<Boolean>("is_new") ?: false

    private val workOrder = savedStateHandle.get<WorkOrder>("com.norletix.go_app.work_order")
        ?: error("WorkOrder is null")

    /**
     * Assigned in init rather than inline. Anything in init that reads state must run after that
     * assignment.
     */
    internal val _state: MutableStateFlow<LifoFifoWorkOrderSubLineItemFormScreenState>
    val state: StateFlow<LifoFifoWorkOrderSubLineItemFormScreenState>

    /**
     * Only the parsed quantity reaches this block, through the 500 ms debounce helper on
     * viewModelScope. The reset use case, given the original and the current editable set, yields
     * the baseline that shadows the field of the same name here.
     */
    private val debouncedAdjustQuantity = debounce<Double>(500L, viewModelScope) { quantity ->
        val originalInventorySet = ResetLifoFifoInventorySetQuantityUseCase(
            originalInventorySet = originalInventorySet, currentInventorySet = state.value.editableInventorySet
        ).invoke()
        // Without a part location there is nothing to adjust. The typed text stays in
        // quantity, but the set's quantity is left unchanged.
        originalInventorySet.partLocationDetailId?.let {
            // The tracker's running total is looked up by the location id and the set's group key.
            val total = quantityAdjustmentTracker.currentTotalQuantity(
                it,
                originalInventorySet.groupKey
            )
            // Example: requested 5, baseline quantity 3, tracker total 1 gives 5 - 3 + 1 = 3. The
            // raw request is still passed along beside it.
            val adjustmentQuantity = quantity - originalInventorySet.quantity + total
            adjustInventory(adjustmentQuantity = adjustmentQuantity, requestedQuantity = quantity)
        }
    }

    init {
        // Each item is copied as well as the set, so the editable set holds its own item objects.
        // Original quantities are kept only for items with remote ids, and a null quantity counts
        // as 0.0. Part and location can be edited only when the original set is new. A missing
        // can_edit_linked_service flag throws.
        _state = MutableStateFlow(
            LifoFifoWorkOrderSubLineItemFormScreenState(
                workOrder = workOrder,
                originalInventorySet = originalInventorySet,
                editableInventorySet = originalInventorySet.copy(
                    items = originalInventorySet.items.map { item -> item.copy() },
                ),
                inventorySetOriginalPartQuantities = originalInventorySet.items
                    .filter { it.id is Id.RemoteId }
                    .associate { (it.id as Id) to (it.quantity ?: 0.0) },
                canEditLinkedService = savedStateHandle.get<Boolean>("can_edit_linked_service")
                    ?: error("canEditLinkedService is null"),
                canEditPartLocation = originalInventorySet.isNew,
                currencySymbol = sessionService.getAccount().currencySymbol,
                canViewCosts = vehicle.canRead(PermissionTypes.WORK_ORDERS_COST_INFORMATION),
                canEditPart = originalInventorySet.isNew,
                hasPartsTrackingModule = sessionService.getAccount().hasModuleFeature(
                    module = partsModule,
                    feature = PartsModule.Features.Tracking
                )
            )
        )
        state = _state.asStateFlow()

        // Runs after state exists, because it reads and updates _state.
        checkForDefaultLocation()
        if (partWarrantyOpportunitiesEnabled) {
            // The lookup starts only when allOrNull yields both a part id and a vehicle id. The
            // work order id may be null.
            allOrNull(getPartId(), getVehicleId())?.let { (partId, vehicleId) ->
                checkForPartWarrantyOpportunities(partId, vehicleId, getWorkOrderId())
            }
        }
    }

    override fun sendEvent(event: LifoFifoWorkOrderSubLineItemFormScreenViewEvent) {
        eventFlowViewModel.sendEvent(event)
    }

    fun onEvent(event: LifoFifoWorkOrderSubLineItemFormScreenEvent) {
        when (event) {
            is LifoFifoWorkOrderSubLineItemFormScreenEvent.BackClicked -> {
                // Leaves at once when nothing was edited or the user has confirmed. Otherwise it
                // shows the cancel dialog, which later sends BackClicked again with confirmed set.
                if (!state.value.didEditForm || event.confirmed) {
                    sendEvent(LifoFifoWorkOrderSubLineItemFormScreenViewEvent.Dismiss)
                } else {
                    _state.update {
                        it.copy(
                            dialogState = WorkOrderSubLineItemFormScreenDialog.CancelDialog
                        )
                    }
                }
            }

            is LifoFifoWorkOrderSubLineItemFormScreenEvent.UpdateQuantity -> {
                // A blank field means zero. Text that does not parse is ignored entirely, so
                // neither quantity nor the set changes.
                val quantity = if (event.quantity.isBlank()) {
                    0.0
                } else {
                    event.quantity.parseNumber() ?: return
                }
                // The raw text is stored, not the parsed number, so the field keeps what the user
                // typed.
                _state.update {
                    it.copy(
                        quantity = event.quantity,
                        didEditForm = true
                    )
                }
                // Only the last call within the debounce window is meant to reach the adjustment.
                debouncedAdjustQuantity(quantity)
            }

            is LifoFifoWorkOrderSubLineItemFormScreenEvent.UpdateNote -> {
                // The note becomes the set's description and also every item's description, so the
                // two never differ.
                _state.update {
                    it.copy(
                        editableInventorySet = it.editableInventorySet.copy(
                            description = event.note,
                            items = it.editableInventorySet.items.map { item -> item.copy(description = event.note) }
                        ),
                        didEditForm = true
                    )
                }
            }

            is LifoFifoWorkOrderSubLineItemFormScreenEvent.SelectPartLocation -> {
                // With no part on the editable set, nothing is sent.
                state.value.editableInventorySet.part?.let { part ->
                    val partLocationDetailId = state.value.editableInventorySet.partLocationDetailId
                    sendEvent(
                        LifoFifoWorkOrderSubLineItemFormScreenViewEvent.SelectPartLocation(
                            part = part,
                            partLocationDetailId = partLocationDetailId
                        )
                    )
                }
            }

            is LifoFifoWorkOrderSubLineItemFormScreenEvent.ChangePartLocation -> {
                // A null location or id is ignored, and so is choosing the location already shown.
                // The form is marked edited before creation, which can still do nothing if that
                // location does not track inventory.
                event.location?.id?.let { partLocationDetailId ->
                    if (state.value.location?.id != partLocationDetailId) {
                        _state.update { it.copy(didEditForm = true) }
                        createInventorySet(partLocationDetailId = partLocationDetailId)
                    }
                }
            }

            is LifoFifoWorkOrderSubLineItemFormScreenEvent.SelectLinkedService -> {
                // When the work order has no line items, an empty list is sent.
                val lineItems = state.value.workOrder.lineItems() ?: emptyList()
                sendEvent(
                    LifoFifoWorkOrderSubLineItemFormScreenViewEvent.SelectLinkedService(
                        lineItems = lineItems,
                        selectedServiceTask = state.value.linkedLineItem
                    )
                )
            }

            is LifoFifoWorkOrderSubLineItemFormScreenEvent.ChangeLinkedServiceTask -> {
                // The flags are reset on both completion and error. On error they are reset before
                // the error handler gets the receiver and the exception.
                run<Unit>(viewModelScope) {
                    onStart { LifoFifoWorkOrderSubLineItemFormScreenViewModelOnEventResetState(this@LifoFifoWorkOrderSubLineItemFormScreenViewModel)() }

                    work { LifoFifoWorkOrderSubLineItemFormScreenViewModelOnEventLinkLineItem(this@LifoFifoWorkOrderSubLineItemFormScreenViewModel, event)() }

                    onComplete { LifoFifoWorkOrderSubLineItemFormScreenViewModelOnEventResetFlags(this@LifoFifoWorkOrderSubLineItemFormScreenViewModel)() }

                    onError { e ->
                        LifoFifoWorkOrderSubLineItemFormScreenViewModelOnEventResetFlags(this@LifoFifoWorkOrderSubLineItemFormScreenViewModel)()
                        LifoFifoWorkOrderSubLineItemFormScreenViewModelOnEventLinkErrorHandler(this@LifoFifoWorkOrderSubLineItemFormScreenViewModel)(this, e)
                    }
                }
            }

            is LifoFifoWorkOrderSubLineItemFormScreenEvent.DismissDialog -> {
                _state.update { it.copy(dialogState = null) }
            }

            is LifoFifoWorkOrderSubLineItemFormScreenEvent.Save -> {
                // The warranty selections are applied to a copy of the editable set, which is sent
                // as Save and followed by Dismiss, in that order.
                val opportunities = state.value.partWarrantyOpportunities

                state.value.editableInventorySet
                    .applyPartWarrantyOpportunities(opportunities).let { inventorySet ->
                        sendEvent(LifoFifoWorkOrderSubLineItemFormScreenViewEvent.Save(inventorySet))
                        sendEvent(LifoFifoWorkOrderSubLineItemFormScreenViewEvent.Dismiss)
                    }
            }

            is LifoFifoWorkOrderSubLineItemFormScreenEvent.Delete -> {
                // The same confirm pattern as Back: the first tap opens ConfirmDelete, and the
                // confirmed event sends the editable set and then Dismiss.
                if (event.confirmed) {
                    sendEvent(LifoFifoWorkOrderSubLineItemFormScreenViewEvent.Delete(state.value.editableInventorySet))
                    sendEvent(LifoFifoWorkOrderSubLineItemFormScreenViewEvent.Dismiss)
                } else {
                    _state.update { it.copy(dialogState = WorkOrderSubLineItemFormScreenDialog.ConfirmDelete) }
                }
            }

            is LifoFifoWorkOrderSubLineItemFormScreenEvent.SelectPart -> {
                sendEvent(LifoFifoWorkOrderSubLineItemFormScreenViewEvent.SelectPart)
            }

            is LifoFifoWorkOrderSubLineItemFormScreenEvent.ChangePart -> {
                // The set is rebuilt from a sub line item made from the new part, the previous
                // line item and the linked line item. It keeps the current description and the
                // original group key, so tracker totals stay grouped under the same key.
                val part: Part = event.part
                val existingItem = state.value.editableInventorySet.lineItem

                _state.update {
                    it.copy(
                        editableInventorySet = InventorySet.from(
                            WorkOrderSubLineItem.changeFromPart(
                                newPart = part,
                                oldSubLineItem = existingItem,
                                parentLineItem = state.value.linkedLineItem
                            ).let { subLineItem ->
                                subLineItem.copy(
                                    description = state.value.editableInventorySet.description,
                                    groupKey = originalInventorySet.groupKey
                                )
                            }
                        ),
                        didEditForm = true,
                    )
                }
            }

            is LifoFifoWorkOrderSubLineItemFormScreenEvent.SelectPartWarrantyOpportunity -> {
                selectPartWarrantyOpportunity(event.opportunity)
            }
        }
    }

    private fun createInventorySet(partLocationDetailId: Int) {
        // Nothing happens when there is no part, no location with this id, or a location whose
        // trackInventory is null or false.
        state.value.editableInventorySet.part?.partLocation(partLocationDetailId)?.takeIf { it.trackInventory == true }?.also {
            run<Unit>(viewModelScope) {
                onStart { createInventorySetSetFlagTrue() }

                work { createInventorySetApply(partLocationDetailId) }

                onComplete { createInventorySetClearFlags() }

                onError { e ->
                    createInventorySetClearFlags()
                    LifoFifoWorkOrderSubLineItemFormScreenViewModelCreateInventorySetErrorHandler(this@LifoFifoWorkOrderSubLineItemFormScreenViewModel)(this, e)
                }
            }
        }
    }

    /**
     * This runs only for new sets. An existing location is used as is. Otherwise a default is
     * picked only when exactly one location is active: with locations A active and B inactive it
     * picks A, and with both active singleOrNull gives null and nothing happens.
     */
    private fun checkForDefaultLocation() {
        val partLocationDetailId = _state.value.editableInventorySet.partLocationDetailId

        // This uses the is_new flag from saved state, not InventorySet.isNew, which feeds
        // canEditPart and canEditPartLocation. The two can differ.
        if (isNew) {
            if (partLocationDetailId != null) {
                _state.value.editableInventorySet.partLocationDetailId?.also {
                    createInventorySet(partLocationDetailId = it)
                }
            } else {
                // A location with trackInventory false still goes on to createInventorySet, which
                // then does nothing, so such a location shows up only through the
                // DefaultPartLocationSet event.
                _state.value.editableInventorySet.part?.partLocations?.filter { it.active == true }?.singleOrNull()
                    ?.also { location ->
                        if (location.trackInventory == false) {
                            // Sends the event once the event flow starts being collected
                            events.onStart {
                                sendEvent(
                                    LifoFifoWorkOrderSubLineItemFormScreenViewEvent.DefaultPartLocationSet(
                                        location
                                    )
                                )
                            }.launchIn(viewModelScope + Dispatchers.Default)
                        }
                    }?.also { location ->
                        location.id?.let { createInventorySet(partLocationDetailId = it) }
                    }
            }
        }
    }

    /**
     * adjustmentQuantity is the delta worked out in the debounced block, and requestedQuantity is
     * the quantity the user asked for. On failure the flags are cleared before the failure toast
     * helper runs.
     */
    private fun adjustInventory(
        adjustmentQuantity: Double,
        requestedQuantity: Double
    ) {
        run<Unit>(viewModelScope) {
            onStart { adjustInventorySetFlagTrue() }

            work { adjustInventoryApplyResult(adjustmentQuantity, requestedQuantity) }

            onComplete { adjustInventoryClearFlags() }

            onError {
                adjustInventoryClearFlags()
                adjustInventoryFailureToast()
            }
        }
    }

    /**
     * This reads the original set, so a part picked later through ChangePart does not change the
     * id. It is only called from init.
     */
    private fun getPartId(): Int? = originalInventorySet.part?.id

    private fun getVehicleId(): Int? = vehicle.id

    private fun getWorkOrderId(): Int? = workOrder.id

    /**
     * The lookup runs on the IO dispatcher. On success, each opportunity is wrapped with its
     * selection taken from the work order.
     */
    private fun checkForPartWarrantyOpportunities(partId: Int, vehicleId: Int, workOrderId: Int? = null) {
        viewModelScope.launch(ioDispatcher) {
            getPartWarrantyOpportunities(
                partId = partId,
                vehicleId = vehicleId,
                workOrderId = workOrderId
            )
                .onSuccess { opportunities ->
                    _state.update { currentState ->
                        currentState.copy(
                            partWarrantyOpportunities = opportunities.map { opportunity ->
                                Selectable(
                                    item = opportunity,
                                    isSelected = workOrder.isOpportunitySelected(opportunity),
                                )
                            },
                        )
                    }
                }
                .onFailure {
                    // On failure the error is logged and the list is set to empty, so the screen
                    // gets an empty list rather than an error.
                    Timber.e(it, "Unable to load Part Warranty Opportunities")
                    _state.update { currentState ->
                        currentState.copy(
                            partWarrantyOpportunities = emptyList(),
                        )
                    }
                }
        }
    }

    private fun selectPartWarrantyOpportunity(opportunity: PartWarrantyOpportunity) {
        // The toggle is worked out from the current state before the update, and picking an
        // opportunity marks the form as edited.
        val updatedOpportunities = state.value.partWarrantyOpportunities.toggleSelectable(item = opportunity)

        _state.update { currentState ->
            currentState.copy(
                didEditForm = true,
                partWarrantyOpportunities = updatedOpportunities,
            )
        }
    }
}
