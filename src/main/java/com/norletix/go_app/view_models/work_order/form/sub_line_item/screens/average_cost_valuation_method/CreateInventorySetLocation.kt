/*
 * Selects a part location for the inventory set being edited and starts it at one unit. It loads
 * the part, looks up the location by id, and subtracts what the adjustment tracker already counts
 * there for the set's group key. If at least one unit remains, UpdateInventorySetForLocation
 * rebuilds the set; otherwise only the location id is stored, the overflow is flagged, and a toast
 * is sent.
 */
package com.norletix.go_app.view_models.work_order.form.sub_line_item.screens.average_cost_valuation_method

import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.R
import com.norletix.go_app.features.work_orders.form.sub_line_item.screens.average_unit_cost_valuation_method.AverageUnitCostWorkOrderSubLineItemFormScreenViewEvent
import kotlinx.coroutines.flow.update
import com.norletix.go_app.usecase.UpdateInventorySetForLocation

internal suspend fun AverageUnitCostWorkOrderSubLineItemFormScreenViewModel.createInventorySetLocation(partLocationDetailId: Int) {
    val state = this._state

    val part = this.partRepository.getPart(state.value.editableInventorySet.part?.id)
    val partLocationDetail = part.partLocations?.firstOrNull { it.id == partLocationDetailId }

    val selectedQuantity = this.quantityAdjustmentTracker.currentTotalQuantity(
        partLocationDetailId,
        state.value.editableInventorySet.groupKey,
    )

    // Quantity still available at this location after the adjustments already made.
    val remainingQuantity = partLocationDetail?.availableQuantity?.minus(
        selectedQuantity,
    ) ?: 0.0

    // A missing location detail or null availableQuantity gives 0.0 and takes the else branch, so
    // partLocationDetail is non-null inside the first branch; for example, 3 available minus 2.5
    // tracked leaves 0.5, which fails.
    if (1.0 <= remainingQuantity) {
        state.update { state ->
            state.copy(
                editableInventorySet = UpdateInventorySetForLocation(
                    partLocationDetail ?: error("locationDetail is null"),
                    state.editableInventorySet,
                    1.0,
                )
                    .invoke()
                    .copy(
                        part = part,
                    ),
                quantity = "1",
                didEditForm = true,
                exceededLocationQuantity = false,
            )
        }
    } else {
        // The location id is still recorded with quantity one, so the form shows the choice
        // alongside the overflow flag.
        state.update { state ->
            state.copy(
                editableInventorySet = state.editableInventorySet
                    .copy(
                        partLocationDetailId = partLocationDetailId,
                    ),
                quantity = "1",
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
