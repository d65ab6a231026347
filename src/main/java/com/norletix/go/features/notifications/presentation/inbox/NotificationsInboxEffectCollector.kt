/*
 * Turns each one-off effect from the notifications inbox view model into a UI action: a navigation
 * through the caller's callback or the NavHostController, or a snackbar shown on the shared
 * SnackbarHostState. The class is passed to Flow.collect, so emit runs once per effect in arrival
 * order. Because showSnackbar suspends until the snackbar leaves the screen, the next effect waits
 * until the current snackbar is dismissed or its action is tapped. The archive/restore case sends
 * an undo event back to the same view model.
 */
package com.norletix.go.features.notifications.presentation.inbox

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import app.deeplink.DeepLinkRoute
import com.norletix.go.common.ui.views.Message
import com.norletix.go.features.notifications.presentation.inbox.home.NotificationsInboxScreenContract.Effect
import com.norletix.go.features.notifications.presentation.inbox.home.NotificationsInboxScreenContract.Event
import com.norletix.go.features.notifications.presentation.inbox.home.NotificationsInboxScreenViewModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * The view model is held only so that the undo action can send an event back to it.
 */
internal class NotificationsInboxEffectCollector(
    private val navigateToNotificationDetails: (NavController, DeepLinkRoute) -> Unit,
    private val navController: NavHostController,
    private val context: Context,
    private val undoSnackBarActionText: String,
    private val snackbarHostState: SnackbarHostState,
    private val model: NotificationsInboxScreenViewModel,
) : FlowCollector<Effect> {

    override suspend fun emit(value: Effect) {
        // The settings route must match the one registered in the NavHost, or navigate throws for
        // an unknown destination.
        when (value) {
            is Effect.NavigateToNotificationDetails ->
                navigateToNotificationDetails(navController, value.route)

            is Effect.NavigateToSettings -> navController.navigate("notifications_inbox/settings")

            is Effect.ShowSnackBarMessage -> {
                // Only the message text is set here, resolved against the Context at display time;
                // the label and duration come from Message's visuals.
                val message = Message(message = value.message.asString(context))
                val result = snackbarHostState.showSnackbar(
                    message = message.visuals.message,
                    actionLabel = message.visuals.actionLabel,
                    duration = message.visuals.duration,
                )
                when (result) {
                    SnackbarResult.Dismissed -> Unit
                    SnackbarResult.ActionPerformed -> message.performAction()
                }
            }

            is Effect.ShowNotificationArchiveRestoreMessage -> {
                // Tapping the undo label runs this lambda, which sends the captured notification
                // back as an undo event; a dismissal sends nothing.
                val message = Message(
                    message = value.message.asString(context),
                    actionLabel = undoSnackBarActionText,
                    action = {
                        model.onEvent(
                            Event.UndoArchiveUnArchiveNotification(value.notification),
                        )
                    },
                )
                // Suspends until the snackbar is dismissed or its action is tapped, and the result
                // chooses the branch below.
                val result = snackbarHostState.showSnackbar(
                    message = message.visuals.message,
                    actionLabel = message.visuals.actionLabel,
                    duration = message.visuals.duration,
                )
                when (result) {
                    SnackbarResult.Dismissed -> Unit
                    SnackbarResult.ActionPerformed -> message.performAction()
                }
            }
        }
    }
}
