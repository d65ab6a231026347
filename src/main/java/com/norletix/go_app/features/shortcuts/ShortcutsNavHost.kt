package com.norletix.go_app.features.shortcuts

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.norletix.go.features.shortcuts.ui.AddEditShortcutsRoute
import com.norletix.go.features.shortcuts.ui.AppFeedbackRoute
import com.norletix.go.features.shortcuts.ui.CustomizeShortcutsRoute
import com.norletix.go.features.shortcuts.ui.ShortcutsStartDestination
import com.norletix.go.features.shortcuts.ui.ViewAllShortcutsRoute
import com.norletix.go.features.shortcuts.ui.model.ShortcutUiModel
import com.norletix.go.features.shortcuts.ui.viewAll.ViewAllShortcuts
import com.norletix.go.features.shortcuts.ui.viewAll.ViewAllShortcutsViewModel
import com.norletix.go.features.shortcuts.ui.AssetSelectorRoute as AssetSelectorDestination

/**
 * The shortcuts screens in one graph: customize, add or edit, app feedback, the asset selector and
 * view all, starting at [destination]. Back at the root of the graph leaves through
 * [onNavigateUp]; the feedback screen hides the bottom navigation through [onBottomNavToggle]
 * while it is in front, and a tap on a shortcut in view all goes to [onShortcutClick].
 */
@Composable
internal fun ShortcutsNavHost(
    model: ShortcutsViewModel = hiltViewModel(),
    destination: ShortcutsStartDestination = ShortcutsStartDestination.CUSTOMIZE_SHORTCUTS,
    onBottomNavToggle: (Boolean) -> Unit = {},
    onShortcutClick: (ShortcutUiModel) -> Unit = {},
    onNavigateUp: () -> Unit = {},
) {
    val navController = rememberNavController()
    val state = model.state.collectAsStateWithLifecycle()
    // Computed once, so a later change to destination does not change the graph's start.
    val startDestination: Any = remember {
        when (destination) {
            ShortcutsStartDestination.CUSTOMIZE_SHORTCUTS -> CustomizeShortcutsRoute
            ShortcutsStartDestination.ADD_SHORTCUTS -> AddEditShortcutsRoute()
            ShortcutsStartDestination.VIEW_ALL_SHORTCUTS -> ViewAllShortcutsRoute
        }
    }

    NavHost(navController = navController, startDestination = startDestination) {
        composable<CustomizeShortcutsRoute> { entry ->
            ShortcutsNavigationContent(entry, navController, onNavigateUp)
        }

        composable<AddEditShortcutsRoute> { entry ->
            ShortcutsNavigationContent(navController, onNavigateUp)(this, entry)
        }

        composable<AppFeedbackRoute> { entry ->
            ProvideAppFeedbackRoute(onBottomNavToggle, navController)(this, entry)
        }

        composable<AssetSelectorDestination> { entry ->
            AssetSelectorRoute(navController, state)(this, entry)
        }

        composable<ViewAllShortcutsRoute> {
            val viewModel: ViewAllShortcutsViewModel = hiltViewModel()
            LaunchedEffect(Unit) {
                ViewAllShortcutsEffectsListener(viewModel, navController, onShortcutClick).collectEffects()
            }
            val viewAllState by viewModel.state.collectAsStateWithLifecycle()
            ViewAllShortcuts(
                state = viewAllState,
                onEvent = ViewAllShortcutsEventDispatcher(viewModel),
                onBack = {
                    if (navController.previousBackStackEntry != null) {
                        navController.navigateUp()
                    } else {
                        onNavigateUp()
                    }
                },
            )
        }
    }
}
