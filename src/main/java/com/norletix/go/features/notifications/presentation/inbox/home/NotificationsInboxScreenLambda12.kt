/*
 * Supplies the archive dialog title, built from the featureHeading style recolored to ink.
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
 * Size 24 sp, weight 400 and line height 32 sp are all overridden, so theme changes to
 * featureHeading's size or weight do not reach this title.
 */
internal val NotificationsInboxScreenLambda12: @Composable (() -> Unit) = {
    Text(
        text = stringResource(
            R.string.features_notifications_presentation_inbox_archive_dialog_title,
        ),
        style = ThemeAccessor.typography.featureHeading.copy(
            color = ThemeAccessor.colors.text.copy.ink,
            fontSize = 24.sp,
            fontWeight = FontWeight(400),
            lineHeight = 32.sp,
        ),
    )
}
