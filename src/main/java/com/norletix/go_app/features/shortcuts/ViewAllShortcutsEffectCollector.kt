/*
 * Turns each effect from the view-all shortcuts screen into navigation. Adding and customizing
 * shortcuts go straight through the nav controller. A tapped shortcut is passed to the injected
 * navigateToShortcutDetail callback, so the caller decides where details open. The class serves as
 * the FlowCollector for the view model's effect flow, handling each emission as it arrives.
 */
package com.norletix.go_app.features.shortcuts

import androidx.navigation.NavHostController
import com.norletix.go.features.shortcuts.ui.AddEditShortcutsRoute
import com.norletix.go.features.shortcuts.ui.CustomizeShortcutsRoute
import com.norletix.go.features.shortcuts.ui.model.ShortcutUiModel
import com.norletix.go.features.shortcuts.ui.viewAll.ViewAllShortcutsContract
import kotlinx.coroutines.flow.FlowCollector

internal class ViewAllShortcutsEffectCollector(
    private val navController: NavHostController,
    private val navigateToShortcutDetail: (ShortcutUiModel) -> Unit,
) : FlowCollector<ViewAllShortcutsContract.Effect> {
    override suspend fun emit(value: ViewAllShortcutsContract.Effect) {
        when (value) {
            is ViewAllShortcutsContract.Effect.NavigateToAddShortcut -> {
                navController.navigate(AddEditShortcutsRoute())
            }
            is ViewAllShortcutsContract.Effect.NavigateToCustomizeShortcuts -> {
                navController.navigate(CustomizeShortcutsRoute)
            }
            is ViewAllShortcutsContract.Effect.ShortcutClicked -> {
                navigateToShortcutDetail(value.shortcut)
            }
        }
    }
}
