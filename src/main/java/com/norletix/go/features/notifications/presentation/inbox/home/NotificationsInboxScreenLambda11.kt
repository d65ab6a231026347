/*
 * Draws the cancel label for a row-scoped slot in the copy style, tinted pencilOnPaper rather than
 * the link color that the confirm label uses.
 */
package com.norletix.go.features.notifications.presentation.inbox.home

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.norletix.go.features.notifications.presentation.inbox.R
import app.theme.ThemeAccessor

/**
 * As with the confirm label, the RowScope receiver only fixes the lambda's type.
 */
internal val NotificationsInboxScreenLambda11: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.features_notifications_presentation_inbox_cancel),
        style = ThemeAccessor.typography.copy
            .copy(color = ThemeAccessor.colors.text.copy.pencilOnPaper),
    )
}
