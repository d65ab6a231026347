/*
 * Shows snackbar messages for settings effects: each ShowSnackBarMessage is resolved to text with
 * the context, wrapped in Message, and shown through the shared SnackbarHostState.
 */
package com.norletix.go.features.notifications.presentation.settings

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import com.norletix.go.common.ui.views.Message
import kotlinx.coroutines.flow.FlowCollector

class NotificationsSnackbarCollector(
    private val context: Context,
    private val snackbarHostState: SnackbarHostState,
) : FlowCollector<NotificationSettingsContract.Effect> {
    override suspend fun emit(effect: NotificationSettingsContract.Effect) {
        when (effect) {
            is NotificationSettingsContract.Effect.ShowSnackBarMessage -> {
                // The Message supplies the action label and duration, so those snackbar settings
                // come from it rather than being fixed here.
                val snackbar = Message(effect.message.asString(context))

                // showSnackbar suspends until the snackbar closes, so later effects wait in line;
                // only a tapped action runs performAction.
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
