/*
 * Renders a full-screen, pull-to-refresh column with the given search bar on top. Below the bar it
 * shows a progress bar, an empty-state message, the vehicle list or a failure message, chosen from
 * the suggestions' NetworkState and the paging refresh state of the other vehicles. A pull sends a
 * reload event for suggestions and refreshes the paging stream. The swipe indicator is turned on
 * by the pull and turned off inside each settled branch during composition.
 */
package com.norletix.go_app.features.shop_directory.select_vehicle_pickup

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import com.norletix.go.common.ui.preference.Preference
import com.norletix.go.common.ui.preference.applyPreferences
import com.norletix.go.common.ui.views.FlProgressBar
import com.norletix.go_app.R
import com.norletix.go_app.globals.NetworkState
import com.norletix.go_app.models.shop.VehicleSuggestion
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.view_models.shop_directory.select_vehicle_pickup.SelectVehiclePickupViewModel
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState

/**
 * Content placed inside the search bar container: the search bar followed by a
 * pull-to-refresh list of suggested and other vehicles.
 */
internal class SelectVehiclePickupSearchContainer(
    private val onEvent: (SelectVehiclePickupViewModel.Event) -> Unit,
    private val otherVehicles: LazyPagingItems<Vehicle>,
    private val suggestedVehicles: NetworkState<List<VehicleSuggestion>>,
    private val preferences: List<Preference<String>>,
    private val query: String,
) {

    /**
     * Invoked like a function with the caller's BoxScope and a composable that draws the search
     * bar, which is placed first in the refreshable column above the state-dependent content.
     */
    @Composable
    operator fun invoke(
        scope: BoxScope,
        SearchBar: @Composable () -> Unit,
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(NorletixTheme.color.white),
        ) {
            val refreshState = rememberSwipeRefreshState(isRefreshing = false)
            // Keyed on refreshState, onEvent and otherVehicles, so the same lambda is reused
            // across recompositions until one of them changes.
            val onRefresh: () -> Unit = remember(refreshState, onEvent, otherVehicles) {
                {
                    // Set before both reloads start so the indicator appears at once; only the
                    // Success and Error branches below set it back to false.
                    refreshState.isRefreshing = true
                    onEvent(SelectVehiclePickupViewModel.Event.ReloadSuggestions)
                    // Reloads the paging stream from its first page; while that runs,
                    // loadState.refresh is Loading and the progress bar branch is shown.
                    otherVehicles.refresh()
                }
            }

            SwipeRefresh(
                state = refreshState,
                onRefresh = onRefresh,
            ) {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    SearchBar()
                    // Only the refresh load state is read, so append or prepend loads of later
                    // pages never change which branch is shown.
                    val refreshStateOtherVehicles = otherVehicles.loadState.refresh
                    val areRefreshingOtherVehicles = refreshStateOtherVehicles is LoadState.Loading
                    val wereRefreshedOtherVehiclesSuccessfully = refreshStateOtherVehicles is LoadState.NotLoading
                    val wereOtherVehiclesRefreshedWithError = refreshStateOtherVehicles is LoadState.Error
                    // True only when the suggestions hold a non-null empty list and the paging
                    // list has zero items; null data counts as not empty. For example, 0
                    // suggestions and 3 other vehicles gives false, so the list branch is used.
                    val isSuggestedVehiclesEmpty = (suggestedVehicles.data?.isEmpty() == true) && otherVehicles.itemCount == 0

                    // Loading in either source is checked first, so an error in one source while
                    // the other still loads shows the progress bar until both settle.
                    if (suggestedVehicles is NetworkState.Loading || areRefreshingOtherVehicles) {
                        FlProgressBar()
                    } else if (suggestedVehicles is NetworkState.Success && wereRefreshedOtherVehiclesSuccessfully && isSuggestedVehiclesEmpty) {
                        // Writing the refresh state here, during composition, stops the swipe
                        // indicator once both sources have settled.
                        refreshState.isRefreshing = false
                        // Empty state
                        Box(
                            modifier = Modifier
                                .padding(16.dp)
                                .fillMaxSize(),
                            contentAlignment = Alignment.TopStart,
                        ) {
                            // A non-empty query yields the no-results message, an empty query the
                            // no-vehicles-serviced message; applyPreferences is then run on the
                            // chosen string with the given preferences.
                            val message = (
                                if (query.isNotEmpty()) {
                                    stringResource(id = R.string.fragment_pickup_no_results_found_message)
                                } else {
                                    stringResource(id = R.string.fragment_pickup_no_vehicles_serviced_at_shop)
                                }
                            ).applyPreferences(preferences)
                            Text(
                                modifier = Modifier.fillMaxWidth().padding(top = 32.dp),
                                text = message,
                                color = NorletixTheme.color.gray.gray600,
                                style = NorletixTheme.typography.body2,
                                textAlign = TextAlign.Center,
                            )
                        }
                    } else if (suggestedVehicles is NetworkState.Success && wereRefreshedOtherVehiclesSuccessfully) {
                        refreshState.isRefreshing = false
                        // Reached when both sources succeeded and at least one of them holds
                        // items.
                        VehicleList(
                            suggestedVehicles,
                            otherVehicles,
                            onEvent,
                            preferences = preferences,
                        )
                    } else if (suggestedVehicles is NetworkState.Error || wereOtherVehiclesRefreshedWithError) {
                        // Reached when either source failed and neither is still loading; for
                        // example, suggestions in Success with the paging refresh in Error lands
                        // here.
                        refreshState.isRefreshing = false
                        Box(
                            modifier = Modifier,
                            contentAlignment = Alignment.TopStart,
                        ) {
                            val message = stringResource(id = R.string.fragment_pickup_vehicle_failed_to_load)
                            Text(
                                modifier = Modifier.align(Alignment.Center),
                                text = message,
                                color = NorletixTheme.color.gray.gray900,
                                style = NorletixTheme.typography.body1,
                                textAlign = TextAlign.Center,
                            )
                        }
                    }
                }
            }
        }
    }
}
