/*
 * Adds a fixed vertical gap of Spacing2.sixteen between lazy-list rows, with no window inset
 * handling, unlike the bottom-inset spacer item.
 */
package com.norletix.go.features.notifications.presentation.settings.categories

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.Spacing2

@Composable
private fun LazyItemScope.SpacerItem() {
    Spacer(Modifier.height(Spacing2.sixteen))
}
