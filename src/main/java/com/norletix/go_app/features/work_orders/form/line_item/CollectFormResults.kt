/*
 * Routes each form result emission to a SaveFormResultCollector bound to this fragment.
 */
package com.norletix.go_app.features.work_orders.form.line_item

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

internal suspend fun WorkOrderLineItemDetailsFormFragment.collectFormResults(
    scope: CoroutineScope,
    formResultFlow: Flow<Unit>
) {
    // Suspends until the flow ends or is cancelled.
    formResultFlow.collect(SaveFormResultCollector(scope, this))
}
