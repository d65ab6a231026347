/*
 * Draws the header row of the category filter, with a title on the left and a clear-all button on
 * the right, pushed apart by SpaceBetween. The button does no clearing itself; it only sends a
 * ClearAllCategories event to the caller's onEvent handler, which decides what clearing means.
 */
package com.norletix.go.features.notifications.presentation.inbox.home

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.norletix.go.features.notifications.presentation.inbox.R
import app.theme.Spacing2
import app.theme.ThemeAccessor

@Composable
private fun LazyItemScope.NotificationInboxStickyHeader(
    onEvent: (NotificationsInboxScreenContract.Event) -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = ThemeAccessor.colors.fills.background.default.paper)
            .padding(horizontal = Spacing2.sixteen, vertical = 0.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = stringResource(id = R.string.features_notifications_presentation_inbox_filter_categories),
            style = ThemeAccessor.typography.featureHeading.copy(color = ThemeAccessor.colors.text.copy.ink),
        )

        TextButton(
            onClick = {
                onEvent(NotificationsInboxScreenContract.Event.ClearAllCategories)
            },
            content = {
                Text(text = stringResource(id = R.string.features_notifications_presentation_inbox_clear_all))
            },
            enabled = true,
        )
    }
}
