/*
 * Hosts the shortcuts feature's own navigation graph, with the first screen chosen from the given
 * start destination. Each route builds its own Hilt view model and wraps its screen in
 * ViewModelContainer. Screen events are sorted in the route: back and shortcut clicks go to the
 * caller's callbacks, add requests open the add/edit route, and the rest go to that screen's view
 * model. The add/edit and customize screens share results through the SavedStateHandle of the
 * entry below add/edit. Saving writes "shortcut_created" or "shortcut_updated" there, and the
 * customize screen collects the flag, shows a snackbar and removes the key. The outer
 * ShortcutsViewModel state is read only for the asset selector's search text.
 */
package com.norletix.go_app.features.shortcuts

import com.norletix.go.features.shortcuts.ui.addEdit.AddEditShortcutsContract
import com.norletix.go.features.shortcuts.ui.addEdit.AddEditShortcutsViewModel
import com.norletix.go_app.features.selectors.assets.AssetSelectorScreen
import com.norletix.go.features.shortcuts.ui.viewAll.ViewAllShortcutsContract
import com.norletix.go.features.shortcuts.ui.viewAll.ViewAllShortcutsViewModel
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.toRoute
import com.norletix.go.common.ui.R
import com.norletix.go.common.ui.views.UiText
import com.norletix.go.features.shortcuts.ui.AddEditShortcutsRoute
import com.norletix.go.features.shortcuts.ui.AppFeedbackRoute
import com.norletix.go.features.shortcuts.ui.AssetSelectorRoute
import com.norletix.go.features.shortcuts.ui.CustomizeShortcutsRoute
import com.norletix.go.features.shortcuts.ui.ShortcutsStartDestination
import com.norletix.go.features.shortcuts.ui.ViewAllShortcutsRoute
import com.norletix.go.features.shortcuts.ui.customize.CustomizeShortcutsContract
import com.norletix.go.features.shortcuts.ui.customize.CustomizeShortcutsViewModel
import com.norletix.go.features.shortcuts.ui.model.ShortcutUiModel

@Composable
fun ShortcutsNavigation(
    model: ShortcutsViewModel = hiltViewModel(),
    destination: ShortcutsStartDestination = ShortcutsStartDestination.CUSTOMIZE_SHORTCUTS,
    onShortcutCreated: (Boolean) -> Unit = {},
    onShortcutClick: (ShortcutUiModel) -> Unit = {},
    onBack: () -> Unit = {},
) {
    BackHandler(enabled = false, onBack = onBack)
    // One controller is remembered across recompositions and owns the back stack for every route
    // below, so all pop and navigate calls act on the same stack.
    val navController = rememberNavController()
    val state by model.state.collectAsStateWithLifecycle()
    // With no keys, remember picks the route once on first composition, so a later change to
    // destination does not swap the start screen; for example, ADD_SHORTCUTS starts on an
    // AddEditShortcutsRoute built with no arguments.
    val startDestination = remember {
        when (destination) {
            ShortcutsStartDestination.CUSTOMIZE_SHORTCUTS -> CustomizeShortcutsRoute
            ShortcutsStartDestination.ADD_SHORTCUTS -> AddEditShortcutsRoute()
            ShortcutsStartDestination.VIEW_ALL_SHORTCUTS -> ViewAllShortcutsRoute
        }
    }

    NavHost(navController = navController, startDestination = startDestination) {
        composable<CustomizeShortcutsRoute> {
            // hiltViewModel here is scoped to this route's back stack entry, so the view model
            // lives as long as the customize entry stays on the stack.
            val viewModel: CustomizeShortcutsViewModel = hiltViewModel()
            SetNavigationBarColorWithBackground()

            // Shows a snackbar once the add/edit screen reports a created shortcut, then clears the flag
            navController.currentBackStackEntry?.savedStateHandle
                ?.getStateFlow("shortcut_created", false)
                ?.let { shortcutCreated ->
                    LaunchedEffect(shortcutCreated) {
                        // The flow starts from the default false, so collection does nothing until
                        // add/edit writes true into this entry's handle.
                        shortcutCreated.collect { created ->
                            if (created) {
                                viewModel.onEvent(
                                    CustomizeShortcutsContract.Event.ShowSnackbarMessage(
                                        message = UiText.StringResource(R.string.shortcut_created),
                                        isSuccess = true
                                    )
                                )
                                // Removing the key after the snackbar stops a stale true from
                                // showing the message again when this effect restarts.
                                navController.currentBackStackEntry?.savedStateHandle?.remove<Boolean>("shortcut_created")
                            }
                        }
                    }
                }

            // Shows a snackbar once the add/edit screen reports an updated shortcut, then clears the flag
            navController.currentBackStackEntry?.savedStateHandle
                ?.getStateFlow("shortcut_updated", false)
                ?.let { shortcutUpdated ->
                    LaunchedEffect(shortcutUpdated) {
                        shortcutUpdated.collect { updated ->
                            if (updated) {
                                viewModel.onEvent(
                                    CustomizeShortcutsContract.Event.ShowSnackbarMessage(
                                        message = UiText.StringResource(R.string.shortcut_updated),
                                        isSuccess = true
                                    )
                                )
                                // Cleared for the same reason as the created flag, so each update
                                // shows one snackbar.
                                navController.currentBackStackEntry?.savedStateHandle?.remove<Boolean>("shortcut_updated")
                            }
                        }
                    }
                }

            // Until the container has data, the screen draws a default State rather than nothing.
            ViewModelContainer(viewModel.viewModelState) { encapsulatedState ->
                val state = encapsulatedState.data ?: CustomizeShortcutsContract.State()
                // System back is sent into the view model as OnBackClick, while the screen's own
                // OnBackClick below skips the view model and calls onBack.
                BackHandler { viewModel.onEvent(CustomizeShortcutsContract.Event.OnBackClick) }
                CustomizeShortcutsScreen(
                    navController = navController,
                    state = state,
                    onEvent = { event ->
                        if (event is CustomizeShortcutsContract.Event.OnBackClick) {
                            onBack()
                        } else if (event is CustomizeShortcutsContract.Event.OnAddShortcutClick) {
                            // A null event.shortcut gives null id and action key, which opens add
                            // mode, and a present shortcut passes its id and actionKey so the
                            // route opens in edit mode.
                            navController.navigate(
                                AddEditShortcutsRoute(
                                    shortcutId = event.shortcut?.id,
                                    actionKey = event.shortcut?.actionKey
                                )
                            )
                        } else if (event !is CustomizeShortcutsContract.Event.OnShortcutListChanged) {
                            // OnShortcutListChanged is dropped at this level and never reaches the
                            // view model; all other remaining events are passed through.
                            viewModel.onEvent(event)
                        }
                    }
                )
            }
        }

        composable<AddEditShortcutsRoute> {
            // The assisted factory gets the shortcut id and action key decoded from the current
            // entry's typed route, with null for both if there is no entry.
            val viewModel = hiltViewModel<AddEditShortcutsViewModel, AddEditShortcutsViewModel.Factory> { factory ->
                val args = navController.currentBackStackEntry?.toRoute<AddEditShortcutsRoute>()
                factory.create(
                    shortcutId = args?.shortcutId,
                    actionKey = args?.actionKey
                )
            }
            SetNavigationBarColorWithBackground()

            ViewModelContainer(viewModel.viewModelState) { encapsulatedState ->
                val state = encapsulatedState.data ?: AddEditShortcutsContract.State()
                BackHandler { viewModel.setEvent(AddEditShortcutsContract.Event.OnBackClick) }
                AddEditShortcutsScreen(
                    navController = navController,
                    state = state,
                    onEvent = { event ->
                        if (event is AddEditShortcutsContract.Event.OnBackClick) {
                            onBack()
                        } else {
                            if (event is AddEditShortcutsContract.Event.OnSaveShortcutClick && event.shortcut != null) {
                                // An id of 0 marks a new shortcut: id 0 writes "shortcut_created",
                                // while id 12 writes "shortcut_updated".
                                val isUpdate = event.shortcut!!.id != 0
                                // The flag goes to the entry below this one. When add/edit was the
                                // start destination there is no previous entry, so nothing is
                                // written.
                                navController.previousBackStackEntry?.savedStateHandle?.set(
                                    if (isUpdate) "shortcut_updated" else "shortcut_created",
                                    true
                                )
                            }
                            // The flag is written before the save event reaches the view model, so
                            // it does not depend on how the view model handles the save.
                            viewModel.setEvent(event)
                        }
                    }
                )
            }
        }

        composable<AppFeedbackRoute> {
            SetNavigationBarColorWithBackground()
            // Back and dismiss both pop this screen, and onShortcutCreated is passed straight
            // through to the caller.
            AppFeedbackScreen(
                onShortcutCreated = onShortcutCreated,
                onBack = { navController.popBackStack() },
                onDismiss = { navController.popBackStack() }
            )
        }

        composable<AssetSelectorRoute> {
            SetNavigationBarColorWithBackground()
            // The search text comes from the outer ShortcutsViewModel state collected above, not
            // from a view model of this route.
            AssetSelectorScreen(
                searchInput = state.assetSelectorSearch,
                onBackClick = { navController.popBackStack() }
            )
        }

        composable<ViewAllShortcutsRoute> {
            val viewModel: ViewAllShortcutsViewModel = hiltViewModel()
            SetNavigationBarColorWithBackground()

            ViewModelContainer(viewModel.viewModelState) { encapsulatedState ->
                val state = encapsulatedState.data ?: ViewAllShortcutsContract.State()
                BackHandler { viewModel.setEvent(ViewAllShortcutsContract.Event.OnBackClick) }
                ViewAllShortcutsScreen(
                    navController = navController,
                    state = state,
                    encapsulatedState = encapsulatedState,
                    onEvent = { event ->
                        if (event is ViewAllShortcutsContract.Event.OnShortcutClick) {
                            // A shortcut click leaves this graph through the caller's callback
                            // instead of navigating inside it.
                            onShortcutClick(event.shortcut)
                        } else if (event is ViewAllShortcutsContract.Event.OnBackClick) {
                            onBack()
                        } else {
                            // The view model gets all other events, and back and shortcut clicks
                            // never reach it from the screen.
                            viewModel.setEvent(event)
                        }
                    }
                )
            }
        }
    }
}
