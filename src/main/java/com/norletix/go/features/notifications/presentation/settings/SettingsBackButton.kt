/*
 * Builds the top-bar back button for notification settings, choosing per screen whether back
 * leaves the settings flow or steps up the navigation stack.
 */
package com.norletix.go.features.notifications.presentation.settings

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavHostController
import app.compose.wrappers.Material3IconButtonHeapWrapper

class SettingsBackButton(
    private val settingsState: NotificationSettingsContract.State,
    private val onBackPressed: () -> Unit,
    private val navController: NavHostController,
) {

    @Composable
    operator fun invoke() {
        // Keyed on all three inputs so the click lambda reads the current screen; HOME calls the
        // host's onBackPressed, and any other screen calls navigateUp.
        val onClick: () -> Unit = remember(settingsState, onBackPressed, navController) {
            {
                when (settingsState.screen) {
                    NotificationSettingsContract.Screen.HOME -> onBackPressed()
                    else -> navController.navigateUp()
                }
            }
        }

        Material3IconButtonHeapWrapper(
            onClick = onClick,
        ) {
            NotificationsSettingsNavigationIcons.Back.Render()
        }
    }
}
