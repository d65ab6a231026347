/*
 * Supplies the inbox title text, read from a string resource and styled with the theme heading.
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
 * The heading style is copied with Normal weight and a 32 sp line height, so only those two fields
 * differ from the theme heading.
 */
internal val NotificationsInboxScreenLambda1: @Composable () -> Unit = {
    Text(
        text = stringResource(R.string.features_notifications_presentation_inbox_title),
        style = ThemeAccessor.typography.heading.copy(
            fontWeight = FontWeight.Normal,
            lineHeight = 32.sp,
        ),
    )
}
