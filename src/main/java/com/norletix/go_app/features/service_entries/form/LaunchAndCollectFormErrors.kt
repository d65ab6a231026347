/*
 * Runs the form-error collection whenever the lifecycle is at least minActiveState, cancelling it
 * below that state and restarting it on return.
 */
package com.norletix.go_app.features.service_entries.form

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.norletix.go_app.globals.FormValidationError
import kotlinx.coroutines.flow.Flow

public suspend fun LifecycleOwner.launchAndCollectFormErrors(minActiveState: Lifecycle.State, flow: Flow<Map<*, List<FormValidationError>>>, fragment: ServiceEntryFormFragment) {
    repeatOnLifecycle(minActiveState, {
        collectFormErrors(flow, fragment)
    })
}
