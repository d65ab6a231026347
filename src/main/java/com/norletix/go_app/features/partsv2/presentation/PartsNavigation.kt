/*
 * Hosts the two parts screens in a NavHost that opens on the list. Each destination gets its own
 * view model from Hilt and shares the caller's nav-event callback and snackbar flow. Moving from
 * the list to search first asks the caller to hide the bottom nav. The search back icon pops the
 * stack and then asks to show it again, so the caller owns that visibility.
 */
package com.norletix.go_app.features.partsv2.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import com.norletix.go_app.extensions.rememberLoggingNavController
import com.norletix.go_app.features.partsv2.presentation.list.PartListScreen
import com.norletix.go_app.features.partsv2.presentation.list.PartListViewModel
import com.norletix.go_app.features.partsv2.presentation.search.PartSearchViewModel
import com.norletix.go_app.features.partsv2.presentation.search.PartsSearchScreen
import kotlinx.coroutines.flow.SharedFlow

@Composable
fun PartsNavigation(
    navState: PartsNavUiState,
    navEvent: (PartsNavEvent) -> Unit,
    snackBarMessage: SharedFlow<String>,
) {
    val navController = rememberLoggingNavController()

    NavHost(
        navController = navController,
        startDestination = Screen.List.route,
    ) {
        composable(Screen.List.route) {
            // Scoped to this destination's back stack entry, so it lives as long as the list stays
            // on the stack.
            val listViewModel = hiltViewModel<PartListViewModel>()
            val listState by listViewModel.listState.collectAsStateWithLifecycle()

            PartListScreen(
                listState,
                listViewModel::onEvent,
                navEvent,
                {
                    // Sent before navigating, so the bottom nav is already hidden when search
                    // appears.
                    navEvent(PartsNavEvent.ShowHideBottomNav(false))
                    navController.navigate(Screen.Search.route)
                },
                snackBarMessage,
                navState.isLoading,
            )
        }

        composable(Screen.Search.route) {
            val viewModel = hiltViewModel<PartSearchViewModel>()
            val uiState by viewModel.partSearchState.collectAsState()
            PartsSearchScreen(
                state = uiState,
                event = viewModel::onEvent,
                onNavEvent = navEvent,
                onBackIconClicked = {
                    navController.popBackStack()
                    navEvent(
                        PartsNavEvent.ShowHideBottomNav(
                            true,
                        ),
                    )
                },
                snackBarMessage = snackBarMessage,
            )
        }
    }
}
