/*
 * Narrows EventState so implementations expose PartSetsState through a StateFlow and take
 * PartSetsEvent values through onEvent.
 */
package com.norletix.go_app.features.parts.sets.quantity

import com.norletix.go_app.core.functional.EventState

import kotlinx.coroutines.flow.StateFlow

interface IPartSetsQuantityViewModel : EventState<StateFlow<PartSetsState>, PartSetsEvent> {
    override val state: StateFlow<PartSetsState>
    override fun onEvent(event: PartSetsEvent)
}
