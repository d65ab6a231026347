/*
 * Logs a failed filter save as a Timber error, with the throwable appended.
 */
package com.norletix.go_app.features.issues.view.list

import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

fun FlowCollector<Unit>.onSaveFiltersError(e: Throwable) {
    Timber.e("Unable to save filters" + e);
}
