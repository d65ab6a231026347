/*
 * Sends each LIFO/FIFO screen view event to the matching fragment call, and returns picker results
 * to the view model as screen events. Part, location and service pickers report back through
 * callbacks that build a Change event for model.onEvent. Save and Delete give the inventory set to
 * the fragment as a result. DefaultPartLocationSet sets the fragment's partLocationState directly,
 * and any other event type is ignored.
 */
package com.norletix.go_app.features.work_orders.form.sub_line_item

import com.norletix.go_app.features.work_orders.form.sub_line_item.screens.lifo_fifo_valuation_method.LifoFifoWorkOrderSubLineItemFormScreenViewEvent
import com.norletix.go_app.view_models.work_order.form.sub_line_item.screens.lifo_fifo_valuation_method.LifoFifoWorkOrderSubLineItemFormScreenViewModel
import com.norletix.go_app.features.work_orders.form.sub_line_item.screens.lifo_fifo_valuation_method.LifoFifoWorkOrderSubLineItemFormScreenEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

/** Routes LIFO/FIFO screen events to the fragment. */
class LifoFifoEventCollector(
    private val scope: CoroutineScope,
    private val fragment: WorkOrderSubLineItemFormFragment,
    private val model: LifoFifoWorkOrderSubLineItemFormScreenViewModel,
) : FlowCollector<LifoFifoWorkOrderSubLineItemFormScreenViewEvent> {

    /**
     * Runs once per emitted event. It returns when the fragment call returns, without waiting for
     * any picker to finish.
     */
    override suspend fun emit(values: LifoFifoWorkOrderSubLineItemFormScreenViewEvent) {
        when (values) {
            is LifoFifoWorkOrderSubLineItemFormScreenViewEvent.Dismiss -> {
                fragment.dismiss()
            }

            is LifoFifoWorkOrderSubLineItemFormScreenViewEvent.SelectPartLocation -> {
                // The picked location reaches the model as ChangePartLocation only when the
                // fragment runs this callback.
                fragment.selectPartLocation(values.part, values.partLocationDetailId) {
                    model.onEvent(LifoFifoWorkOrderSubLineItemFormScreenEvent.ChangePartLocation(it))
                }
            }

            is LifoFifoWorkOrderSubLineItemFormScreenViewEvent.SelectLinkedService -> {
                // The chosen service task comes back as a ChangeLinkedServiceTask event.
                fragment.selectLinkedService(values.lineItems, values.selectedServiceTask) {
                    model.onEvent(LifoFifoWorkOrderSubLineItemFormScreenEvent.ChangeLinkedServiceTask(it))
                }
            }

            is LifoFifoWorkOrderSubLineItemFormScreenViewEvent.Save -> {
                fragment.setSaveInventorySetResult(values.inventorySet)
            }

            is LifoFifoWorkOrderSubLineItemFormScreenViewEvent.Delete -> {
                fragment.setDeleteInventorySetResult(values.inventorySet)
            }

            is LifoFifoWorkOrderSubLineItemFormScreenViewEvent.DefaultPartLocationSet -> {
                // The fragment's state is updated without sending any event back to the model.
                fragment.partLocationState.value = values.location
            }

            is LifoFifoWorkOrderSubLineItemFormScreenViewEvent.SelectPart -> {
                fragment.selectPart {
                    // A null part from the picker is skipped, so no ChangePart event is sent for
                    // an empty result.
                    it?.let { part -> model.onEvent(LifoFifoWorkOrderSubLineItemFormScreenEvent.ChangePart(part)) }
                }
            }
            else -> Unit
        }
    }
}
