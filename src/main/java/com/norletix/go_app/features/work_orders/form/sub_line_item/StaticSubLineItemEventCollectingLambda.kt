/*
 * Collects a flow of static-valuation sub-line-item screen events by passing every emitted event
 * to a StaticSubLineItemEventCollector built from this object's fragment and view model and the
 * caller's scope.
 */
package com.norletix.go_app.features.work_orders.form.sub_line_item

import com.norletix.go_app.features.work_orders.form.sub_line_item.screens.static_valuation_method.StaticWorkOrderSubLineItemFormScreenViewEvent
import com.norletix.go_app.view_models.work_order.form.sub_line_item.screens.static_valuation_method.StaticWorkOrderSubLineItemFormViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class StaticSubLineItemEventCollectingLambda<T: StaticWorkOrderSubLineItemFormScreenViewEvent>(
    private val flow: Flow<T>,
    private val fragment: WorkOrderSubLineItemFormFragment,
    private val viewModel: StaticWorkOrderSubLineItemFormViewModel,
) {
    suspend fun invoke(scope: CoroutineScope) {
        // collect suspends until the flow completes or the calling coroutine is cancelled, so
        // invoke returns only then.
        flow.collect(
            StaticSubLineItemEventCollector(
                scope = scope,
                fragment = fragment,
                viewModel = viewModel,
            )
        )
    }
}
