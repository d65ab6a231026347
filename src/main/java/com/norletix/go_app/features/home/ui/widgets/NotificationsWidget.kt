/*
 * Draws the home screen's notifications as a padded, rounded-corner column, with one full-width
 * NotificationItem per entry in its state, in list order. The widget holds no logic of its own,
 * and everything it shows comes from the NotificationsWidgetState passed in.
 */
package com.norletix.go_app.features.home.ui.widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

import com.norletix.go.features.notifications.presentation.inbox.home.NotificationItem
import com.fullstory.compose.fsUnmask

import app.theme.Spacing2

class NotificationsWidget(
    override val state: NotificationsWidgetState,
) : Widget {

    @Composable
    override fun Composable() {
        // Clipping comes after padding, so the rounded corners trim the area inside the horizontal
        // inset rather than the full width.
        Column(
            modifier = Modifier
                .padding(horizontal = Spacing2.sixteen)
                .clip(RoundedCornerShape(8.dp))
                .fsUnmask(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // An empty list leaves the inner column blank, while the padded outer column still
                // stays in the layout.
                for (notification in state.notifications) {
                    NotificationItem(
                        notification = notification,
                        modifier = Modifier.fillMaxWidth(),
                        onEvent = {}
                    )
                }
            }
        }
    }
}
