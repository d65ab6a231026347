/*
 * Draws the confirm label for a row-scoped slot, using the copy text style recolored to the
 * primary link-button color.
 */
package com.norletix.go.features.notifications.presentation.inbox.home

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.norletix.go.features.notifications.presentation.inbox.R
import app.theme.ThemeAccessor

/**
 * Nothing from RowScope is used; the receiver only makes the lambda fit a Row content parameter.
 */
internal val NotificationsInboxScreenLambda10: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.features_notifications_presentation_inbox_confirm),
        style = ThemeAccessor.typography.copy
            .copy(color = ThemeAccessor.colors.text.button.link.primary),
    )
}
