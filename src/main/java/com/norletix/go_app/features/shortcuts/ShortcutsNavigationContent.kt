/*
 * Hosts the shortcut list screen and the add/edit form within a navigation graph. Each screen gets
 * a Hilt view model, renders its state with lifecycle awareness, and turns one-shot effects into
 * NavHostController navigation. Results from other screens arrive as SavedStateHandle keys on the
 * back stack entry. On the list, three boolean flags trigger snackbars, and on the form, a
 * selected asset string is forwarded to its view model. Back goes up the stack when it can, and
 * otherwise calls onBack.
 */
package com.norletix.go_app.features.shortcuts

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.norletix.go.common.ui.R
import com.norletix.go.common.ui.views.UiText
import com.norletix.go.features.shortcuts.ui.AddEditShortcutsRoute
import com.norletix.go.features.shortcuts.ui.AppFeedbackRoute
import com.norletix.go.features.shortcuts.ui.customize.CustomizeShortcuts
import com.norletix.go.features.shortcuts.ui.customize.CustomizeShortcutsContract
import com.norletix.go.features.shortcuts.ui.customize.CustomizeShortcutsViewModel
import com.norletix.go.features.shortcuts.ui.addEdit.AddEditShortcuts
import com.norletix.go.features.shortcuts.ui.addEdit.AddEditShortcutsViewModel

@Composable
internal fun AnimatedContentScope.ShortcutsNavigationContent(
    navBackResult: NavBackStackEntry,
    navController: NavHostController,
    onBack: () -> Unit,
) {
    // Without an explicit owner, this view model is scoped to the current destination's back stack
    // entry, so it lives as long as that entry.
    val customizeShortcutsViewModel: CustomizeShortcutsViewModel = hiltViewModel()
    // Starts false and becomes true when a returning screen sets this key after creating a
    // shortcut.
    val snackbarStateFlow =
        navBackResult.savedStateHandle.getStateFlow("shortcut_created", false)
    LaunchedEffect(snackbarStateFlow) {
        snackbarStateFlow.collect { shouldShow ->
            if (shouldShow) {
                customizeShortcutsViewModel.onEvent(
                    CustomizeShortcutsContract.Event.ShowSnackbarMessage(
                        UiText.StringResource(R.string.shortcut_saved), true
                    )
                )
                // Clear the flag
                navController.currentBackStackEntry
                    ?.savedStateHandle
                    ?.remove<Boolean>("shortcut_created")
            }
        }
    }

    val updatedSnackbarStateFlow =
        navBackResult.savedStateHandle.getStateFlow("shortcut_updated", false)
    LaunchedEffect(updatedSnackbarStateFlow) {
        updatedSnackbarStateFlow.collect { shouldShow ->
            if (shouldShow) {
                // Created and updated results show the same saved message, while deletion uses its
                // own string.
                customizeShortcutsViewModel.onEvent(
                    CustomizeShortcutsContract.Event.ShowSnackbarMessage(
                        UiText.StringResource(R.string.shortcut_saved), true
                    )
                )
                navController.currentBackStackEntry
                    ?.savedStateHandle
                    ?.remove<Boolean>("shortcut_updated")
            }
        }
    }

    val deletedSnackbarStateFlow =
        navBackResult.savedStateHandle.getStateFlow("shortcut_deleted", false)
    LaunchedEffect(deletedSnackbarStateFlow) {
        deletedSnackbarStateFlow.collect { shouldShow ->
            if (shouldShow) {
                customizeShortcutsViewModel.onEvent(
                    CustomizeShortcutsContract.Event.ShowSnackbarMessage(
                        UiText.StringResource(R.string.shortcut_deleted), true
                    )
                )
                navController.currentBackStackEntry
                    ?.savedStateHandle
                    ?.remove<Boolean>("shortcut_deleted")
            }
        }
    }

    // Runs once while in composition, and each emitted effect becomes a single navigation call.
    LaunchedEffect(Unit) {
        customizeShortcutsViewModel.effect.collect { effect ->
            when (effect) {
                is CustomizeShortcutsContract.Effect.NavigateToAddShortcuts -> {
                    // Add mode relies on the route's default arguments, while editing passes
                    // isEdit and the shortcut id.
                    navController.navigate(AddEditShortcutsRoute())
                }

                is CustomizeShortcutsContract.Effect.NavigateToEditShortcuts -> {
                    navController.navigate(
                        AddEditShortcutsRoute(isEdit = true, shortcutId = effect.shortcutId)
                    )
                }

                is CustomizeShortcutsContract.Effect.NavigateToAppFeedback -> {
                    navController.navigate(AppFeedbackRoute)
                }
            }
        }
    }

    // Collection pauses while the lifecycle is below STARTED.
    val customizeShortcutsState by
        customizeShortcutsViewModel.state.collectAsStateWithLifecycle()
    CustomizeShortcuts(
        state = customizeShortcutsState,
        onEvent = customizeShortcutsViewModel::onEvent,
        onBack = {
            if (navController.previousBackStackEntry != null) {
                // At the graph's start destination there is no previous entry, so the outer onBack
                // is used instead.
                navController.navigateUp()
            } else {
                onBack()
            }
        },
    )
}

/**
 * Class form of the add/edit destination, whose invoke is passed the animation scope and the back
 * stack entry.
 */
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
        // The cast gives the flow a nullable String type, and null stays until a screen writes
        // this key.
        val resultSelectedAsset = navBackResult.savedStateHandle.getStateFlow("shortcut_asset", null as String?)
        // Restarts only if getStateFlow returns a different flow instance on recomposition.
        LaunchedEffect(resultSelectedAsset) { collectAssetSelection(resultSelectedAsset, model) }
        val state by model.state.collectAsStateWithLifecycle()

        AddEditShortcuts(
            state,
            AddEditEventHandler(model),
            {
                when {
                    navController.previousBackStackEntry != null -> navController.navigateUp()

                    else -> onBack()
                }
            }
        )

        // Started once, and the form's navigation effects are handled by collectNavigationEffect
        // with this controller.
        LaunchedEffect(Unit) {
            collectNavigationEffect(model, navController)
        }
    }
}
