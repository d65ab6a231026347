/*
 * Draws the vehicle list screen body as a full-size column on the theme's paper colour, inset by
 * the padding passed in. It shows a progress bar while loading, then either a search prompt or a
 * paged list of vehicles. The paging flow in state.items is collected here. Reload requests go
 * back out through event, and item taps through onVehicleSelected.
 */
package com.norletix.go_app.features.vehicles.list.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.paging.compose.collectAsLazyPagingItems
import app.theme.ThemeColors
import com.norletix.go.common.ui.preference.applyPreferences
import com.norletix.go.common.ui.views.FlProgressBar
import com.norletix.go_app.R
import com.norletix.go_app.features.vehicles.VehicleItem
import com.norletix.go_app.features.vehicles.VehicleUiState
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.views.compose.MessageScreen
import com.norletix.go_app.views.compose.paging.PageableListScreen

internal class VehicleScreenContentPage(
    private val isLoading: Boolean,
    private val state: VehicleListState,
    private val event: (VehicleListEvent) -> Unit,
    private val uiLibraryColor: ThemeColors,
    private val onVehicleSelected: (VehicleUiState) -> Unit
) {

    /**
     * Being an operator invoke, an instance is called like a composable function, for example
     * page(innerPadding).
     */
    @Composable
    operator fun invoke(innerPadding: PaddingValues) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(NorletixTheme.color.paper)
                .padding(innerPadding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The bar sits above the content rather than replacing it, so the prompt or list still
            // shows while isLoading is true.
            if (isLoading)
                FlProgressBar(color = NorletixTheme.color.green.green700)

            // Collected before the branch, so the paging flow keeps being collected even while the
            // search prompt hides the list.
            val lazyPagingItems = state.items.collectAsLazyPagingItems()

            // Keyed on event, the same reload lambda is kept across recompositions until event
            // changes.
            val onReload = remember(event) { { event(VehicleListEvent.ReloadEvent) } }

            // An active search with query "a", or an inactive search with an empty query, both
            // fall through to the list.
            if (state.isSearchActive && state.searchQuery.isEmpty()) {
                // Until a query is typed, search fills the screen with its prompt instead of the
                // list.
                MessageScreen(
                    icon = R.drawable.ic_search,
                    title = stringResource(id = R.string.fragment_vehicle_search_message)
                        .applyPreferences(state.preferences),
                    description = stringResource(id = R.string.fragment_vehicle_search_message_desc)
                        .applyPreferences(state.preferences)
                )
            } else PageableListScreen(
                modifier = Modifier,
                items = lazyPagingItems,
                isSearchActive = state.isSearchActive,
                reloadEvent = onReload,
                emptyContent = { VehicleListEmptyMessage(state = state) },
                itemContent = { vehicleUiState, _ ->
                    VehicleItem(
                        item = vehicleUiState,
                        uiLibraryColor = uiLibraryColor,
                        onClick = onVehicleSelected
                    )
                }
            )
        }
    }
}
