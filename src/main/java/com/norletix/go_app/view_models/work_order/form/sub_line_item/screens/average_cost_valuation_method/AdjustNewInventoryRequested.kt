/*
 * Applies a quantity the user requested to the inventory set being edited, checked against what
 * the selected location still has. It loads the part from the repository, finds the part location
 * whose id matches the selected location, and subtracts what the adjustment tracker already counts
 * for that location and the set's group key. A request that fits rebuilds the set through
 * UpdateInventorySetForLocation, and one that does not only flags the overflow and sends a toast.
 */
package com.norletix.go_app.view_models.work_order.form.sub_line_item.screens.average_cost_valuation_method

import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.R
import com.norletix.go_app.features.work_orders.form.sub_line_item.screens.average_unit_cost_valuation_method.AverageUnitCostWorkOrderSubLineItemFormScreenViewEvent
import kotlinx.coroutines.flow.update
import com.norletix.go_app.usecase.UpdateInventorySetForLocation

internal suspend fun AverageUnitCostWorkOrderSubLineItemFormScreenViewModel.adjustNewInventoryRequested(
    requestedQuantity: Double,
) {
    val state = this._state
    // A missing location or location id ends the call silently, with no state change and no toast.
    val location = state.value.location ?: return
    val locationId = location.id ?: return

    val part = this.partRepository.getPart(state.value.editableInventorySet.part?.id)
    val partLocationDetail = part.partLocations?.firstOrNull { it.id == locationId }

    val selectedQuantity = this.quantityAdjustmentTracker.currentTotalQuantity(
        locationId,
        state.value.editableInventorySet.groupKey,
    )

    // Quantity still available at this location after the adjustments already made.
    val remainingQuantity = (partLocationDetail?.availableQuantity ?: return) - selectedQuantity
    // Example: 10 available and 4 already tracked leave 6, so a request of 6 passes and 6.5 fails;
    // a missing part location or null availableQuantity has already returned above.
    if (requestedQuantity <= remainingQuantity) {
        state.update { state ->
            state.copy(
                editableInventorySet = UpdateInventorySetForLocation(
                    partLocationDetail,
                    state.editableInventorySet,
                    requestedQuantity,
                )
                    .invoke()
                    .copy(
                        part = part,
                    ),
                didEditForm = true,
                exceededLocationQuantity = false,
            )
        }
    } else {
        state.update { state ->
            state.copy(
                didEditForm = true,
                exceededLocationQuantity = true,
            )
        }
        sendEvent(
            AverageUnitCostWorkOrderSubLineItemFormScreenViewEvent.ShowToast(
                UiText.StringResource(R.string.fragment_work_order_sub_line_item_details_form_requested_quantity_not_available),
            ),
        )
    }
}
