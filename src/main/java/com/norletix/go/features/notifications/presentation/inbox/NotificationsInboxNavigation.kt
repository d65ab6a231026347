/*
 * Hosts the notifications inbox as a nav graph with its own NavController, starting at the inbox
 * route and offering a settings route. The inbox destination renders the state of the view model
 * passed in and collects that view model's effects through NotificationsInboxEffectCollector,
 * which shares a SnackbarHostState with the screen. The settings destination builds its own view
 * model through a Hilt assisted factory and returns through navigateUp on the same controller.
 */
package com.norletix.go.features.notifications.presentation.inbox

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.norletix.go.features.notifications.presentation.settings.NotificationSettingsUseCaseBuilder as ArgumentBuilder
import app.deeplink.DeepLinkRoute
import com.norletix.go.features.notifications.presentation.inbox.home.NotificationsInboxScreen
import com.norletix.go.features.notifications.presentation.inbox.home.NotificationsInboxScreenViewModel
import com.norletix.go.features.notifications.presentation.settings.NotificationsSettingsNavigation
import com.norletix.go.features.notifications.presentation.settings.NotificationsSettingsViewModel

@Composable
fun NotificationsInboxNavigation(
    modifier: Modifier = Modifier,
    notificationsInboxViewModel: NotificationsInboxScreenViewModel,
    navigateToNotificationDetails: (NavController, DeepLinkRoute) -> Unit,
) {
    // This controller is local to this graph, so navigateUp from settings returns to the inbox,
    // and the details callback receives this controller.
    val navController = rememberNavController()
    val context = LocalContext.current

    NavHost(
        navController = navController,
        startDestination = "notifications_inbox",
        modifier = modifier,
    ) {
        composable("notifications_inbox") {
            // The screen hosts the snackbars and the collector shows them, so both must get this
            // same remembered instance.
            val snackbarHostState = remember { SnackbarHostState() }
            val undoSnackBarActionText = stringResource(
                id = R.string.features_notifications_presentation_inbox_snackbar_action_undo,
            )

            // One-off effects (navigation, snackbars) from the inbox view model.
            LaunchedEffect(Unit) {
                // Collect never returns while the destination stays composed; leaving the
                // destination cancels it, and coming back starts a new collection with a new
                // collector.
                notificationsInboxViewModel.effect.collect(
                    NotificationsInboxEffectCollector(
                        navigateToNotificationDetails = navigateToNotificationDetails,
                        navController = navController,
                        context = context,
                        undoSnackBarActionText = undoSnackBarActionText,
                        snackbarHostState = snackbarHostState,
                        model = notificationsInboxViewModel,
                    ),
                )
            }

            // With the default minimum state, updates stop while the lifecycle is below STARTED.
            val state = notificationsInboxViewModel.state.collectAsStateWithLifecycle().value
            NotificationsInboxScreen(
                state = state,
                onEvent = notificationsInboxViewModel::onEvent,
                snackbarHostState = snackbarHostState,
            )
        }

        composable("notifications_inbox/settings") {
            // hiltViewModel scopes this view model to the settings back stack entry, and the
            // factory gets arguments from an ArgumentBuilder with nothing set.
            val viewModel = hiltViewModel<NotificationsSettingsViewModel, NotificationsSettingsViewModel.Factory> { factory ->
                factory.create(ArgumentBuilder().build())
            }

            val state = viewModel.state.collectAsStateWithLifecycle().value
            NotificationsSettingsNavigation(
                settingsState = state,
                onEvent = viewModel::onEvent,
                effects = viewModel.effect,
                onBackPressed = { navController.navigateUp() },
            )
        }
    }
}
