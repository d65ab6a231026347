/*
 * Contract the screen observes: a read-only flow of PartWarrantyScreenState plus one onEvent entry
 * point for all events.
 */
package com.norletix.go_app.features.partWarrantyOpportunity.ui.partWarrantyScreen

import com.norletix.go_app.core.functional.EventState
import kotlinx.coroutines.flow.StateFlow

interface PartWarrantyScreenViewModel : EventState<StateFlow<PartWarrantyScreenState>, PartWarrantyScreenEvent> {
    override val state: StateFlow<PartWarrantyScreenState>

    override fun onEvent(event: PartWarrantyScreenEvent)
}
