/*
 * Draws the grip bar icon with Spacing2.eight vertical padding and the theme's light gray tint.
 */
package com.norletix.go.features.notifications.presentation.inbox.home

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.norletix.go.features.notifications.presentation.inbox.R
import app.theme.Spacing2
import app.theme.ThemeAccessor

/**
 * The content description is null, so accessibility services skip the icon as decorative; only top
 * and bottom padding are set, leaving the width to the drawable.
 */
internal val NotificationsInboxScreenLambda5: @Composable () -> Unit = {
    Icon(
        painter = painterResource(R.drawable.grip_bar),
        modifier = Modifier.padding(vertical = Spacing2.eight),
        tint = ThemeAccessor.colors.roles.lightGray,
        contentDescription = null,
    )
}
