/*
 * Backs the form for editing one work order sub line item priced by a static unit cost. The item,
 * vehicle and work order come from saved state, and an editable copy of the item is kept in one
 * state flow. Screen events either update that state or go out as one-off view events such as
 * pickers, toasts, save, delete and dismiss. Linking to a service task is the only path that calls
 * the repository, through the link use cases inside a coroutine. Part warranty opportunities are
 * loaded once at creation when the feature flag is on, and Save folds the selected ones into the
 * item.
 */
package com.norletix.go_app.view_models.work_order.form.sub_line_item.screens.static_valuation_method

import javax.inject.Named

import com.norletix.go_app.di.FeatureFlagModules

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norletix.go.common.extensions.formatNumber
import com.norletix.go.common.global.utils.coroutines.run
import com.norletix.go.common.model.PermissionTypes
import com.norletix.go.common.network.di.IoDispatcher
import com.norletix.go.common.session.services.SessionService
import com.norletix.go.common.ui.delegates.EventFlowEmitter
import com.norletix.go.common.ui.viewmodels.EventFlowViewModel
import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.R
import com.norletix.go_app.core.domain.model.Id
import com.norletix.go_app.core.functional.Selectable
import com.norletix.go_app.core.functional.allOrNull
import com.norletix.go_app.core.functional.toggleSelectable
import com.norletix.go_app.extensions.parseNumber
import com.norletix.go_app.features.partWarrantyOpportunity.domain.PartWarrantyOpportunity
import com.norletix.go_app.features.partWarrantyOpportunity.domain.usecase.GetPartWarrantyOpportunities
import com.norletix.go_app.features.work_orders.form.sub_line_item.screens.shared.state.WorkOrderSubLineItemFormScreenDialog
import com.norletix.go_app.features.work_orders.form.sub_line_item.screens.static_valuation_method.StaticWorkOrderSubLineItemFormScreenEvent
import com.norletix.go_app.features.work_orders.form.sub_line_item.screens.static_valuation_method.StaticWorkOrderSubLineItemFormScreenState
import com.norletix.go_app.features.work_orders.form.sub_line_item.screens.static_valuation_method.StaticWorkOrderSubLineItemFormScreenViewEvent
import com.norletix.go_app.models.module.PartsModule
import com.norletix.go_app.models.module.hasModuleFeature
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.models.work_order.WorkOrder
import com.norletix.go_app.models.work_order_sub_line_item.WorkOrderSubLineItem
import com.norletix.go_app.repositories.work_order.WorkOrderRepository
import com.norletix.go_app.usecase.ChangeLinkedSubLineItemUseCase
import com.norletix.go_app.usecase.LinkSubLineItemUseCase
import com.norletix.go_app.usecase.UnLinkSubLineItemUseCase
import com.norletix.go_app.view_models.work_order.useCase.applyPartWarrantyOpportunities
import com.norletix.go_app.view_models.work_order.useCase.isOpportunitySelected
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber
import javax.inject.Inject

/**
 * Built by injection. When no value is bound, the warranty opportunity flag defaults to off and
 * background work runs on Dispatchers.IO.
 */
class StaticWorkOrderSubLineItemFormViewModel @Inject constructor(
    partsModule: PartsModule,
    savedStateHandle: SavedStateHandle,
    sessionService: SessionService,
    private val workOrderRepository: WorkOrderRepository,
    private val getPartWarrantyOpportunities: GetPartWarrantyOpportunities,
    @Named(FeatureFlagModules.FEATURE_FLAG_PART_WARRANTY_OPPORTUNITIES) partWarrantyOpportunitiesEnabled: Boolean = false,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) : ViewModel(), EventFlowEmitter<StaticWorkOrderSubLineItemFormScreenViewEvent> {

    /**
     * sendEvent and events forward to this delegate, so every view event in this class goes
     * through one flow.
     */
    private val eventFlowDelegate = EventFlowViewModel<StaticWorkOrderSubLineItemFormScreenViewEvent>()

    /**
     * The sub line item, vehicle and work order must be in saved state under these keys. If any is
     * missing, building the view model throws IllegalStateException.
     */
    val originalWorkOrderSubLineItem =
        savedStateHandle.get<WorkOrderSubLineItem>("com.norletix.go_app.work_order_sub_line_item")
            ?: throw IllegalStateException("Work order subLine item is null")
    val vehicle: Vehicle =
        savedStateHandle.get<Vehicle>("vehicle")
            ?: throw IllegalStateException("Vehicle is null")
    /**
     * Defaults to false when the key is absent, so default location selection is skipped. It is
     * read only by checkForDefaultLocation.
     */
    val isNew: Boolean = savedStateHandle.get<Boolean>("is_new") ?: false
    val workOrder = savedStateHandle.get<WorkOrder>("com.norletix.go_app.work_order")
        ?: throw IllegalStateException("Work order is null")

    /**
     * Builds the initial state once. If the item has no unit cost, the editable copy takes the
     * part's unit cost, so an item with null cost on a part costing 12.5 starts at 12.5.
     * canChangePart is true when the account has LIFO/FIFO off or the item still has a local id.
     * canViewCosts depends on the vehicle's cost permission. canEditLinkedService must also be
     * present in saved state, or construction throws.
     */
    private val _state = MutableStateFlow(
        StaticWorkOrderSubLineItemFormScreenState(
            workOrder = workOrder,
            account = sessionService.account,
            editableSubLineItem = originalWorkOrderSubLineItem.copy().apply {
                // Set the unit cost to the part's unit cost only if the unit cost is null
                if (unitCost == null) this.unitCost = part?.unitCost
            },
            canEditLinkedService = savedStateHandle.get<Boolean>("can_edit_linked_service")
                ?: throw IllegalStateException("canEditLinkedService is null"),
            canChangePart = !sessionService.account.isLifoFifoEnabled() || originalWorkOrderSubLineItem.id is Id.LocalId,
            currencySymbol = sessionService.account.currencySymbol,
            canViewCosts = vehicle.canRead(PermissionTypes.WORK_ORDERS_COST_INFORMATION),
            hasPartsTrackingModule = sessionService.account.hasModuleFeature(partsModule, PartsModule.Features.Tracking),
            partWarrantyOpportunities = emptyList()
        )
    )

    val state: StateFlow<StaticWorkOrderSubLineItemFormScreenState> = _state.asStateFlow()

    /**
     * Runs after all property initializers above it, so _state and the saved-state values already
     * exist. The getters below have no backing fields, so calling them here is fine. The warranty
     * lookup starts only when the flag is on and both the part id and the vehicle id are non-null.
     */
    init {
        checkForDefaultLocation()

        if (partWarrantyOpportunitiesEnabled) {
            allOrNull(partId, vehicleId)?.let { ids ->
                checkForPartWarrantyOpportunities(partId = ids[0], vehicleId = ids[1], workOrderId = workOrderId)
            }
        }
    }

    override fun sendEvent(event: StaticWorkOrderSubLineItemFormScreenViewEvent) = eventFlowDelegate.sendEvent(event)
    override val events get() = eventFlowDelegate.events

    /**
     * Read from the original item, not the edited one, so changing the part later does not start a
     * new warranty lookup.
     */
    val partId: Int?
        get() = originalWorkOrderSubLineItem.part?.id

    val vehicleId: Int?
        get() = vehicle.id

    val workOrderId: Int?
        get() = workOrder.id

    /**
     * Picks a default location only for a new item that has no remote id and no location yet. The
     * part must have exactly one location whose active flag is true. For example, three locations
     * with one active selects that one, while two active selects nothing. didEditForm is left
     * untouched, so this default alone does not trigger the cancel dialog.
     */
    private fun checkForDefaultLocation() {
        if (!isNew) return

        // Set default part location for new items with single active location
        val subLineItem = _state.value.editableSubLineItem

        if (subLineItem.id is Id.RemoteId) return
        if (subLineItem.partLocationDetailId != null) return

        subLineItem.part?.partLocations
            ?.filter { it.active == true }
            ?.takeIf { it.size == 1 }
            ?.let { activeLocations ->
                val location = activeLocations.firstOrNull()
                _state.update { currentState ->
                    currentState.copy(
                        editableSubLineItem = currentState.editableSubLineItem.copy(partLocationDetailId = location?.id)
                    )
                }
            }
    }

    /**
     * Runs the lookup on the injected IO dispatcher. On success, each opportunity is wrapped as a
     * Selectable, pre-selected when the saved-state work order already holds it. On failure, the
     * error is logged and the list is reset to empty, so the screen shows no opportunities.
     */
    private fun checkForPartWarrantyOpportunities(partId: Int, vehicleId: Int, workOrderId: Int? = null) {
        viewModelScope.launch(ioDispatcher) {
            getPartWarrantyOpportunities.invoke(partId = partId, vehicleId = vehicleId, workOrderId = workOrderId)
                .onSuccess { opportunities ->
                    _state.update { currentState ->
                        currentState.copy(
                            partWarrantyOpportunities = opportunities.map { opportunity ->
                                Selectable(
                                    item = opportunity,
                                    isSelected = workOrder.isOpportunitySelected(opportunity)
                                )
                            }
                        )
                    }
                }
                .onFailure { throwable ->
                    Timber.e(throwable, "Unable to load Part Warranty Opportunities")
                    _state.update { currentState -> currentState.copy(partWarrantyOpportunities = emptyList()) }
                }
        }
    }

    /**
     * Computes the toggled list from the current state, then stores it and marks the form edited,
     * so backing out asks for confirmation.
     */
    private fun selectPartWarrantyOpportunity(opportunity: PartWarrantyOpportunity) {
        val updatedOpportunities = state.value.partWarrantyOpportunities.toggleSelectable(opportunity)
        _state.update {
            it.copy(partWarrantyOpportunities = updatedOpportunities, didEditForm = true)
        }
    }

    @Suppress("LongMethod")
    fun onEvent(event: StaticWorkOrderSubLineItemFormScreenEvent) {
        when (event) {
            is StaticWorkOrderSubLineItemFormScreenEvent.BackClicked -> {
                // Leaves at once when nothing was edited or the user already confirmed. Otherwise
                // it shows the cancel dialog, whose confirmation arrives as another BackClicked
                // with confirmed set.
                if (!state.value.didEditForm || event.confirmed) {
                    sendEvent(StaticWorkOrderSubLineItemFormScreenViewEvent.Dismiss)
                } else {
                    _state.update {
                        it.copy(dialogState = WorkOrderSubLineItemFormScreenDialog.CancelDialog)
                    }
                }
            }
            is StaticWorkOrderSubLineItemFormScreenEvent.UpdateQuantity -> {
                // Blank text counts as 0.0. Text that does not parse returns early, so neither the
                // item nor the stored text changes. For example, "1.5" gives 1.5, "" gives 0.0,
                // and "abc" is ignored.
                val quantity = if (event.quantity.isBlank()) {
                    0.0
                } else {
                    event.quantity.parseNumber() ?: return
                }
                // The parsed number goes on the item and the raw text goes in state, so the field
                // shows exactly what was typed.
                _state.update {
                    it.copy(
                        editableSubLineItem = state.value.editableSubLineItem.copy(
                            quantity = quantity
                        ),
                        quantity = event.quantity,
                        didEditForm = true
                    )
                }
            }
            is StaticWorkOrderSubLineItemFormScreenEvent.UpdateUnitCost -> {
                // Unlike quantity, text that does not parse is still applied. The item's unit cost
                // becomes null while the raw text is kept in state.
                val unitCost = if (event.unitCost.isBlank()) 0.0 else event.unitCost.parseNumber()
                _state.update {
                    it.copy(
                        editableSubLineItem = state.value.editableSubLineItem.copy(
                            unitCost = unitCost
                        ),
                        unitCost = event.unitCost,
                        didEditForm = true
                    )
                }
            }
            is StaticWorkOrderSubLineItemFormScreenEvent.UpdateNote -> {
                // The note is stored as the item's description, which ChangePart keeps when it
                // rebuilds the item.
                _state.update {
                    it.copy(
                        editableSubLineItem = state.value.editableSubLineItem.copy(
                            description = event.note
                        ),
                        didEditForm = true
                    )
                }
            }
            is StaticWorkOrderSubLineItemFormScreenEvent.SelectPartLocation -> {
                // Does nothing when the item has no part, since the location picker needs one.
                state.value.editableSubLineItem.part?.let { part ->
                    sendEvent(
                        StaticWorkOrderSubLineItemFormScreenViewEvent.SelectPartLocation(
                            part = part,
                            partLocationDetailId = state.value.editableSubLineItem.partLocationDetailId
                        )
                    )
                }
            }
            is StaticWorkOrderSubLineItemFormScreenEvent.ChangePartLocation -> {
                // Choosing the location that is already set changes nothing and does not mark the
                // form edited. A null location clears the item's location.
                if (state.value.location?.id != event.location?.id) {
                    _state.update {
                        it.copy(
                            editableSubLineItem = state.value.editableSubLineItem.copy(
                                partLocationDetailId = event.location?.id
                            ),
                            didEditForm = true,
                        )
                    }
                }
            }
            is StaticWorkOrderSubLineItemFormScreenEvent.SelectLinkedService -> {
                // Offers the work order's line items, or an empty list when there are none, along
                // with the currently linked one.
                sendEvent(
                    StaticWorkOrderSubLineItemFormScreenViewEvent.SelectLinkedService(
                        state.value.workOrder.lineItems().orEmpty(),
                        selectedServiceTask = state.value.linkedLineItem,
                    )
                )
            }
            is StaticWorkOrderSubLineItemFormScreenEvent.ChangeLinkedServiceTask -> {
                // isLoading is set before the work and cleared on completion. Failures inside work
                // are reported by the toast in onError.
                viewModelScope.run {
                    onStart { _state.update { it.copy(isLoading = true) } }

                    work {
                        // The repository is called only when the work order has an id and the
                        // item's id has an int value. Otherwise only the local link below is
                        // applied.
                        state.value.workOrder.id?.let { workOrderId ->
                            val currentWorkOrderSubLineItem = state.value.editableSubLineItem
                            val currentLayoutItemId =
                                state.value.editableSubLineItem.id.intValue()

                            if (currentLayoutItemId != null) {
                                // Exactly one branch runs, or none. For example, choosing no task
                                // while unlinked, or choosing the task already linked, makes no
                                // repository call.
                                val isRemovingLinkedServiceTask =
                                    event.lineItem == null && currentWorkOrderSubLineItem.workOrderLineItemId != null
                                // Adding is tested before changing, so a first link goes through
                                // LinkSubLineItemUseCase even though the change test also holds
                                // for it. Changing compares the sub line item's linked line item id
                                // with the chosen line item's id.
                                val isAddingLinkedServiceTask =
                                    event.lineItem != null && currentWorkOrderSubLineItem.workOrderLineItemId == null
                                val isChangingLinkedServiceTask =
                                    event.lineItem != null && currentWorkOrderSubLineItem.workOrderLineItemId != event.lineItem?.id

                                if (isRemovingLinkedServiceTask) {
                                    UnLinkSubLineItemUseCase(
                                        workOrderId = workOrderId,
                                        subLineItemId = currentLayoutItemId,
                                        workOrderRepository = workOrderRepository
                                    )()
                                } else if (isAddingLinkedServiceTask) {
                                    // If the chosen line item's id has no int value, no remote
                                    // link is made, but the local link at the end of work still
                                    // happens.
                                    event.lineItem?.id?.intValue()?.let { workOrderLineItemId ->
                                        LinkSubLineItemUseCase(
                                            workOrderId = workOrderId,
                                            subLineItemId = currentLayoutItemId,
                                            linkedLineItemId = workOrderLineItemId,
                                            workOrderRepository = workOrderRepository
                                        )()
                                    }
                                } else if (isChangingLinkedServiceTask) {
                                    event.lineItem?.id?.intValue()?.let { workOrderLineItemId ->
                                        ChangeLinkedSubLineItemUseCase(
                                            workOrderId = workOrderId,
                                            subLineItemId = currentLayoutItemId,
                                            linkedLineItemId = workOrderLineItemId,
                                            workOrderRepository = workOrderRepository
                                        )()
                                    }
                                }
                            }
                        }

                        // Runs only after the repository call returns, so if a use case throws,
                        // the local link is skipped. linkLineItem changes the editable item in
                        // place, and the update then stores it again with didEditForm set.
                        state.value.editableSubLineItem.linkLineItem(workOrderLineItem = event.lineItem)
                        _state.update {
                            it.copy(
                                editableSubLineItem = state.value.editableSubLineItem,
                                didEditForm = true
                            )
                        }
                    }

                    // Shows a generic link failure message. The editable item keeps its previous
                    // link.
                    onError {
                        sendEvent(
                            StaticWorkOrderSubLineItemFormScreenViewEvent.ShowToast(
                                UiText.StringResource(R.string.fragment_work_order_sub_line_item_details_form_failed_to_link_to_service)
                            )
                        )
                    }

                    // Clears the loading flag set in onStart.
                    onComplete { _state.update { it.copy(isLoading = false) } }
                }
            }
            is StaticWorkOrderSubLineItemFormScreenEvent.DismissDialog -> {
                // Closes whichever dialog is shown. The same event serves both the cancel dialog
                // and the delete dialog.
                _state.update { it.copy(dialogState = null) }
            }
            is StaticWorkOrderSubLineItemFormScreenEvent.ChangePart -> {
                // Builds a new item from the chosen part and the currently linked line item, but
                // keeps the typed description. The unit cost text becomes the part's formatted
                // cost, or null when the part has none. canChangePart is forced to true after a
                // part is picked.
                _state.update {
                    it.copy(
                        editableSubLineItem = WorkOrderSubLineItem.changeFromPart(
                            newPart = event.part,
                            oldSubLineItem = state.value.editableSubLineItem,
                            parentLineItem = state.value.linkedLineItem
                        ).copy(description = state.value.editableSubLineItem.description),
                        canChangePart = true,
                        unitCost = event.part.unitCost?.let { unitCost -> unitCost.formatNumber() },
                        didEditForm = true
                    )
                }
            }
            is StaticWorkOrderSubLineItemFormScreenEvent.Save -> {
                // The selected warranty opportunities are applied to the item only at save time.
                // The result is sent before Dismiss, so the receiver gets the item before the
                // screen closes.
                val item = with(state.value) {
                    editableSubLineItem.applyPartWarrantyOpportunities(partWarrantyOpportunities)
                }
                sendEvent(StaticWorkOrderSubLineItemFormScreenViewEvent.Save(item))
                sendEvent(StaticWorkOrderSubLineItemFormScreenViewEvent.Dismiss)
            }
            is StaticWorkOrderSubLineItemFormScreenEvent.Delete -> {
                // The first, unconfirmed Delete only opens the confirm dialog. Once confirmed,
                // both the edited and the original item are sent, followed by Dismiss.
                if (event.confirmed) {
                    sendEvent(
                        StaticWorkOrderSubLineItemFormScreenViewEvent.Delete(
                            state.value.editableSubLineItem,
                            originalWorkOrderSubLineItem
                        )
                    )
                    sendEvent(StaticWorkOrderSubLineItemFormScreenViewEvent.Dismiss)
                } else {
                    _state.update {
                        it.copy(dialogState = WorkOrderSubLineItemFormScreenDialog.ConfirmDelete)
                    }
                }
            }
            is StaticWorkOrderSubLineItemFormScreenEvent.SelectPart -> {
                // The part picker is opened by the view, and its result comes back as ChangePart.
                sendEvent(StaticWorkOrderSubLineItemFormScreenViewEvent.SelectPart)
            }
            is StaticWorkOrderSubLineItemFormScreenEvent.SelectWarrantyOpportunity -> {
                // Toggling also marks the form edited.
                selectPartWarrantyOpportunity(event.opportunity)
            }
        }
    }
}
