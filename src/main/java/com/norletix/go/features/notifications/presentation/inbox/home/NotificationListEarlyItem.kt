/*
 * Renders one row of the early notifications list by index, as a full-width NotificationItem, or
 * as nothing while that slot is null.
 */
package com.norletix.go.features.notifications.presentation.inbox.home

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.paging.compose.LazyPagingItems
import com.norletix.go.features.notifications.presentation.inbox.NotificationUiModel
import com.norletix.go.features.notifications.presentation.inbox.home.NotificationsInboxScreenContract.Event

@Composable
fun LazyItemScope.NotificationListEarlyItem(
    index: Int,
    earlyNotifications: LazyPagingItems<NotificationUiModel>,
    onEvent: (Event) -> Unit,
) {
    // Indexing LazyPagingItems returns null for an item not loaded yet, and the read also tells
    // paging which position is on screen.
    val earlyNotification = earlyNotifications[index]

    // A null slot renders nothing, so the row stays empty until its page arrives and the list
    // recomposes.
    earlyNotification?.let {
        NotificationItem(
            notification = it,
            modifier = Modifier.fillMaxWidth(),
            onEvent = onEvent
        )
    }
}
