/*
 * Holds one composable that draws the horizontal "more" icon, padded by Spacing2.four on every
 * side and tinted with the theme's pencilOnPaper icon color.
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
 * The content description is a fixed English string, not a string resource, so it is not
 * localized.
 */
internal val NotificationItemLambda1: @Composable (() -> Unit) = {
    Icon(
        painter = painterResource(R.drawable.more_horiz),
        contentDescription = "More",
        modifier = Modifier.padding(Spacing2.four),
        tint = ThemeAccessor.colors.icon.pencilOnPaper,
    )
}
