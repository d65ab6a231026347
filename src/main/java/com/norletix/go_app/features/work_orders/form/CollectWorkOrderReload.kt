/*
 * Feeds each flow emission to a new WorkOrderReloadCollector for the fragment, suspending until
 * collection ends.
 */
package com.norletix.go_app.features.work_orders.form

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

suspend fun CoroutineScope.collectWorkOrderReload(
    fragment: WorkOrderFormFragment,
    flow: Flow<Any?>,
) {
    flow.collect(WorkOrderReloadCollector(this, fragment))
}
