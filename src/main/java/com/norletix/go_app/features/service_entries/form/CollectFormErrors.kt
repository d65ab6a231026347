/*
 * Suspends collecting the error-map flow, handing each emitted map to a FormErrorsCollector for
 * the given fragment.
 */
package com.norletix.go_app.features.service_entries.form

import com.norletix.go_app.globals.FormValidationError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

public suspend fun CoroutineScope.collectFormErrors(flow: Flow<Map<*, List<FormValidationError>>>, fragment: ServiceEntryFormFragment) {
    flow.collect(FormErrorsCollector(this, fragment))
}
