/*
 * Logs any throwable from the add-to-work-order tap flow as a Timber warning and emits no value to
 * the collector.
 */
package com.norletix.go_app.features.service_reminders.detail

import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

private class AddToWorkOrderTappedErrorHandler {
    suspend operator fun invoke(collector: FlowCollector<Unit>, throwable: Throwable) {
        Timber.w(throwable, "Error occurred in onAddToWorkOrderTapped()")
    }
}
