/*
 * Collects a flow of labor sub-line-item screen events by handing every emitted event to a
 * LaborSubLineItemEventCollector built from this object's fragment and view model plus the
 * caller's scope.
 */
package com.norletix.go_app.features.work_orders.form.sub_line_item

import com.norletix.go_app.features.work_orders.form.sub_line_item.screens.labor.LaborWorkOrderSubLineItemFormScreenViewEvent
import com.norletix.go_app.view_models.work_order.form.sub_line_item.screens.labor.LaborWorkOrderSubLineItemFormViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class LaborSubLineItemEventCollectingLambda<T: LaborWorkOrderSubLineItemFormScreenViewEvent>(
    private val flow: Flow<T>,
    private val fragment: WorkOrderSubLineItemFormFragment,
    private val viewModel: LaborWorkOrderSubLineItemFormViewModel,
) {
    suspend fun invoke(scope: CoroutineScope) {
        // collect suspends until the flow completes or the calling coroutine is cancelled, so
        // invoke returns only then.
        flow.collect(
            LaborSubLineItemEventCollector(
                scope = scope,
                fragment = fragment,
                viewModel = viewModel,
            )
        )
    }
}
