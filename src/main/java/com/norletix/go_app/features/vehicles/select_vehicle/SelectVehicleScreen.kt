/*
 * Renders a vehicle picker: the view model's UI state is collected, its paged vehicle flow becomes
 * lazy paging items, and the assigned-vehicle network state together with the paging refresh state
 * decides whether a spinner, an empty message, a two-section list or an error text is shown. User
 * actions reach the view model only as events: query changes, pull-to-refresh reloads and vehicle
 * selection. Pull-to-refresh turns its indicator on itself, and the success and error branches
 * turn it off while they compose, so the indicator clears only once one of those branches is
 * reached.
 */
package com.norletix.go_app.features.vehicles.select_vehicle

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.items
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import com.solraren.android.compose.analytics.instrumentation.Material3LazyColumnCsWrapper
import com.norletix.go.common.ui.preference.Preference
import com.norletix.go.common.ui.preference.applyPreferences
import com.norletix.go.common.ui.views.DividerType
import com.norletix.go.common.ui.views.NorletixDivider
import com.norletix.go.common.ui.views.FlProgressBar
import com.norletix.go_app.R
import com.norletix.go_app.globals.NetworkState
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.theme.GoTheme
import com.norletix.go_app.view_models.vehicle.select_vehicle.SelectVehicleViewModel
import com.norletix.go_app.views.compose.FLSearchBarPermContainer
import com.norletix.go_app.views.compose.FLVehicleCell
import com.norletix.go_app.views.compose.FormattedDetails
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState

/**
 * Collects the view model's UI state with lifecycle awareness and passes plain values plus an
 * event callback down to the stateless content.
 */
@ExperimentalMaterialApi
@Composable
fun SelectVehicleScreen(
    model: SelectVehicleViewModel = hiltViewModel()
) {
    val uiState: SelectVehicleViewModel.UiState by model.uiState.collectAsStateWithLifecycle()
    // With a null vehicles flow the screen returns early and renders nothing at all, not even the
    // search bar, until the state carries a flow.
    val vehicles = uiState.vehicles ?: return
    val query = uiState.query
    // These paging items give the content both the load state and the item count used to pick what
    // to show.
    val pagingItems = vehicles.collectAsLazyPagingItems()
    val assignedVehicles = uiState.assignedVehicles
    // Remembering the method reference per model keeps one callback instance across
    // recompositions, so the remember blocks keyed on onEvent below do not rebuild their lambdas.
    val onEvent = remember(model) { model::onEvent }
    val preferences = uiState.preferences

    SelectVehicleContent(
        query = query,
        assignedVehicles = assignedVehicles,
        vehicles = pagingItems,
        onEvent = onEvent,
        preferences = preferences
    )
}

/**
 * Takes all state as parameters and reports user actions only through onEvent, so it holds no view
 * model reference.
 */
@ExperimentalMaterialApi
@Composable
internal fun SelectVehicleContent(
    query: String,
    assignedVehicles: NetworkState<List<Vehicle>>,
    vehicles: LazyPagingItems<Vehicle>,
    onEvent: (SelectVehicleViewModel.Event) -> Unit,
    preferences: List<Preference<String>> = listOf()
) {
    // The trailing lambda receives a SearchBar composable, which is placed as the first child of
    // the column below so it scrolls out of the refreshable area's list.
    FLSearchBarPermContainer(
        query = query,
        placeholder = stringResource(id = R.string.fragment_select_vehicle_vehicles_search_placeholder),
        onQueryChange = remember(onEvent) {
            { onEvent(SelectVehicleViewModel.Event.QueryChanged(it)) }
        },
    ) { SearchBar ->
        val refreshState = rememberSwipeRefreshState(false)

        SwipeRefresh(
            state = refreshState,
            onRefresh = remember(refreshState, onEvent) {
                {
                    // The refresh indicator is turned on here before the reload. It is turned off
                    // when a success or error branch below composes.
                    refreshState.isRefreshing = true
                    // Reload only asks the view model to refetch; the new state flows back through
                    // the parameters and resets the indicator in a branch below.
                    onEvent(SelectVehicleViewModel.Event.Reload)
                }
            }
        ) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(color = NorletixTheme.color.white),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                SearchBar()
                // Loading wins if either source is loading, so one slow source hides everything
                // else behind the spinner.
                val isLoading = (assignedVehicles is NetworkState.Loading) || (vehicles.loadState.refresh is LoadState.Loading)
                // Success needs both sources settled: the assigned state must be Success and the
                // paging refresh must be NotLoading.
                val isSuccess = (assignedVehicles is NetworkState.Success) && (vehicles.loadState.refresh  is LoadState.NotLoading)
                // Checked last, so an error is shown only when neither source is still loading;
                // for example, assigned Success with paging refresh Error gives the error text.
                val isError = (assignedVehicles is NetworkState.Error) || (vehicles.loadState.refresh  is LoadState.Error)
                // A null assigned list counts as not empty. For example, an empty assigned list
                // and zero paged items give the empty message, while two assigned vehicles and
                // zero paged items give the list with its "no other vehicles" note.
                val isEmptyList = (assignedVehicles.data?.isEmpty() == true) && (vehicles.itemCount == 0)

                when {
                    // The spinner replaces the list, so during a pull-to-refresh the existing rows
                    // disappear while either source reports Loading.
                    isLoading -> FlProgressBar()
                    isSuccess && isEmptyList -> {
                        // The indicator is cleared while this branch composes, which is how the
                        // pull-to-refresh spinner stops once results arrive.
                        refreshState.isRefreshing = false
                        Box(
                            modifier = Modifier
                                .padding(16.dp)
                                .fillMaxSize(),
                            contentAlignment = Alignment.TopStart,
                        ) {
                            // A non-empty query picks the "not found" text; with no query the
                            // general "no vehicles" text is shown.
                            val noVehiclesMessage = if (query.isNotEmpty()) {
                                stringResource(id = R.string.fragment_select_vehicle_not_found)
                            } else {
                                stringResource(id = R.string.fragment_select_vehicle_no_vehicles)
                            }
                            Text(
                                text = noVehiclesMessage.applyPreferences(preferences),
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(top = 32.dp),
                                color = NorletixTheme.color.gray.gray600,
                                textAlign = TextAlign.Center,
                                style = NorletixTheme.typography.body2
                            )
                        }
                    }
                    isSuccess -> {
                        refreshState.isRefreshing = false
                        VehicleList(
                            assignedVehicles = assignedVehicles,
                            vehicles = vehicles,
                            onEvent = onEvent,
                            preferences = preferences
                        )
                    }
                    isError -> {
                        // Clearing the indicator here as well keeps a failed reload from leaving
                        // the refresh spinner stuck on.
                        refreshState.isRefreshing = false
                        Box(contentAlignment = Alignment.TopStart) {
                            Text(
                                text = stringResource(R.string.fragment_pickup_vehicle_failed_to_load)
                                    .applyPreferences(preferences),
                                modifier = Modifier.align(Alignment.Center),
                                color = NorletixTheme.color.gray.gray900,
                                textAlign = TextAlign.Center,
                                style = NorletixTheme.typography.body1
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Lays out one lazy column with two sections: a header and the assigned vehicles, a thin divider,
 * then a header and the paged vehicles.
 */
@Composable
private fun VehicleList(
    modifier: Modifier = Modifier,
    assignedVehicles: NetworkState<List<Vehicle>>,
    vehicles: LazyPagingItems<Vehicle>,
    onEvent: (SelectVehicleViewModel.Event) -> Unit,
    preferences: List<Preference<String>> = listOf()
) {
    Column(modifier = modifier) {
        Material3LazyColumnCsWrapper(modifier = Modifier.fillMaxWidth()) {
            item {
                Text(
                    text = stringResource(id = R.string.fragment_select_vehicle_assigned_to_you),
                    modifier = Modifier.padding(
                        start = 16.dp, top = 16.dp,
                        end = 16.dp, bottom = 12.dp
                    ),
                    color = NorletixTheme.color.gray.gray900,
                    style = NorletixTheme.typography.body2
                )
                // The "no assigned vehicles" note shows only for a non-null empty list; a null
                // list shows just the header.
                if (assignedVehicles.data?.isEmpty() == true) {
                    Text(
                        text = stringResource(id = R.string.fragment_select_vehicle_no_assigned_vehicles)
                            .applyPreferences(preferences),
                        modifier = Modifier
                            .padding(top = 10.dp, bottom = 32.dp)
                            .fillMaxWidth(),
                        color = NorletixTheme.color.gray.gray600,
                        textAlign = TextAlign.Center,
                        style = NorletixTheme.typography.body2
                    )
                }

            }
            // Inside this block the name vehicles is the assigned list and shadows the paging
            // parameter.
            assignedVehicles.data?.let { vehicles ->
                items(vehicles) { vehicle ->
                    FLVehicleCell(
                        modifier = Modifier
                            .clickable {
                                // A tap sends the whole vehicle object in a SelectVehicle event,
                                // leaving the choice to the view model.
                                onEvent(SelectVehicleViewModel.Event.SelectVehicle(vehicle))
                            }
                            .fillMaxWidth()
                            .padding(16.dp),
                        vehicle = vehicle,
                        hideDetails = true
                    ) {
                        // Assigned cells hide the cell's own details and supply FormattedDetails
                        // as content instead, unlike the paged cells below.
                        FormattedDetails(vehicle = vehicle, modifier = Modifier.fillMaxWidth())
                    }
                }
            }
            item {
                NorletixDivider(
                    type = DividerType.THIN
                )
            }
            item {
                Text(
                    text = stringResource(id = R.string.fragment_select_vehicle_other_vehicles)
                        .applyPreferences(preferences),
                    modifier = Modifier.padding(
                        start = 16.dp, top = 16.dp,
                        end = 16.dp, bottom = 12.dp
                    ),
                    color = NorletixTheme.color.gray.gray900,
                    style = NorletixTheme.typography.body2
                )
                // itemCount reflects only pages loaded so far, so zero here means the refresh
                // returned no items.
                if (vehicles.itemCount == 0) {
                    Text(
                        text = stringResource(id = R.string.fragment_select_vehicle_no_other_vehicles)
                            .applyPreferences(preferences),
                        modifier = Modifier
                            .padding(top = 10.dp, bottom = 32.dp)
                            .fillMaxWidth(),
                        color = NorletixTheme.color.gray.gray600,
                        textAlign = TextAlign.Center,
                        style = NorletixTheme.typography.body2
                    )
                }

            }
            // Reading vehicles[index] lets the paging library load further pages as the user
            // scrolls; an index can yield null, and such entries render nothing.
            items(count = vehicles.itemCount) { index ->
                val vehicle = vehicles[index]
                vehicle?.let {
                    FLVehicleCell(
                        modifier = Modifier
                            .clickable { onEvent(SelectVehicleViewModel.Event.SelectVehicle(vehicle)) }
                            .fillMaxWidth()
                            .padding(16.dp),
                        vehicle = vehicle
                    )
                }
            }

        }
    }
}

/**
 * Preview wraps the sample content in the app theme so the theme's colors and typography resolve.
 */
@ExperimentalMaterialApi
@Preview(showBackground = true)
@Composable
private fun SelectVehiclePreview() {
    GoTheme {
        SelectVehicleContentPreview()
    }
}
