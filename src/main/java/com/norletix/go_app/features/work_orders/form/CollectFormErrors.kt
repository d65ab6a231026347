/*
 * Feeds each flow emission to a new WorkOrderFormErrorCollector for the fragment, suspending until
 * collection ends.
 */
package com.norletix.go_app.features.work_orders.form

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

suspend fun CoroutineScope.collectFormErrors(
    fragment: WorkOrderFormFragment,
    flow: Flow<Any?>,
) {
    flow.collect(WorkOrderFormErrorCollector(this, fragment))
}
