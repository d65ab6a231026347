/*
 * Supplies the view-at-web dialog message in the copy style recolored to ink.
 */
package com.norletix.go.features.notifications.presentation.inbox.home

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.norletix.go.features.notifications.presentation.inbox.R
import app.theme.ThemeAccessor

/**
 * Its styling is identical to the archive dialog message; only the string resource differs.
 */
internal val NotificationsInboxScreenLambda16: @Composable (() -> Unit) = {
    Text(
        text = stringResource(
            R.string.features_notifications_presentation_inbox_view_at_web_dialog_message,
        ),
        style = ThemeAccessor.typography.copy
            .copy(color = ThemeAccessor.colors.text.copy.ink),
    )
}
