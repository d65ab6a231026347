/*
 * Ties static-valuation event collection to a lifecycle: each time owner reaches at least
 * minActiveState, a new StaticSubLineItemEventCollectingLambda starts collecting the flow. That
 * collection is cancelled when the state falls below the threshold and begins again when it rises
 * back.
 */
package com.norletix.go_app.features.work_orders.form.sub_line_item

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.norletix.go_app.features.work_orders.form.sub_line_item.screens.static_valuation_method.StaticWorkOrderSubLineItemFormScreenViewEvent
import com.norletix.go_app.view_models.work_order.form.sub_line_item.screens.static_valuation_method.StaticWorkOrderSubLineItemFormViewModel
import kotlinx.coroutines.flow.Flow

class StaticSubLineItemLifecycleCollectLambda<T: StaticWorkOrderSubLineItemFormScreenViewEvent>(
    private val owner: LifecycleOwner,
    private val minActiveState: Lifecycle.State,
    private val flow: Flow<T>,
    private val fragment: WorkOrderSubLineItemFormFragment,
    private val viewModel: StaticWorkOrderSubLineItemFormViewModel,
) {
    suspend operator fun invoke() {
        // repeatOnLifecycle suspends until the owner is destroyed, so invoke does not return
        // before then; this is the block's scope, which is cancelled on every drop below
        // minActiveState.
        owner.repeatOnLifecycle(minActiveState) {
            StaticSubLineItemEventCollectingLambda(
                flow = flow,
                fragment = fragment,
                viewModel = viewModel,
            ).invoke(this)
        }
    }
}
