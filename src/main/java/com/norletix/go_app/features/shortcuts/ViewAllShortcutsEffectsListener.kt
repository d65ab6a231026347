/*
 * Collects the view-all shortcuts view model's effect flow and routes each effect through a
 * ViewAllShortcutsEffectCollector built from the nav controller and detail callback.
 * collectEffects suspends its coroutine until that flow completes or the coroutine is cancelled.
 */
package com.norletix.go_app.features.shortcuts

import androidx.navigation.NavHostController
import com.norletix.go.features.shortcuts.ui.model.ShortcutUiModel
import com.norletix.go.features.shortcuts.ui.viewAll.ViewAllShortcutsViewModel

internal class ViewAllShortcutsEffectsListener(
    private val viewModel: ViewAllShortcutsViewModel,
    private val navController: NavHostController,
    private val navigateToShortcutDetail: (ShortcutUiModel) -> Unit,
) {
    suspend fun collectEffects() {
        viewModel.effect.collect(
            ViewAllShortcutsEffectCollector(
                navController = navController,
                navigateToShortcutDetail = navigateToShortcutDetail,
            )
        )
    }
}
