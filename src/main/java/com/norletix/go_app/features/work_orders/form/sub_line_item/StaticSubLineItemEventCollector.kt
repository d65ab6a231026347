/*
 * Maps each static-valuation sub-line-item screen event to a fragment action: closing the form,
 * opening part, part-location or linked-service pickers, or returning save and delete results. The
 * part and part-location picks go through StaticPartListener and StaticPartLocationListener, which
 * receive both the fragment and the view model. Linked-service picks reach the view model alone
 * through StaticLinkedServiceTaskListener.
 */
package com.norletix.go_app.features.work_orders.form.sub_line_item

import com.norletix.go_app.features.work_orders.form.sub_line_item.screens.static_valuation_method.StaticWorkOrderSubLineItemFormScreenViewEvent
import com.norletix.go_app.view_models.work_order.form.sub_line_item.screens.static_valuation_method.StaticWorkOrderSubLineItemFormViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class StaticSubLineItemEventCollector<T: StaticWorkOrderSubLineItemFormScreenViewEvent>(
    private val scope: CoroutineScope,
    private val fragment: WorkOrderSubLineItemFormFragment,
    private val viewModel: StaticWorkOrderSubLineItemFormViewModel,
): FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Any event subtype not matched below reaches else and is ignored.
        when(value) {
            is StaticWorkOrderSubLineItemFormScreenViewEvent.Dismiss -> {
                fragment.dismiss()
            }
            is StaticWorkOrderSubLineItemFormScreenViewEvent.SelectPartLocation -> {
                // The part and the current partLocationDetailId come from the event, so the picker
                // opens with the state the view model had when it emitted the event.
                fragment.selectPartLocation(
                    part = value.part,
                    partLocationDetailId = value.partLocationDetailId,
                    onSelection = StaticPartLocationListener(fragment, viewModel),
                )
            }
            is StaticWorkOrderSubLineItemFormScreenViewEvent.SelectLinkedService -> {
                fragment.selectLinkedService(
                    lineItems = value.lineItems,
                    selectedServiceTask = value.selectedServiceTask,
                    onSelection = StaticLinkedServiceTaskListener(viewModel),
                )
            }
            is StaticWorkOrderSubLineItemFormScreenViewEvent.SelectPart -> {
                // selectPart's callback may deliver null. Only a non-null part is passed on, by
                // invoking the StaticPartListener as a function with it; null leaves the form
                // unchanged here.
                fragment.selectPart { part ->
                    part?.let(StaticPartListener(fragment, viewModel))
                }
            }
            is StaticWorkOrderSubLineItemFormScreenViewEvent.Save -> {
                // Save pairs the edited item with the view model's originalWorkOrderSubLineItem,
                // while delete takes both items from the event.
                fragment.setSaveSubLineItemResult(
                    value.subLineItem,
                    viewModel.originalWorkOrderSubLineItem,
                )
            }
            is StaticWorkOrderSubLineItemFormScreenViewEvent.Delete -> {
                fragment.setDeleteSubLineItemResult(
                    value.subLineItem,
                    value.originalSubLineItem,
                )
            }
            else -> Unit
        }
    }
}
