/*
 * Adds a lazy list item that is an empty spacer as tall as the bottom system-bar inset.
 */
package com.norletix.go.features.notifications.presentation.inbox.home

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * This keeps the last real item scrollable above the system bars; where there is no bottom inset,
 * the spacer has zero height.
 */
internal val NotificationsInboxScreenLambda8: @Composable LazyItemScope.() -> Unit = {
    Spacer(Modifier.windowInsetsBottomHeight(WindowInsets.systemBars))
}
