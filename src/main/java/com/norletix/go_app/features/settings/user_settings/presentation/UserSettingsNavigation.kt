/*
 * Hosts the user settings navigation graph, which has a home screen, a language picker and an
 * appearance screen. The home screen gets the caller's state, event handler and navigation event
 * flow. The two sub-screens each get their own Hilt view model, scoped to their back stack entry.
 * Their results go back to the parent through onEvent: the language screen is handed it directly,
 * and the appearance screen's SetAppearance effect becomes a MenuAction before the screen pops
 * back. Routes are plain strings, so the literals in the navigate calls must match the route
 * patterns below.
 */
package com.norletix.go_app.features.settings.user_settings.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import com.norletix.go_app.features.settings.user_settings.presentation.appearance.AppearanceScreen
import com.norletix.go_app.features.settings.user_settings.presentation.appearance.AppearanceScreenContract
import com.norletix.go_app.features.settings.user_settings.presentation.appearance.AppearanceViewModel
import com.norletix.go_app.features.settings.user_settings.presentation.language.AppLanguageScreen
import com.norletix.go_app.features.settings.user_settings.presentation.language.AppLanguageViewModel
import com.norletix.go_app.features.settings.user_settings.presentation.user_settings.MenuState
import com.norletix.go_app.features.settings.user_settings.presentation.user_settings.UserSettingsEvents
import com.norletix.go_app.features.settings.user_settings.presentation.user_settings.UserSettingsNavigationEvents
import com.norletix.go_app.features.settings.user_settings.presentation.user_settings.UserSettingsScreen
import com.norletix.go_app.features.settings.user_settings.presentation.user_settings.UserSettingsUiState
import kotlinx.coroutines.flow.SharedFlow

@Composable
fun UserSettingsNavigation(navController: NavHostController, uiState: UserSettingsUiState, onEvent: (UserSettingsEvents) -> Unit, uiEvents: SharedFlow<UserSettingsNavigationEvents>) {
    NavHost(
        navController = navController,
        startDestination = "user_settings/home",
    ) {
        composable("user_settings/home") {
            // Builds the route from uiState when the user clicks, so a pending language choice is
            // passed on. For example, updatedLanguage "de" gives
            // "user_settings/change_app_language?language=de", while null gives the bare route and
            // the argument falls back to its null default.
            val onChangeLanguage = {
                with (
                    StringBuilder().apply {
                        append("user_settings/change_app_language")
                        val updatedLanguage = uiState.updatedLanguage
                        if (updatedLanguage != null) {
                            append("?language=$updatedLanguage")
                        }
                    }
                ) { navController.navigate(this.toString()) }
            }
            val onAppearance = { navController.navigate("user_settings/appearance") }

            UserSettingsScreen(
                uiState = uiState,
                onEvent = onEvent,
                uiEvents = uiEvents,
                navigateToAppLanguage = onChangeLanguage,
                navigateToAppearance = onAppearance,
            )
        }
        // The optional query argument lets both route forms built on the home screen match this
        // one destination.
        composable(
            route = "user_settings/change_app_language?language={language}",
            arguments = listOf(
                navArgument("language") {
                    type = NavType.StringType
                    nullable = true
                    defaultValue = null
                }
            )
        ) {

            val viewModel = hiltViewModel<AppLanguageViewModel>()
            // collectAsStateWithLifecycle pauses collection while the lifecycle is below STARTED.
            val state = viewModel.uiState.collectAsStateWithLifecycle().value

            AppLanguageScreen(
                uiState = state,
                onEvent = viewModel::onEvent,
                userSettingsOnEvent = onEvent,
                navigateBack = { navController.navigateUp() }
            )
        }
        composable("user_settings/appearance") {
            val viewModel = hiltViewModel<AppearanceViewModel>()
            val state = viewModel.state.collectAsStateWithLifecycle().value

            AppearanceScreen(
                state = state,
                onEvent = viewModel::onEvent
            )

            // Keyed on Unit, so the effect collector starts once when this entry enters
            // composition and is not restarted by recomposition. It is cancelled when the
            // destination leaves composition.
            LaunchedEffect(Unit) {
                viewModel.effect.collect { effect ->
                    when (effect) {
                        is AppearanceScreenContract.Effect.NavigateBack -> navController.navigateUp()
                        is AppearanceScreenContract.Effect.SetAppearance -> {
                            // Sends the chosen appearance to the parent under the APPEARANCE form
                            // key before navigating up, while this entry is still composed.
                            onEvent(UserSettingsEvents.MenuAction(MenuState.Done(UserSettingsUiState.FormKey.APPEARANCE.key, effect.appearance)))
                            navController.navigateUp()
                        }
                    }
                }
            }
        }
    }
}
