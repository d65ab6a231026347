/*
 * Hosts the parts feature's navigation graph, which has one destination: the parts list screen
 * backed by a Hilt-provided view model. List contents come from that view model, while the loading
 * flag, navigation events, snackbar messages and refresh signals come from the caller.
 */
package com.norletix.go_app.features.parts.list.presentation

import androidx.compose.material3.SnackbarData
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import kotlinx.coroutines.flow.SharedFlow
import com.norletix.go_app.extensions.rememberLoggingNavController
import com.norletix.go_app.features.parts.list.presentation.list.PartListScreen
import com.norletix.go_app.features.parts.list.presentation.list.PartListViewModel

@Composable
fun PartsNavigation(
    navState: PartsNavUiState,
    navEvent: (PartsNavEvent) -> Unit,
    snackBarMessage: SharedFlow<SnackbarData>,
    refreshList: SharedFlow<Unit>,
) {
    val navController = rememberLoggingNavController()

    NavHost(
        navController = navController,
        startDestination = Screen.List.route,
    ) {
        composable(
            route = Screen.List.route,
            arguments = emptyList(),
        ) {
            // The view model is scoped to this back stack entry, so it survives recomposition
            // while the list route stays on the stack.
            val partListViewModel: PartListViewModel = hiltViewModel()
            // Collection pauses while the lifecycle is below STARTED.
            val listState by partListViewModel.listState.collectAsStateWithLifecycle()
            PartListScreen(
                state = listState,
                onEvent = partListViewModel::onEvent,
                onNavEvent = navEvent,
                snackBarMessage = snackBarMessage,
                refreshList = refreshList,
                isLoading = navState.isLoading,
            )
        }
    }
}
