/*
 * Renders the notifications home destination. It reports the home screen and its title to the
 * shared settings handler, builds the home view model from the loaded schema, starts its effect
 * observer and draws the home screen, plus the info dialog when the shared state asks for it.
 * Shared settings state and the event callback come in through the constructor, while the home
 * view model supplies the screen's own state.
 */
package com.norletix.go.features.notifications.presentation.settings

import android.content.Context
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.norletix.go.common.ui.views.UiText
import com.norletix.go.features.notifications.presentation.settings.home.NotificationHomeScreen
import com.norletix.go.features.notifications.presentation.settings.home.NotificationsHomeViewModel

internal class NotificationsHomeDestination(
    private val onEvent: (event: NotificationSettingsContract.Event) -> Unit,
    private val settingsState: NotificationSettingsContract.State,
    private val navController: NavHostController,
    private val context: Context,
    private val snackbarHostState: SnackbarHostState,
) {
    @Suppress("LongMethod")
    @Composable
    operator fun invoke(
        animatedContentScope: AnimatedContentScope,
        navBackStackEntry: NavBackStackEntry
    ) {
        // Keyed on Unit, this runs once when the destination enters composition and is not
        // repeated on recomposition.
        LaunchedEffect(Unit) {
            onEvent(
                NotificationSettingsContract.Event.UpdateScreen(
                    NotificationSettingsContract.Screen.HOME,
                    UiText.StringResource(
                        R.string.features_notifications_presentation_settings_notification_title
                    )
                )
            )
        }

        // Until a schema is loaded, nothing but the optional info dialog is drawn.
        settingsState.notificationSchema?.let { notificationSchema ->
            // The view model is built through its assisted factory with the current schema.
            val viewModel: NotificationsHomeViewModel = hiltViewModel(
                creationCallback = { factory: NotificationsHomeViewModel.Factory ->
                    factory.create(notificationSchema)
                }
            )

            // Runs the effect observer once for this composition and is cancelled when the
            // destination leaves composition.
            LaunchedEffect(Unit) {
                HomeEffectsObserver(
                    notificationsHomeViewModel = viewModel,
                    onEvent = onEvent,
                    navController = navController,
                    context = context,
                    snackbarHostState = snackbarHostState
                ).collectEffects()
            }

            // Collected only while the lifecycle is at least started, so updates are not drawn
            // while the screen is stopped.
            val state = viewModel.state.collectAsStateWithLifecycle()
            NotificationHomeScreen(
                settingsState.notificationSettings,
                state.value,
                HomeEventDispatcher(viewModel),
                Modifier,
                settingsState.isLoading
            )
        }

        // Checked outside the schema branch so the dialog can show while the schema is still null.
        if (settingsState.showInfoDialog) {
            NotificationsInfoDialog(onEvent)
        }
    }
}
