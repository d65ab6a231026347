/*
 * Draws the clear-all label for a row-scoped slot in the metaMediumAlt style, recolored to the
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
 * It differs from the confirm and OK labels only in using metaMediumAlt instead of the copy style.
 */
internal val NotificationsInboxScreenLambda9: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.features_notifications_presentation_inbox_clear_all),
        style = ThemeAccessor.typography.metaMediumAlt
            .copy(color = ThemeAccessor.colors.text.button.link.primary),
    )
}
