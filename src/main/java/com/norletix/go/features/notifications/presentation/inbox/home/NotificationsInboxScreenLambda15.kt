/*
 * Supplies the view-at-web dialog title in featureHeading, restyled to ink, 24 sp, weight 400 and
 * 32 sp line height.
 */
package com.norletix.go.features.notifications.presentation.inbox.home

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.norletix.go.features.notifications.presentation.inbox.R
import app.theme.ThemeAccessor

/**
 * These overrides match the archive dialog title exactly, so changing the look of one title
 * without the other takes edits in both lambdas.
 */
internal val NotificationsInboxScreenLambda15: @Composable (() -> Unit) = {
    Text(
        text = stringResource(
            R.string.features_notifications_presentation_inbox_view_at_web_dialog_title,
        ),
        style = ThemeAccessor.typography.featureHeading.copy(
            color = ThemeAccessor.colors.text.copy.ink,
            fontSize = 24.sp,
            fontWeight = FontWeight(400),
            lineHeight = 32.sp,
        ),
    )
}
