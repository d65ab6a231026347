/*
 * Builds the inbox's medium top app bar, with the inbox title and one settings action that sends
 * Event.NavigateToSettings. The container colour and the scrolled container colour are both the
 * paper fill, so collapsing under the given scroll behaviour changes the bar's height but not its
 * background.
 */
package com.norletix.go.features.notifications.presentation.inbox.home

import androidx.compose.material3.MediumTopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.paging.compose.LazyPagingItems
import com.norletix.go.features.notifications.presentation.inbox.NotificationUiModel
import com.norletix.go.features.notifications.presentation.inbox.home.NotificationsInboxScreenContract.Event
import com.norletix.go.features.notifications.presentation.inbox.home.NotificationsInboxScreenContract.State
import app.theme.ThemeAccessor
import app.compose.wrappers.Material3IconButtonHeapWrapper

/**
 * The caller must also attach scrollBehavior.nestedScrollConnection to the scrolling content, or
 * the bar never collapses.
 */
@Composable
internal fun NotificationsInboxTopBar(
    scrollBehavior: TopAppBarScrollBehavior,
    onEvent: (Event) -> Unit,
    state: State,
    notifications: LazyPagingItems<NotificationUiModel>,
) {
    // Copying the default medium colours replaces only the four listed colours, and every other
    // slot keeps its Material default.
    MediumTopAppBar(
        title = { NotificationsInboxTitle() },
        colors =
            TopAppBarDefaults.mediumTopAppBarColors().copy(
                containerColor = ThemeAccessor.colors.fills.background.default.paper,
                scrolledContainerColor = ThemeAccessor.colors.fills.background.default.paper,
                titleContentColor = ThemeAccessor.colors.text.copy.ink,
                actionIconContentColor = ThemeAccessor.colors.text.copy.ink,
            ),
        scrollBehavior = scrollBehavior,
        actions = {
            Material3IconButtonHeapWrapper(
                onClick = { onEvent(Event.NavigateToSettings) },
                content = { NotificationsInboxSettingsIcon() },
            )
        },
    )
}
