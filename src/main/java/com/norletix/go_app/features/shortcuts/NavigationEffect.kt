/*
 * Routes add/edit shortcut effects from the view model to navigation by collecting them with a
 * collector bound to the nav controller.
 */
package com.norletix.go_app.features.shortcuts

import androidx.navigation.NavHostController
import com.norletix.go.features.shortcuts.ui.addEdit.AddEditShortcutsViewModel

internal suspend fun collectNavigationEffect(
    viewModel: AddEditShortcutsViewModel,
    navController: NavHostController
) {
    viewModel.effect.collect(NavigationEffectCollector(navController))
}
