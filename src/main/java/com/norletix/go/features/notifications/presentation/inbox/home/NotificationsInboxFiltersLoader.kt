package com.norletix.go.features.notifications.presentation.inbox.home

import ui.chip.FLChipOption as ChipOption
import com.norletix.go.features.notifications.presentation.inbox.home.NotificationsInboxScreenContract.Event
import com.norletix.go.features.notifications.presentation.inbox.home.NotificationsInboxScreenContract.State

// Loads the given filters only while the state has none yet.
internal fun loadFilters(
    state: State,
    onEvent: (Event) -> Unit,
    filters: Map<String, ChipOption>
) {
    // toMutableMap hands the event a new map, so later edits to the caller's map do not reach it.
    if (state.filters.isEmpty()) {
        onEvent(
            Event.LoadFilters(
                filters.toMutableMap(),
            ),
        )
    }
}
