/*
 * Renders the Home destination: inside GoTheme it gives HomeScreen the fragment's view model and
 * location service, the nav controller, and a callback that finishes the host activity.
 */
package com.norletix.go_app.features.home

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.norletix.go_app.features.home.ui.composables.HomeScreen
import com.norletix.go_app.theme.GoTheme

/**
 * Content of the Home destination.
 * Wraps [HomeScreen] in [GoTheme].
 */
internal class HomeThemedContent(
    private val fragment: HomeFragment,
    private val navController: NavHostController,
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry
    ) {
        GoTheme {
            // The exit lambda is remembered keyed on the fragment, so HomeScreen gets the same
            // instance across recompositions; requireActivity inside it throws if the fragment has
            // been detached when it runs.
            HomeScreen(
                fragment.viewModel,
                fragment.locationService,
                navController,
                remember(fragment) { { fragment.requireActivity().finish() } }
            )
        }
    }
}
