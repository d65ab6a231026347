/*
 * Turns home-screen effects into settings actions: toggles are re-sent as settings events through
 * onEvent, category picks navigate to that category's route, and messages are shown as snackbars.
 * Effects are handled one at a time, in the order they are emitted.
 */
package com.norletix.go.features.notifications.presentation.settings

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.navigation.NavHostController
import com.norletix.go.common.ui.views.Message
import com.norletix.go.features.notifications.presentation.settings.home.NotificationsHomeContract
import kotlinx.coroutines.flow.FlowCollector

class SettingsHomeEffectCollector(
    private val onEvent: (NotificationSettingsContract.Event) -> Unit,
    private val navController: NavHostController,
    private val context: Context,
    private val snackbarHostState: SnackbarHostState,
) : FlowCollector<NotificationsHomeContract.Effect> {
    override suspend fun emit(effect: NotificationsHomeContract.Effect) {
        // The key and checked flag are copied as-is into the settings event, so the parent handles
        // the change; NavigateToCategory passes its key to settingsRoute to build the destination.
        when (effect) {
            is NotificationsHomeContract.Effect.ChangeNotificationsSettings -> onEvent(
                NotificationSettingsContract.Event.ChangeNotificationsSettings(
                    effect.key,
                    effect.isChecked,
                ),
            )

            is NotificationsHomeContract.Effect.NavigateToCategory -> navController.navigate(NotificationsSettingsRoutes.settingsRoute(effect.key))

            is NotificationsHomeContract.Effect.ShowSnackBarMessage -> {
                val snackbar = Message(effect.message.asString(context))

                // Same snackbar flow as NotificationsSnackbarCollector: emit stays suspended until
                // the snackbar closes, and only ActionPerformed runs the Message's action.
                when (
                    snackbarHostState.showSnackbar(
                        message = snackbar.visuals.message,
                        actionLabel = snackbar.visuals.actionLabel,
                        withDismissAction = false,
                        duration = snackbar.visuals.duration,
                    )
                ) {
                    SnackbarResult.ActionPerformed -> snackbar.performAction()
                    SnackbarResult.Dismissed -> Unit
                }
            }
        }
    }
}
