/*
 * Supplies the archive dialog's message text in the copy style, recolored to ink.
 */
package com.norletix.go.features.notifications.presentation.inbox.home

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.norletix.go.features.notifications.presentation.inbox.R
import app.theme.ThemeAccessor

/**
 * Shares the ink color with the archive dialog title, but uses the copy style instead of
 * featureHeading.
 */
internal val NotificationsInboxScreenLambda13: @Composable (() -> Unit) = {
    Text(
        text = stringResource(
            R.string.features_notifications_presentation_inbox_archive_dialog_message,
        ),
        style = ThemeAccessor.typography.copy
            .copy(color = ThemeAccessor.colors.text.copy.ink),
    )
}
