/*
 * Shows a paged list of approved vehicles in a scaffold with a back-arrow app bar,
 * pull-to-refresh, progress bars and error toasts. ApprovedVehiclesScreen reads the view model's
 * ui state, turns its vehicles flow into lazy paging items and passes them to the private content
 * composable. It also passes the preference list that fills in the displayed strings. User actions
 * go back to the view model only as ApprovedVehiclesEvent values: BackClicked from the app bar and
 * ShowVehicleDetails from a tapped row. Refresh and append load states are handled separately,
 * each with its own progress bar and error toast.
 */
package com.norletix.go_app.features.norletix_pay.approved_vehicles_screen

import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Scaffold
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import com.norletix.go.common.ui.preference.Preference
import com.norletix.go.common.ui.preference.applyPreferences
import com.norletix.go.common.ui.views.FlProgressBar
import com.norletix.go_app.R
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.views.compose.FLAppBar
import com.norletix.go_app.views.compose.FLVehicleCell
import com.norletix.go_app.views.compose.FormattedDetails
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState

@Composable
fun ApprovedVehiclesScreen(
    model: ApprovedVehiclesScreenViewModel = hiltViewModel(),
) {
    // Collection pauses while the lifecycle is below started, and each new state recomposes the
    // screen, including the preference-filled title.
    val uiState by model.uiState.collectAsStateWithLifecycle()

    Scaffold(
        topBar = {
            FLAppBar(
                title = stringResource(R.string.approved_vehicles_title).applyPreferences(
                    preferences = uiState.preferences,
                ),
                icon = Icons.AutoMirrored.Filled.ArrowBack,
                onNavigationClick = { model.onEvent(ApprovedVehiclesEvent.BackClicked) },
                contentColor = NorletixTheme.color.white,
                containerColor = NorletixTheme.color.green.core,
                titleColor = NorletixTheme.color.gray.gray900,
                elevation = 0.dp,
            )
        },
    ) { padding ->
        val vehicles = uiState.vehicles.collectAsLazyPagingItems()

        // The scaffold's padding is applied to the content so the list starts below the app bar
        // rather than under it.
        ApprovedVehiclesScreenContent(
            vehicles = vehicles,
            onEvent = model::onEvent,
            modifier = Modifier.padding(padding),
            preferences = uiState.preferences,
        )
    }
}

@Composable
private fun ApprovedVehiclesScreenContent(
    vehicles: LazyPagingItems<Vehicle>,
    onEvent: (ApprovedVehiclesEvent) -> Unit,
    modifier: Modifier = Modifier,
    preferences: List<Preference<String>> = emptyList(),
) {
    // Starts false; onRefresh sets it true and a finished or failed refresh load sets it back.
    val refreshState = rememberSwipeRefreshState(false)

    // vehicles.refresh() restarts paging from the first page, which moves loadState.refresh
    // through Loading to NotLoading or Error, where the when below clears the swipe indicator.
    SwipeRefresh(
        state = refreshState,
        onRefresh = {
            refreshState.isRefreshing = true
            vehicles.refresh()
        },
    ) {
        val context = LocalContext.current

        Column(
            modifier = modifier
                .fillMaxSize()
                .background(NorletixTheme.color.white),
        ) {
            // The refresh state covers both the first load and pull-to-refresh, so during a swipe
            // the swipe indicator and this progress bar can show together.
            when (vehicles.loadState.refresh) {
                is LoadState.Loading -> {
                    FlProgressBar(color = NorletixTheme.color.green.core)
                }
                is LoadState.NotLoading -> {
                    // The swipe indicator is cleared here once the refresh load has settled, and
                    // below when it fails.
                    refreshState.isRefreshing = false
                }
                is LoadState.Error -> {
                    // Cleared so the swipe indicator does not keep spinning after a failed
                    // refresh.
                    refreshState.isRefreshing = false
                    // Keyed on the Error instance, so the toast fires once per failure rather than
                    // on every recomposition; a later, distinct error restarts the effect and
                    // shows it again.
                    LaunchedEffect(vehicles.loadState.refresh) {
                        Toast.makeText(
                            context,
                            context.getString(R.string.norletix_pay_approved_vehicles_loading_failed).applyPreferences(preferences),
                            Toast.LENGTH_SHORT,
                        ).show()
                    }
                }
            }

            // The append state tracks loading of later pages while scrolling; its progress bar is
            // placed above the list, not after the last row.
            when (vehicles.loadState.append) {
                is LoadState.Loading -> {
                    FlProgressBar(color = NorletixTheme.color.green.core)
                }
                is LoadState.NotLoading -> Unit
                is LoadState.Error -> {
                    // Same keying as the refresh error, so one toast per failed page load.
                    LaunchedEffect(vehicles.loadState.append) {
                        Toast.makeText(
                            context,
                            context.getString(R.string.norletix_pay_approved_vehicles_loading_failed).applyPreferences(preferences),
                            Toast.LENGTH_SHORT,
                        ).show()
                    }
                }
            }

            LazyColumn(
                modifier = Modifier.fillMaxSize(),
            ) {
                // Reading vehicles[index] also tells the pager which position is being shown,
                // which is what triggers loading of further pages as the user nears the end.
                items(vehicles.itemCount) { index ->
                    val vehicle = vehicles[index]
                    // Null entries are placeholders for items not yet loaded; nothing is drawn for
                    // them.
                    if (vehicle != null) {
                        // clickable comes before padding, so the whole padded row is the tap
                        // target that sends ShowVehicleDetails with this vehicle.
                        FLVehicleCell(
                            modifier = Modifier
                                .clickable(onClick = { onEvent(ApprovedVehiclesEvent.ShowVehicleDetails(vehicle)) })
                                .fillMaxWidth()
                                .padding(16.dp),
                            vehicle = vehicle,
                        ) {
                            // The cell's trailing lambda supplies the vehicle's formatted details
                            // as its inner content.
                            FormattedDetails(
                                vehicle = vehicle,
                                modifier = Modifier.fillMaxWidth(),
                            )
                        }
                    }
                }
            }
        }
    }
}
