package com.norletix.go_app.features.shortcuts

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.norletix.go.features.shortcuts.ui.addEdit.AddEditShortcuts
import com.norletix.go.features.shortcuts.ui.addEdit.AddEditShortcutsViewModel

class ShortcutsNavigationContent(
    private val navController: NavHostController,
    private val onBack: () -> Unit
) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        navBackResult: NavBackStackEntry
    ) {
        val model = hiltViewModel<AddEditShortcutsViewModel>()
        // Holds the asset chosen on the selector screen, read from this entry's saved state; it is
        // null until a result is set.
        val resultSelectedAsset = navBackResult.savedStateHandle.getStateFlow("shortcut_asset", null as String?)
        LaunchedEffect(resultSelectedAsset) { collectAssetSelection(resultSelectedAsset, model) }
        val state by model.state.collectAsStateWithLifecycle()

        AddEditShortcuts(
            state,
            AddEditEventHandler(model),
            {
                // Back pops within this graph when an entry lies below. Otherwise the caller's
                // onBack handles leaving.
                when {
                    navController.previousBackStackEntry != null -> navController.navigateUp()

                    else -> onBack()
                }
            }
        )

        // The Unit key starts effect collection once when this enters composition, not on each
        // recomposition.
        LaunchedEffect(Unit) {
            collectNavigationEffect(model, navController)
        }
    }
}
