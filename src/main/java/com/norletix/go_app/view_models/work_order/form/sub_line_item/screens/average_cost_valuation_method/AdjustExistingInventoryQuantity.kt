package com.norletix.go_app.view_models.work_order.form.sub_line_item.screens.average_cost_valuation_method

import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.R
import com.norletix.go_app.features.work_orders.form.sub_line_item.screens.average_unit_cost_valuation_method.AverageUnitCostWorkOrderSubLineItemFormScreenViewEvent
import com.norletix.go_app.usecase.AdjustAverageCostInventorySetQuantityUseCase
import kotlinx.coroutines.flow.update

/**
 * Performs a quantity adjustment against existing inventory at the selected location.
 *
 * - Validates the selected location has an id and a resolvable part location.
 * - Delegates to [AdjustAverageCostInventorySetQuantityUseCase] to recompute totals.
 * - If the requested quantity exceeds what is still available at the location, flags the quantity error and notifies the user.
 * - On success, applies the recalculated inventory set with the fetched part and marks the form as changed.
 */
internal suspend fun AverageUnitCostWorkOrderSubLineItemFormScreenViewModel.adjustExistingInventoryQuantity(
    requestedQuantity: Double,
    adjustmentQuantity: Double,
) {
    // A missing location, location id, matching part location or available quantity all return
    // silently, with no error flag and no toast.
    val location = _state.value.location ?: return
    val locationId = location.id ?: return

    val part = partRepository.getPart(_state.value.editableInventorySet.part?.id)

    val partLocation = part.partLocations?.firstOrNull { it.id == locationId }
    val currentTotal = quantityAdjustmentTracker.currentTotalQuantity(
        partLocationId = locationId,
        groupKey = _state.value.editableInventorySet.groupKey,
    )
    val locationAvailableQuantity = partLocation?.availableQuantity ?: return

    // Room left is available quantity minus what is already tracked for this location and group:
    // with 10 available and 4 tracked, 6 passes and 7 is rejected. The negated form also rejects
    // NaN.
    if (!(requestedQuantity <= locationAvailableQuantity - currentTotal)) {
        _state.update {
            it.copy(
                didEditForm = true,
                exceededLocationQuantity = true,
            )
        }
        sendEvent(
            AverageUnitCostWorkOrderSubLineItemFormScreenViewEvent.ShowToast(
                text = UiText.StringResource(R.string.fragment_work_order_sub_line_item_details_form_requested_quantity_not_available),
            ),
        )
        return
    }

    // Totals are computed inside update so they build on the latest editable set; update may rerun
    // this lambda if the state changed meanwhile.
    _state.update {
        val totals = AdjustAverageCostInventorySetQuantityUseCase(
            adjustmentQuantity = adjustmentQuantity,
            originalInventorySet = originalInventorySet,
            currentInventorySet = it.editableInventorySet,
            partLocation = partLocation,
        ).invoke()

        // The freshly fetched part replaces the part in the computed totals.
        it.copy(
            editableInventorySet = totals.copy(part = part),
            didEditForm = true,
            exceededLocationQuantity = false,
        )
    }
}
