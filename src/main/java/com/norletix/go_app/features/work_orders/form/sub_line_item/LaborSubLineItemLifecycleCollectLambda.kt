/*
 * Ties labor event collection to a lifecycle: while owner is at least in minActiveState, a new
 * LaborSubLineItemEventCollectingLambda collects the flow. Collection is cancelled when the state
 * drops below that level and started again from scratch when it comes back.
 */
package com.norletix.go_app.features.work_orders.form.sub_line_item

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.norletix.go_app.features.work_orders.form.sub_line_item.screens.labor.LaborWorkOrderSubLineItemFormScreenViewEvent
import com.norletix.go_app.view_models.work_order.form.sub_line_item.screens.labor.LaborWorkOrderSubLineItemFormViewModel
import kotlinx.coroutines.flow.Flow

class LaborSubLineItemLifecycleCollectLambda<T: LaborWorkOrderSubLineItemFormScreenViewEvent>(
    private val owner: LifecycleOwner,
    private val minActiveState: Lifecycle.State,
    private val flow: Flow<T>,
    private val fragment: WorkOrderSubLineItemFormFragment,
    private val viewModel: LaborWorkOrderSubLineItemFormViewModel,
) {
    suspend operator fun invoke() {
        // repeatOnLifecycle suspends until the owner is destroyed, so invoke does not return
        // before then; this is the block's own scope, which is cancelled on each drop below
        // minActiveState.
        owner.repeatOnLifecycle(minActiveState) {
            LaborSubLineItemEventCollectingLambda(
                flow = flow,
                fragment = fragment,
                viewModel = viewModel,
            ).invoke(this)
        }
    }
}
