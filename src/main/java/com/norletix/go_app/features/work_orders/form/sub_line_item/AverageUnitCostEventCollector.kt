/*
 * Turns each view event from the average unit cost screen into a fragment action, and feeds picker
 * results back to the view model as screen events. Picker events open a fragment picker whose
 * callback wraps the chosen value in a Change event for model.onEvent, so data flows from the
 * model to the fragment and back again. Save and Delete pass the inventory set to the fragment as
 * a result. DefaultPartLocationSet writes straight into the fragment's partLocationState, and any
 * other event type is ignored.
 */
package com.norletix.go_app.features.work_orders.form.sub_line_item

import com.norletix.go_app.features.work_orders.form.sub_line_item.screens.average_unit_cost_valuation_method.AverageUnitCostWorkOrderSubLineItemFormScreenViewEvent
import com.norletix.go_app.view_models.work_order.form.sub_line_item.screens.average_cost_valuation_method.AverageUnitCostWorkOrderSubLineItemFormScreenViewModel
import com.norletix.go_app.features.work_orders.form.sub_line_item.screens.average_unit_cost_valuation_method.AverageUnitCostWorkOrderSubLineItemFormScreenEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

/** Routes average unit cost screen events to the fragment. */
class AverageUnitCostEventCollector(
    private val scope: CoroutineScope,
    private val fragment: WorkOrderSubLineItemFormFragment,
    private val model: AverageUnitCostWorkOrderSubLineItemFormScreenViewModel,
) : FlowCollector<AverageUnitCostWorkOrderSubLineItemFormScreenViewEvent> {

    /**
     * Called once for each event the flow emits. The call finishes as soon as the fragment method
     * returns; it does not wait for a picker callback.
     */
    override suspend fun emit(values: AverageUnitCostWorkOrderSubLineItemFormScreenViewEvent) {
        when (values) {
            is AverageUnitCostWorkOrderSubLineItemFormScreenViewEvent.Dismiss -> {
                fragment.dismiss()
            }

            is AverageUnitCostWorkOrderSubLineItemFormScreenViewEvent.SelectPartLocation -> {
                // The view model hears about the new location only if the fragment runs this
                // callback. It then gets a ChangePartLocation event.
                fragment.selectPartLocation(values.part, values.partLocationDetailId) {
                    model.onEvent(AverageUnitCostWorkOrderSubLineItemFormScreenEvent.ChangePartLocation(it))
                }
            }

            is AverageUnitCostWorkOrderSubLineItemFormScreenViewEvent.SelectLinkedService -> {
                // The chosen service task goes back to the model as a ChangeLinkedServiceTask
                // event.
                fragment.selectLinkedService(values.lineItems, values.selectedServiceTask) {
                    model.onEvent(AverageUnitCostWorkOrderSubLineItemFormScreenEvent.ChangeLinkedServiceTask(it))
                }
            }

            is AverageUnitCostWorkOrderSubLineItemFormScreenViewEvent.Save -> {
                fragment.setSaveInventorySetResult(values.inventorySet)
            }

            is AverageUnitCostWorkOrderSubLineItemFormScreenViewEvent.Delete -> {
                fragment.setDeleteInventorySetResult(values.inventorySet)
            }

            is AverageUnitCostWorkOrderSubLineItemFormScreenViewEvent.DefaultPartLocationSet -> {
                // No callback and no event go back to the model here. Only the fragment's state
                // changes.
                fragment.partLocationState.value = values.location
            }

            is AverageUnitCostWorkOrderSubLineItemFormScreenViewEvent.SelectPart -> {
                fragment.selectPart {
                    // A null result from the picker is dropped, so ChangePart is sent only when a
                    // part is actually chosen.
                    it?.let { part -> model.onEvent(AverageUnitCostWorkOrderSubLineItemFormScreenEvent.ChangePart(part)) }
                }
            }
            else -> Unit
        }
    }
}
