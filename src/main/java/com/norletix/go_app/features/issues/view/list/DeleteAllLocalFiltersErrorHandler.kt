/*
 * Logs a failed filter deletion and emits nothing, so the flow ends without a value.
 */
package com.norletix.go_app.features.issues.view.list

import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

suspend fun FlowCollector<Unit>.handleDeleteAllLocalFiltersError(error: Throwable) {
    Timber.e("Unable to delete filters" + error)
}
