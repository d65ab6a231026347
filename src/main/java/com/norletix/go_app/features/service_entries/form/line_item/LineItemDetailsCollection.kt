package com.norletix.go_app.features.service_entries.form.line_item

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.norletix.go_app.globals.FormValidationError
import kotlinx.coroutines.flow.Flow

// Collects validation errors while the owner is at least in the given lifecycle state.
internal suspend fun ServiceEntryLineItemDetailsFormFragment.collectLineItemDetails(
    owner: LifecycleOwner,
    scope: Lifecycle.State,
    flow: Flow<List<FormValidationError>>
) {
    // Collection stops when the owner falls below the state and restarts with a fresh collector
    // each time the state is reached again.
    owner.repeatOnLifecycle(scope) {
        val errorCollector = LineItemDetailsErrorCollector(
            this,
            this@collectLineItemDetails
        )
        flow.collect(errorCollector)
    }
}
