/*
 * Wraps the inbox bottom-sheet content, passing state, the event callback and the sheet state
 * straight through. A dismiss is turned into Event.ShowHideBottomSheet(false), so the sheet's
 * visibility is driven by events, not closed here.
 */
package com.norletix.go.features.notifications.presentation.inbox.home

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import com.norletix.go.features.notifications.presentation.inbox.home.NotificationsInboxScreenContract.Event
import com.norletix.go.features.notifications.presentation.inbox.home.NotificationsInboxScreenContract.State

@Composable
internal fun ColumnScope.NotificationInboxSheet(
    state: State,
    onEvent: (Event) -> Unit,
    sheetState: SheetState,
) {
    // Dismissal only sends the event, so whatever handles ShowHideBottomSheet decides when the
    // sheet actually goes away.
    NotificationInboxBottomSheetContent(
        state = state,
        onEvent = onEvent,
        sheetState = sheetState,
        onDismiss = {
            onEvent(Event.ShowHideBottomSheet(false))
        },
    )
}
