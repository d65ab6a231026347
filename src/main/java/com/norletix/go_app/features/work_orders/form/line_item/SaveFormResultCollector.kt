/*
 * On each emission, publishes the view model's current line item as a SaveWorkOrderLineItem
 * fragment result under REQUEST_EDIT_LINE_ITEM, then calls dismiss on the fragment. The emitted
 * value itself is ignored; only the view model's state is sent.
 */
package com.norletix.go_app.features.work_orders.form.line_item

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.norletix.go_app.models.work_order_line_item.WorkOrderLineItem
import com.norletix.go_app.view_models.work_order.form.line_item.WorkOrderLineItemDetailsFormViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class SaveFormResultCollector<T>(
    private val scope: CoroutineScope,
    private val fragment: WorkOrderLineItemDetailsFormFragment
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // changedItemFrom carries the original item only when its itemId differs from the current
        // one: original id 5 with current id 7 sends the original, while equal ids send null.
        // Subtasks come from the current item.
        fragment.setFragmentResult(
            WorkOrderLineItemDetailsFormFragment.REQUEST_EDIT_LINE_ITEM, bundleOf(
                WorkOrderLineItemDetailsFormFragment.RESULT_FORM_RESULT to WorkOrderLineItemDetailsFormFragment.FormResult.SaveWorkOrderLineItem(
                    workOrderLineItem = fragment.workOrderLineItemDetailsFormViewModel.workOrderLineItem(),
                    changedItemFrom = fragment.workOrderLineItemDetailsFormViewModel.originalWorkOrderLineItem()
                        .takeUnless { workOrderLineItem ->
                            fragment.workOrderLineItemDetailsFormViewModel.workOrderLineItem().itemId == workOrderLineItem.itemId
                        },
                    subtaskLineItems = fragment.workOrderLineItemDetailsFormViewModel.workOrderLineItem().subtasks
                )
            )
        )
        fragment.dismiss()
    }
}
