/*
 * Draws the settings screen title from the state, using the theme's heading style recoloured with
 * the theme's ink color and set to 22 sp type on a 28 sp line height.
 */
package com.norletix.go.features.notifications.presentation.settings

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import app.theme.ThemeAccessor

class SettingsTitleSlot(private val settingsState: NotificationSettingsContract.State) {
    @Composable
    operator fun invoke() {
        Text(
            text = settingsState.title.asString(),
            style = ThemeAccessor.typography.heading.copy(
                color = ThemeAccessor.colors.text.copy.ink,
                fontSize = 22.sp,
                lineHeight = 28.sp,
            ),
        )
    }
}
