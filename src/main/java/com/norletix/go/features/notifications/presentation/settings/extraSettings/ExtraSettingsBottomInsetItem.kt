/*
 * Adds a lazy-list row as tall as the bottom system-bar inset, so the last settings row can scroll
 * clear of the system bars.
 */
package com.norletix.go.features.notifications.presentation.settings.extraSettings

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun LazyItemScope.ExtraSettingsBottomInsetItem() {
    // The height follows the current inset, so it is zero when there is no bottom system bar.
    Spacer(
        modifier = Modifier.windowInsetsBottomHeight(
            WindowInsets.systemBars
        )
    )
}
