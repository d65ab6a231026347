/*
 * Backs the form screen for editing one average-unit-cost inventory set on a work order, using the
 * set, vehicle and work order read from SavedStateHandle. UI input arrives through onEvent, which
 * updates the single state flow or emits one-shot view events, such as Save or Dismiss, for the
 * screen to handle. Quantity edits are debounced and then sent to the adjustment helpers, which
 * take a new-set or existing-set path. On construction the view model may pick a default part
 * location and, when the feature flag is on, loads part warranty opportunities, whose selections
 * are folded into the set on Save.
 */
package com.norletix.go_app.view_models.work_order.form.sub_line_item.screens.average_cost_valuation_method

import javax.inject.Named

import com.norletix.go_app.di.FeatureFlagModules

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.norletix.go.common.global.utils.coroutines.run
import com.norletix.go.common.model.PermissionTypes
import com.norletix.go.common.network.di.IoDispatcher
import com.norletix.go.common.session.services.SessionService
import com.norletix.go.common.ui.delegates.EventFlowEmitter
import com.norletix.go.common.ui.viewmodels.EventFlowViewModel
import com.norletix.go_app.core.functional.Selectable
import com.norletix.go_app.core.functional.allOrNull
import com.norletix.go_app.core.functional.toggleSelectable
import com.norletix.go_app.extensions.parseNumber
import com.norletix.go_app.features.partWarrantyOpportunity.domain.PartWarrantyOpportunity
import com.norletix.go_app.features.partWarrantyOpportunity.domain.usecase.GetPartWarrantyOpportunities
import com.norletix.go_app.features.work_orders.form.sub_line_item.screens.average_unit_cost_valuation_method.AverageUnitCostWorkOrderSubLineItemFormScreenEvent
import com.norletix.go_app.features.work_orders.form.sub_line_item.screens.average_unit_cost_valuation_method.AverageUnitCostWorkOrderSubLineItemFormScreenState
import com.norletix.go_app.features.work_orders.form.sub_line_item.screens.average_unit_cost_valuation_method.AverageUnitCostWorkOrderSubLineItemFormScreenViewEvent
import com.norletix.go_app.features.work_orders.form.sub_line_item.screens.shared.state.WorkOrderSubLineItemFormScreenDialog
import com.norletix.go_app.features.work_orders.util.QuantityAdjustmentTracker
import com.norletix.go_app.models.module.hasModuleFeature
import com.norletix.go_app.models.module.PartsModule
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.models.work_order.WorkOrder
import com.norletix.go_app.models.work_order_sub_line_item.InventorySet
import com.norletix.go_app.models.work_order_sub_line_item.WorkOrderSubLineItem
import com.norletix.go_app.repositories.part.PartRepository
import com.norletix.go_app.repositories.work_order.WorkOrderRepository
import com.norletix.go_app.util.debounce
import com.norletix.go_app.view_models.work_order.useCase.applyPartWarrantyOpportunities
import com.norletix.go_app.view_models.work_order.useCase.isOpportunitySelected

import timber.log.Timber
import javax.inject.Inject

/**
 * Implements EventFlowEmitter by passing events to a private EventFlowViewModel, so the screen
 * reads state and events from this one object.
 */
class AverageUnitCostWorkOrderSubLineItemFormScreenViewModel @Inject constructor(
    partsModule: PartsModule,
    savedStateHandle: SavedStateHandle,
    sessionService: SessionService,
    internal val workOrderRepository: WorkOrderRepository,
    internal val partRepository: PartRepository,
    internal val quantityAdjustmentTracker: QuantityAdjustmentTracker,
    private val getPartWarrantyOpportunities: GetPartWarrantyOpportunities,
    @Named(FeatureFlagModules.FEATURE_FLAG_PART_WARRANTY_OPPORTUNITIES) partWarrantyOpportunitiesEnabled: Boolean = false,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) : ViewModel(), EventFlowEmitter<AverageUnitCostWorkOrderSubLineItemFormScreenViewEvent> {

    private val eventFlowViewModel = EventFlowViewModel<AverageUnitCostWorkOrderSubLineItemFormScreenViewEvent>()

    /**
     * The work order inventory set, vehicle and work order keys must be present in
     * SavedStateHandle, or construction fails with IllegalStateException; is_new alone falls back
     * to false.
     */
    internal val originalInventorySet: InventorySet = savedStateHandle["com.norletix.go_app.work_order_inventory_set"]
        ?: throw IllegalStateException("originalInventorySet is null")
    val vehicle: Vehicle = savedStateHandle["vehicle"]
        ?: throw IllegalStateException("Vehicle is null")
    val isNew: Boolean = savedStateHandle["is_new"] ?: false

    private val workOrder: WorkOrder = savedStateHandle["com.norletix.go_app.work_order"]
        ?: throw IllegalStateException("WorkOrder is null")

    /**
     * The editable set starts as copy() of the original with copy() of each item, so the original
     * stays available for comparison; the debounced quantity handler subtracts its quantity. Part
     * and location start editable only for a new set.
     */
    internal val _state = MutableStateFlow(
        AverageUnitCostWorkOrderSubLineItemFormScreenState(
            workOrder = workOrder,
            originalInventorySet = originalInventorySet,
            editableInventorySet = originalInventorySet.copy(items = originalInventorySet.items.map { it.copy() }),
            canEditLinkedService = savedStateHandle["can_edit_linked_service"]
                ?: throw IllegalStateException("canEditLinkedService is null"),
            canEditPartLocation = originalInventorySet.isNew,
            currencySymbol = sessionService.getAccount().currencySymbol,
            canViewCosts = vehicle.canRead(PermissionTypes.WORK_ORDERS_COST_INFORMATION),
            canEditPart = originalInventorySet.isNew,
            hasPartsTrackingModule = sessionService.getAccount().hasModuleFeature(
                partsModule,
                PartsModule.Features.Tracking,
            ),
        )
    )

    val state = _state.asStateFlow()

    override val events get() = eventFlowViewModel.events

    /**
     * Each typed quantity is handed here, and the 500 ms debounce delays the adjustment. A new set
     * takes the adjustNewInventory path and stops there. For an existing set the change is
     * measured from the original: original 3, typed 5, gives a change of 2.0, which is passed to
     * adjustExistingInventory.
     */
    private val debouncedAdjustQuantity = debounce<Double>(500L, viewModelScope) { adjustedQuantity ->
        val currentState = state.value
        val requestedQuantity = adjustedQuantity - originalInventorySet.quantity
        val invoiceQuantity = if (currentState.editableInventorySet.isNew) {
            adjustNewInventory(adjustedQuantity)
            return@debounce
        } else {
            adjustedQuantity - originalInventorySet.quantity
        }
        adjustExistingInventory(
            adjustmentQuantity = requestedQuantity,
            requestedQuantity = invoiceQuantity,
        )
    }

    /**
     * The default location check runs first, then warranty opportunities load only when the flag
     * is on and both the part id and the vehicle id are non-null; the work order id may still be
     * null.
     */
    init {
        checkForDefaultLocation()
        if (partWarrantyOpportunitiesEnabled) {
            val arguments = allOrNull(getPartId(), getVehicleId())
            if (arguments != null) {
                val (partId, vehicleId) = arguments
                checkForPartWarrantyOpportunities(partId, vehicleId, getWorkOrderId())
            }
        }
    }

    override fun sendEvent(event: AverageUnitCostWorkOrderSubLineItemFormScreenViewEvent) {
        eventFlowViewModel.sendEvent(event)
    }

    /**
     * Routes every screen event either to a state update or to a view event; the screen handles
     * navigation and pickers from the view events.
     */
    fun onEvent(event: AverageUnitCostWorkOrderSubLineItemFormScreenEvent) {
        when (event) {
            is AverageUnitCostWorkOrderSubLineItemFormScreenEvent.BackClicked -> {
                // Leaves at once when nothing was edited or the user already confirmed; otherwise
                // it shows the cancel dialog and waits for a confirmed BackClicked.
                if (!state.value.didEditForm || event.confirmed) {
                    sendEvent(AverageUnitCostWorkOrderSubLineItemFormScreenViewEvent.Dismiss)
                } else {
                    _state.update { state ->
                        state.copy(dialogState = WorkOrderSubLineItemFormScreenDialog.CancelDialog)
                    }
                }
            }

            is AverageUnitCostWorkOrderSubLineItemFormScreenEvent.UpdateQuantity -> {
                // A cleared field counts as quantity 0.0. Text that parseNumber cannot read
                // returns early, so neither the stored text nor the adjustment changes.
                val isCompressingEmptyQuantity = event.quantity.isBlank()
                val adjustedQuantity = if (isCompressingEmptyQuantity) {
                    0.0
                } else {
                    event.quantity.parseNumber() ?: return
                }
                // Keeps the raw text the user typed, not the parsed number, so the field shows
                // exactly what was entered.
                _state.update { state ->
                    state.copy(quantity = event.quantity, didEditForm = true)
                }
                debouncedAdjustQuantity.invoke(adjustedQuantity)
            }

            is AverageUnitCostWorkOrderSubLineItemFormScreenEvent.UpdateNote -> {
                // The note becomes the description of the set and of every item in it, so they all
                // stay in step.
                val currentLineItem =
                    state.value.editableInventorySet.copy(
                        description = event.note,
                        items = state.value.editableInventorySet.items.map {
                            it.copy(description = event.note)
                        })
                _state.update { state ->
                    state.copy(editableInventorySet = currentLineItem, didEditForm = true)
                }
            }

            is AverageUnitCostWorkOrderSubLineItemFormScreenEvent.SelectPartLocation -> {
                val selectedPart = state.value.editableInventorySet.part
                val selectedLocationDetailId = state.value.editableInventorySet.partLocationDetailId
                // Nothing is sent until a part is chosen, because the location picker is tied to a
                // part; the current location id goes along as the preselection.
                if (selectedPart != null) {
                    sendEvent(
                        AverageUnitCostWorkOrderSubLineItemFormScreenViewEvent.SelectPartLocation(
                            part = selectedPart,
                            partLocationDetailId = selectedLocationDetailId,
                        )
                    )
                }
            }

            is AverageUnitCostWorkOrderSubLineItemFormScreenEvent.ChangePartLocation -> {
                // A null location or a location without an id is ignored, and picking the location
                // already in state does not rebuild the inventory set.
                val partLocationDetailId = event.location?.id ?: return

                if (state.value.location?.id != event.location.id) {
                    createInventorySet(partLocationDetailId)
                }
            }

            is AverageUnitCostWorkOrderSubLineItemFormScreenEvent.SelectLinkedService ->
                sendEvent(
                    AverageUnitCostWorkOrderSubLineItemFormScreenViewEvent.SelectLinkedService(
                        lineItems = state.value.workOrder.lineItems() ?: emptyList(),
                        selectedServiceTask = state.value.linkedLineItem,
                    )
                )

            is AverageUnitCostWorkOrderSubLineItemFormScreenEvent.ChangeLinkedServiceTask -> {
                // Marks loading before linking and resets state on both outcomes; on error the
                // failure toast is shown before the reset.
                run<Unit>(viewModelScope) {
                    onStart { markLoadingInventory() }
                    work { linkSubLineItemsForEvent(event) }
                    onComplete { resetStateAfterEvent() }
                    onError {
                        showLinkFailureToast()
                        resetStateAfterEvent()
                    }
                }
            }

            is AverageUnitCostWorkOrderSubLineItemFormScreenEvent.Save -> {
                // Selected warranty opportunities are applied to the editable set only here, on
                // Save. Save is emitted before Dismiss, so the receiver gets the result before the
                // screen is told to close.
                val currentState = state.value
                val updatedInventorySet = currentState.editableInventorySet.applyPartWarrantyOpportunities(
                    currentState.partWarrantyOpportunities
                )
                sendEvent(
                    AverageUnitCostWorkOrderSubLineItemFormScreenViewEvent.Save(updatedInventorySet)
                )
                sendEvent(AverageUnitCostWorkOrderSubLineItemFormScreenViewEvent.Dismiss)
            }

            is AverageUnitCostWorkOrderSubLineItemFormScreenEvent.Delete -> {
                // Delete takes two steps: an unconfirmed event opens the ConfirmDelete dialog, and
                // only a confirmed one emits Delete with the editable set, followed by Dismiss.
                if (event.confirmed) {
                    sendEvent(
                        AverageUnitCostWorkOrderSubLineItemFormScreenViewEvent.Delete(
                            state.value.editableInventorySet
                        )
                    )
                    sendEvent(AverageUnitCostWorkOrderSubLineItemFormScreenViewEvent.Dismiss)
                } else {
                    _state.update { state ->
                        state.copy(dialogState = WorkOrderSubLineItemFormScreenDialog.ConfirmDelete)
                    }
                }
            }

            is AverageUnitCostWorkOrderSubLineItemFormScreenEvent.DismissDialog -> _state.update { state -> state.copy(dialogState = null) }
            is AverageUnitCostWorkOrderSubLineItemFormScreenEvent.SelectPart -> sendEvent(
                AverageUnitCostWorkOrderSubLineItemFormScreenViewEvent.SelectPart
            )

            is AverageUnitCostWorkOrderSubLineItemFormScreenEvent.ChangePart -> _state.update { currentState ->
                val lineItem = WorkOrderSubLineItem.changeFromPart(
                    newPart = event.part,
                    oldSubLineItem = state.value.editableInventorySet.lineItem,
                    parentLineItem = state.value.linkedLineItem,
                )
                // The new line item keeps the original groupKey and the current description, and
                // swapping the part unlocks both part and location editing.
                val groupKey = originalInventorySet.groupKey
                val inventorySet =
                    InventorySet.from(lineItem.copy(description = state.value.editableInventorySet.description, groupKey = groupKey))
                currentState.copy(
                    editableInventorySet = inventorySet,
                    canEditPartLocation = true,
                    canEditPart = true,
                    didEditForm = true,
                )
            }

            is AverageUnitCostWorkOrderSubLineItemFormScreenEvent.SelectWarrantyOpportunity -> {
                selectPartWarrantyOpportunity(opportunity = event.warrantyOpportunity)
            }
        }
    }

    /**
     * Wraps the existing-set adjustment in the run hooks; the adjusting flag is cleared on
     * completion and also on error, and the error path then shows its toast.
     */
    private fun adjustExistingInventory(
        adjustmentQuantity: Double,
        requestedQuantity: Double,
    ) {
        run<Unit>(viewModelScope) {
            onStart { markAdjustingExistingInventory() }
            work {
                adjustExistingInventoryQuantity(
                    requestedQuantity = requestedQuantity,
                    adjustmentQuantity = adjustmentQuantity,
                )
            }
            onComplete { clearAdjustingExistingInventory() }
            onError {
                clearAdjustingExistingInventory()
                showExistingInventoryAdjustmentFailedToast()
            }
        }
    }

    /**
     * Same pattern for a new set: adjustNewInventoryDone runs on both outcomes, and the error path
     * also calls adjustNewInventoryFailed.
     */
    private fun adjustNewInventory(requestedQuantity: Double) {
        run<Unit>(viewModelScope) {
            onStart { markAdjustingNewInventory() }
            work { adjustNewInventoryRequested(requestedQuantity) }
            onComplete { adjustNewInventoryDone() }
            onError {
                adjustNewInventoryDone()
                adjustNewInventoryFailed()
            }
        }
    }

    // For a new item without a location, use the part's single active location if there is exactly one.
    private fun checkForDefaultLocation() {
        // Runs only for a new item without a location. A location counts only when active is true,
        // so null is skipped; with two active locations, or none, nothing is chosen.
        if (isNew && _state.value.editableInventorySet.partLocationDetailId == null) {
            _state.value.editableInventorySet.part?.partLocations?.filter {
                it.active == true
            }?.takeIf { it.size == 1 }?.firstOrNull()?.let { location ->
                if (location.trackInventory == false) {
                    // Emit the event once the event flow starts being collected.
                    events
                        .onStart { sendEvent(AverageUnitCostWorkOrderSubLineItemFormScreenViewEvent.DefaultPartLocationSet(location)) }
                        .launchIn(viewModelScope + Dispatchers.Default)
                }
                // The inventory set is built for the chosen location whether or not it tracks
                // inventory; only the notice above depends on trackInventory being false.
                location.id?.let { createInventorySet(it) }
            }
        }
    }

    /**
     * Runs on the IO dispatcher. Each opportunity is wrapped as Selectable, preselected when the
     * work order already has it. A failure is logged and leaves an empty list, so the screen still
     * has a defined value.
     */
    private fun checkForPartWarrantyOpportunities(partId: Int, vehicleId: Int, workOrderId: Int? = null) {
        viewModelScope.launch(ioDispatcher) {
            getPartWarrantyOpportunities(
                partId = partId,
                vehicleId = vehicleId,
                workOrderId = workOrderId
            ).fold(
                onSuccess = { opportunities ->
                    _state.update { state ->
                        state.copy(
                            partWarrantyOpportunities = opportunities.map { opportunity ->
                                Selectable(
                                    item = opportunity,
                                    isSelected = workOrder.isOpportunitySelected(opportunity)
                                )
                            }
                        )
                    }
                },
                onFailure = {
                    Timber.e(it, "Unable to load Part Warranty Opportunities")
                    _state.update { state ->
                        state.copy(partWarrantyOpportunities = emptyList())
                    }
                }
            )
        }
    }

    /**
     * Builds the inventory set for a chosen location through the run hooks. adjustNewInventoryDone
     * runs on both outcomes, and on error showAdjustmentQuantitiesError is called as well.
     */
    private fun createInventorySet(partLocationDetailId: Int) {
        run<Unit>(viewModelScope) {
            onStart { createInventorySetDone() }
            work { createInventorySetLocation(partLocationDetailId) }
            onComplete { adjustNewInventoryDone() }
            onError {
                adjustNewInventoryDone()
                showAdjustmentQuantitiesError()
            }
        }
    }

    // region context helpers (Part / Vehicle / WorkOrder)

    private fun getPartId(): Int? = originalInventorySet.part?.id

    private fun getVehicleId(): Int? = vehicle.id

    private fun getWorkOrderId(): Int? = workOrder.id

    // endregion

    /**
     * Toggles the selection of a part warranty opportunity and marks the form as edited.
     */
    private fun selectPartWarrantyOpportunity(opportunity: PartWarrantyOpportunity) {
        val warrantyOpportunities = state.value.partWarrantyOpportunities.toggleSelectable(opportunity)
        _state.update { it.copy(didEditForm = true, partWarrantyOpportunities = warrantyOpportunities) }
    }
}
