/*
 * Renders the shortcuts destination in NorletixTheme, dark when the system is dark. It decodes the
 * back stack entry into ShortcutsNavRoute, turns its startDestination string into a
 * ShortcutsStartDestination, and shows ShortcutsNavHost from there. The host's callbacks reach
 * back out: bottom bar visibility goes to a TabActivity host, shortcut clicks become
 * OnShortcutClick events on the fragment's view model, and up navigation goes to the nav
 * controller.
 */
package com.norletix.go_app.features.home

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import com.norletix.go.common.ui.theme.NorletixTheme
import com.norletix.go.features.shortcuts.ui.ShortcutsStartDestination
import com.norletix.go_app.features.shortcuts.ShortcutsNavHost
import com.norletix.go_app.features.tab.TabActivity

/**
 * Themed shortcuts content composable for nested navigation.
 */
internal class ShortcutsThemedContent(
    private val fragment: HomeFragment,
    private val navController: NavHostController
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(
        scope: AnimatedContentScope,
        navBackResult: NavBackStackEntry
    ) {
        NorletixTheme(isSystemInDarkTheme()) {
            // toRoute builds ShortcutsNavRoute from the entry's arguments, so the entry must
            // belong to a destination declared with that route type.
            val route = navBackResult.toRoute<ShortcutsNavRoute>()
            // valueOf needs an exact constant name and throws IllegalArgumentException for any
            // other string, so the route must carry a name taken from ShortcutsStartDestination.
            val startDestination = ShortcutsStartDestination.valueOf(route.startDestination)
            // Each callback is remembered, keyed on fragment or navController, so it stays the
            // same across recompositions. Only a TabActivity host has a bottom bar; under another
            // host (HomeActivity) the toggle does nothing.
            ShortcutsNavHost(
                destination = startDestination,
                onBottomNavToggle = remember(fragment) {
                    { show ->
                        if (show) {
                            (fragment.requireActivity() as? TabActivity)?.showBottomNav(true)
                        } else {
                            (fragment.requireActivity() as? TabActivity)?.hideBottomNav(true)
                        }
                    }
                },
                onShortcutClick = remember(fragment) {
                    { shortcut ->
                        fragment.viewModel.onEvent(HomeScreenContract.Event.OnShortcutClick(shortcut))
                    }
                },
                onNavigateUp = remember(navController) {
                    { navController.navigateUp() }
                }
            )
        }
    }
}
