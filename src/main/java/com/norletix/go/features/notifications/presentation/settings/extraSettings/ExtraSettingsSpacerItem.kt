/*
 * Adds a fixed 24-unit vertical gap as its own lazy-list row, used to separate groups of rows in
 * the settings list.
 */
package com.norletix.go.features.notifications.presentation.settings.extraSettings

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.Spacing2

@Composable
fun LazyItemScope.ExtraSettingsSpacerItem() {
    Spacer(modifier = Modifier.height(Spacing2.twentyFour))
}
