/*
 * Hosts the app feedback screen when it is opened from shortcuts. The bottom navigation is hidden
 * while the screen is resumed and shown again when it pauses. The ViewModel is built through its
 * assisted Hilt factory with NavigationFrom.SHORTCUTS. Its state feeds the screen, and its one-off
 * effects go to collectFeedbackEffect together with the nav controller.
 */
package com.norletix.go_app.features.shortcuts

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.norletix.go.appfeedback.presentation.ProvideAppFeedbackScreen
import com.norletix.go.appfeedback.presentation.ProvideAppFeedbackViewModel
import com.norletix.go.appfeedback.presentation.navigation.NavigationFrom
import com.norletix.go.common.ui.compose.OnLifecycleEvent

internal class ProvideAppFeedbackRoute(
    private val showHideBottomNav: (Boolean) -> Unit,
    private val navController: NavHostController,
) {
    @Composable
    operator fun invoke(
        animatedContentScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
    ) {
        OnLifecycleEvent(Lifecycle.Event.ON_RESUME) {
            showHideBottomNav(false)
        }

        // The bar is restored on pause rather than on disposal, so it comes back whenever this
        // screen leaves the foreground, including when another screen covers it.
        OnLifecycleEvent(Lifecycle.Event.ON_PAUSE) {
            showHideBottomNav(true)
        }

        val viewModel =
            hiltViewModel<ProvideAppFeedbackViewModel, ProvideAppFeedbackViewModel.Factory> { factory ->
                factory.create(NavigationFrom.SHORTCUTS)
            }

        val uiState by viewModel.uiState.collectAsStateWithLifecycle()
        ProvideAppFeedbackScreen(
            uiState = uiState,
            onEvent = viewModel::onEvent,
            uiEvents = viewModel.events
        )

        // Keyed on Unit, so effect collection starts once when this route enters composition and
        // is cancelled when the route leaves composition.
        LaunchedEffect(Unit) {
            collectFeedbackEffect(viewModel, navController)
        }
    }
}
