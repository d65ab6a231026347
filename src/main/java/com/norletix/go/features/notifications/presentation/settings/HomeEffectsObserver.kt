/*
 * Bridges the home view model's effect stream to the settings screen by collecting it with a
 * SettingsHomeEffectCollector built from the host's event callback, navigation controller, context
 * and snackbar state.
 */
package com.norletix.go.features.notifications.presentation.settings

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import androidx.navigation.NavHostController
import com.norletix.go.features.notifications.presentation.settings.home.NotificationsHomeViewModel

class HomeEffectsObserver(
    private val notificationsHomeViewModel: NotificationsHomeViewModel,
    private val onEvent: (NotificationSettingsContract.Event) -> Unit,
    private val navController: NavHostController,
    private val context: Context,
    private val snackbarHostState: SnackbarHostState,
) {
    /**
     * Must run in a coroutine; each effect is handled in full, including any snackbar wait, before
     * the next one is taken.
     */
    suspend fun collectEffects() {
        notificationsHomeViewModel.effect.collect(
            SettingsHomeEffectCollector(
                onEvent,
                navController,
                context,
                snackbarHostState,
            ),
        )
    }
}
