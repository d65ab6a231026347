/*
 * Draws the OK label for a row-scoped slot using the copy style in the primary link-button color,
 * the same styling as the confirm label.
 */
package com.norletix.go.features.notifications.presentation.inbox.home

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.norletix.go.features.notifications.presentation.inbox.R
import app.theme.ThemeAccessor

/**
 * Only the string resource differs from the confirm label's lambda.
 */
internal val NotificationsInboxScreenLambda14: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.features_notifications_presentation_inbox_ok),
        style = ThemeAccessor.typography.copy
            .copy(color = ThemeAccessor.colors.text.button.link.primary),
    )
}
