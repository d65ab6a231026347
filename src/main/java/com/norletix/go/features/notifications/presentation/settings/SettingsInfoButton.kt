/*
 * Draws the info button in the settings top bar, shown only on the HOME screen, where a tap asks
 * the host to open the info dialog.
 */
package com.norletix.go.features.notifications.presentation.settings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.wrappers.Material3IconButtonHeapWrapper

class SettingsInfoButton(
    private val settingsState: NotificationSettingsContract.State,
    private val onEvent: (NotificationSettingsContract.Event) -> Unit,
) {
    /**
     * Declared on RowScope so it can only be called inside a row, such as the top bar's actions;
     * on any screen other than HOME it draws nothing.
     */
    @Composable
    operator fun RowScope.invoke() {
        when (settingsState.screen) {
            NotificationSettingsContract.Screen.HOME -> {
                val modifier = Modifier.size(48.dp)
                // Keyed on onEvent alone, since the lambda reads nothing else.
                val onClick = remember(onEvent) {
                    {
                        onEvent(NotificationSettingsContract.Event.ShowInfoDialog(true))
                    }
                }
                Material3IconButtonHeapWrapper(
                    onClick = onClick,
                    modifier = modifier,
                ) {
                    NotificationsSettingsNavigationIcons.Info.Render()
                }
            }

            else -> {
                // No info button on other screens
            }
        }
    }
}
