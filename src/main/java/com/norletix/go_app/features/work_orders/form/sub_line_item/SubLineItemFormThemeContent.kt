/*
 * Renders the sub-line-item form inside the app theme by choosing one of four screens: labor,
 * static, LIFO/FIFO or average unit cost. Before showing a non-labor screen, it sends the
 * fragment's current changed part and part location to the matching view model as change events.
 * The flags passed to the constructor never change. The fragment's values are read each time the
 * content composes. Branches are tested in order and the first match wins. If none matches, only
 * an empty box is drawn.
 */
package com.norletix.go_app.features.work_orders.form.sub_line_item

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.norletix.go_app.features.work_orders.form.sub_line_item.screens.average_unit_cost_valuation_method.AverageUnitCostWorkOrderSubLineItemFormScreen
import com.norletix.go_app.features.work_orders.form.sub_line_item.screens.average_unit_cost_valuation_method.AverageUnitCostWorkOrderSubLineItemFormScreenEvent
import com.norletix.go_app.features.work_orders.form.sub_line_item.screens.labor.LaborWorkOrderSubLineItemFormScreen
import com.norletix.go_app.features.work_orders.form.sub_line_item.screens.lifo_fifo_valuation_method.LifoFifoWorkOrderSubLineItemFormScreen
import com.norletix.go_app.features.work_orders.form.sub_line_item.screens.lifo_fifo_valuation_method.LifoFifoWorkOrderSubLineItemFormScreenEvent
import com.norletix.go_app.features.work_orders.form.sub_line_item.screens.static_valuation_method.StaticWorkOrderSubLineItemFormScreen
import com.norletix.go_app.features.work_orders.form.sub_line_item.screens.static_valuation_method.StaticWorkOrderSubLineItemFormScreenEvent
import com.norletix.go_app.models.work_order_sub_line_item.InventorySet
import com.norletix.go_app.models.work_order_sub_line_item.WorkOrderSubLineItem
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.theme.GoTheme

/**
 * subLineItem and inventorySet are only checked for null here; their contents are never read.
 */
class SubLineItemFormThemeContent(
    private val isForLabor: Boolean,
    private val subLineItem: WorkOrderSubLineItem?,
    private val isStatic: Boolean,
    private val fragment: WorkOrderSubLineItemFormFragment,
    private val isLifoFifoEnabled: Boolean,
    private val isAverageCostEnabled: Boolean,
    private val inventorySet: InventorySet?,
) {
    /**
     * Events are sent during composition itself, so every recomposition that reaches a branch
     * sends them again.
     */
    @Composable
    operator fun invoke() {
        GoTheme {
            // Fills the whole screen with a white background, kept clear of the system bars.
            Box(
                modifier =
                    Modifier
                        .fillMaxSize()
                        .background(NorletixTheme.color.white)
                        .systemBarsPadding(),
                contentAlignment = Alignment.TopStart,
            ) {
                // Labor comes first, so it wins over every valuation flag and sends no events.
                if (isForLabor) {
                    LaborWorkOrderSubLineItemFormScreen()
                } else if (subLineItem != null && isStatic) {
                    // An existing item marked static always gets the static screen, whatever the
                    // valuation flags say. Each event is skipped when its value is null or the
                    // view model is absent.
                    fragment.changedPart.value?.let {
                        fragment.staticViewModel?.onEvent(StaticWorkOrderSubLineItemFormScreenEvent.ChangePart(it))
                    }
                    fragment.partLocationState.value?.let {
                        fragment.staticViewModel?.onEvent(StaticWorkOrderSubLineItemFormScreenEvent.ChangePartLocation(it))
                    }
                    StaticWorkOrderSubLineItemFormScreen()
                } else if (subLineItem != null &&
                    (isLifoFifoEnabled || isAverageCostEnabled) &&
                    fragment.isAdvancedInventoryValuationEnabled &&
                    fragment.partLocationState.value?.trackInventory == false
                ) {
                    // Locations that don't track inventory fall back to the static form
                    fragment.changedPart.value?.let {
                        // This branch needs an existing item, advanced valuation on, either method
                        // enabled, and trackInventory exactly false. A null location fails the
                        // check.
                        fragment.staticViewModel?.onEvent(StaticWorkOrderSubLineItemFormScreenEvent.ChangePart(it))
                    }
                    fragment.partLocationState.value?.let {
                        fragment.staticViewModel?.onEvent(StaticWorkOrderSubLineItemFormScreenEvent.ChangePartLocation(it))
                    }
                    StaticWorkOrderSubLineItemFormScreen()
                } else if (inventorySet != null && isLifoFifoEnabled && fragment.isAdvancedInventoryValuationEnabled) {
                    fragment.changedPart.value?.let {
                        fragment.lifoFifoViewModel?.onEvent(LifoFifoWorkOrderSubLineItemFormScreenEvent.ChangePart(it))
                    }
                    fragment.partLocationState.value?.let {
                        fragment.lifoFifoViewModel?.onEvent(LifoFifoWorkOrderSubLineItemFormScreenEvent.ChangePartLocation(it))
                    }
                    LifoFifoWorkOrderSubLineItemFormScreen()
                } else if (inventorySet != null && isAverageCostEnabled && fragment.isAdvancedInventoryValuationEnabled) {
                    fragment.changedPart.value?.let {
                        fragment.averageUnitCostViewModel?.onEvent(AverageUnitCostWorkOrderSubLineItemFormScreenEvent.ChangePart(it))
                    }
                    fragment.partLocationState.value?.let {
                        fragment.averageUnitCostViewModel?.onEvent(
                            AverageUnitCostWorkOrderSubLineItemFormScreenEvent.ChangePartLocation(it),
                        )
                    }
                    // One unmatched case: a non-labor, non-static call with a null subLineItem and
                    // a null inventorySet leaves the box empty.
                    AverageUnitCostWorkOrderSubLineItemFormScreen()
                }
            }
        }
    }
}
