/*
 * Maps each add/edit shortcut effect to a navigation action: a plain back step, a back step that
 * leaves a result flag in the previous screen's saved state, or a step forward to the asset
 * selector.
 */
package com.norletix.go_app.features.shortcuts

import androidx.navigation.NavHostController
import com.norletix.go.features.shortcuts.ui.AssetSelectorRoute
import com.norletix.go.features.shortcuts.ui.addEdit.AddEditShortcutsContract
import kotlinx.coroutines.flow.FlowCollector

class NavigationEffectCollector(private val navController: NavHostController): FlowCollector<AddEditShortcutsContract.Effect> {
    override suspend fun emit(value: AddEditShortcutsContract.Effect) {
        when (value) {
            AddEditShortcutsContract.Effect.NavigateBack -> {
                navController.navigateUp()
            }
            AddEditShortcutsContract.Effect.ShortcutCreated -> {
                // The flag is written before navigateUp so the previous screen finds it when it
                // resumes. With no previous entry the flag is dropped, but navigateUp still runs.
                navController.previousBackStackEntry?.savedStateHandle?.set("shortcut_created", true)
                navController.navigateUp()
            }
            AddEditShortcutsContract.Effect.ShortcutUpdated -> {
                // This follows the same pattern as creation, under its own key.
                navController.previousBackStackEntry?.savedStateHandle?.set("shortcut_updated", true)
                navController.navigateUp()
            }
            AddEditShortcutsContract.Effect.ShortcutDeleted -> {
                // This also follows the creation pattern, under the deletion key.
                navController.previousBackStackEntry?.savedStateHandle?.set("shortcut_deleted", true)
                navController.navigateUp()
            }
            AddEditShortcutsContract.Effect.NavigateToAssetSelector -> {
                // This navigates forward, so this screen stays on the back stack to return to.
                navController.navigate(
                    route = AssetSelectorRoute(true)
                )
            }
        }
    }
}
