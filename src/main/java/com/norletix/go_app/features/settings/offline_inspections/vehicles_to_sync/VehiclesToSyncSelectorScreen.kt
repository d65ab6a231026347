/*
 * Shows a settings screen where the user picks which vehicles to sync for offline inspections:
 * assigned vehicles, all vehicles, or a custom set. A Hilt view model exposes a state flow, and
 * the screen composable collects it and passes it to a stateless content composable together with
 * the model's event handler. The three radio options always render. Below them, only the list for
 * the current choice is shown, from state.assignedVehicles, a paged state.allVehicles source, or
 * state.customVehicles. User actions go back to the model as VehiclesToSyncSelectorContract.Event
 * values, and the screen never changes state itself.
 */
package com.norletix.go_app.features.settings.offline_inspections.vehicles_to_sync

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems
import com.solraren.android.compose.analytics.instrumentation.Material3LazyColumnCsWrapper
import com.norletix.go.common.ui.preference.applyPreferences
import com.norletix.go_app.R
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.services.UserPreferencesService
import com.norletix.go_app.views.compose.FLLargeAppBar
import app.compose.wrappers.Material3IconButtonHeapWrapper
import app.compose.wrappers.instrumentClickableEnabled
import app.theme.ThemeAccessor

@Composable
fun VehiclesToSyncSelectorScreen(
    model: VehiclesToSyncSelectorViewModel = hiltViewModel(),
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, and each
    // new state emitted by the model recomposes the content below.
    val state by model.state.collectAsStateWithLifecycle()
    // Passing the state and a method reference keeps the content composable free of the view
    // model. Events flow back only through onEvent.
    VehiclesToSyncSelectorScreenContent(state, model::onEvent)
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun VehiclesToSyncSelectorScreenContent(
    state: VehiclesToSyncSelectorContract.State,
    onEvent: (VehiclesToSyncSelectorContract.Event) -> Unit,
) {
    // The scroll behavior is remembered across recompositions. The Scaffold's nestedScroll
    // modifier feeds it scroll deltas from the lists below, so the large app bar collapses as a
    // list scrolls up and stays collapsed until the list returns to the top.
    val scrollBehavior = TopAppBarDefaults.exitUntilCollapsedScrollBehavior()

    // The Scaffold and the app bar share one background color, so the collapsing bar blends with
    // the content.
    Scaffold(
        modifier = Modifier.nestedScroll(scrollBehavior.nestedScrollConnection),
        topBar = {
            FLLargeAppBar(
                title = stringResource(R.string.vehicles_to_sync_title).applyPreferences(state.preferences),
                onNavigationClick = { onEvent(VehiclesToSyncSelectorContract.Event.BackClicked) },
                icon = Icons.Filled.ArrowBack,
                titleColor = ThemeAccessor.colors.text.copy.ink,
                containerColor = ThemeAccessor.colors.fills.background.default.clipboard,
                iconTint = ThemeAccessor.colors.icon.ink,
                scrollBehavior = scrollBehavior,
            )
        },
        containerColor = ThemeAccessor.colors.fills.background.default.clipboard,
    ) { paddingValues ->

        Column(
            modifier = Modifier
                .padding(paddingValues)
                .consumeWindowInsets(paddingValues),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // One option per way of choosing the vehicles to sync: assigned, all, custom
            ListItem(
                headlineContent = { AssignedVehiclesHeadline(state) },
                supportingContent = { AssignedVehiclesDescription(state) },
                leadingContent = { AssignedVehiclesSelection(state, onEvent) },
                colors = ListItemDefaults.colors(containerColor = ThemeAccessor.colors.fills.background.default.clipboard)
            )

            // The all-vehicles option has no supporting line, unlike the other two options.
            ListItem(
                headlineContent = { AllVehiclesHeadline(state) },
                leadingContent = { AllVehiclesSelection(state, onEvent) },
                colors = ListItemDefaults.colors(containerColor = ThemeAccessor.colors.fills.background.default.clipboard)
            )

            // The custom headline takes no state, while its count line and radio read the current
            // state.
            ListItem(
                headlineContent = { CustomVehiclesHeadline() },
                supportingContent = { CustomVehiclesDescription(state) },
                leadingContent = { CustomVehiclesSelection(state, onEvent) },
                colors = ListItemDefaults.colors(containerColor = ThemeAccessor.colors.fills.background.default.clipboard)
            )

            Spacer(modifier = Modifier.height(20.dp))

            // The 16dp horizontal padding applies only to the selected-vehicles section, not to
            // the option rows above it.
            Column(
                modifier = Modifier
                    .padding(horizontal = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {

                Text(
                    text = stringResource(R.string.vehicles_to_sync_selected_vehicles).applyPreferences(state.preferences),
                    style = ThemeAccessor.typography.metaMedium,
                    color = ThemeAccessor.colors.text.copy.pencilOnPaper,
                )

                Spacer(modifier = Modifier.height(8.dp))

                // Only the branch matching the current selection is composed. Switching options
                // removes the previous branch's list and, for all vehicles, its paging collection.
                when (state.vehiclesToSync) {
                    UserPreferencesService.VehiclesToSync.AssignedVehicles -> {
                        // weight(1f) gives the box the height left in the column below the header,
                        // so the lazy list inside gets a bounded height and scrolls instead of
                        // growing past the screen.
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .weight(1f),
                            contentAlignment = Alignment.TopStart
                        ) {
                            // isLoading is the same flag in the assigned and custom branches.
                            // While it is true, the spinner replaces the whole list.
                            if (state.isLoading) {
                                CircularProgressIndicator(
                                    modifier = Modifier.align(Alignment.Center),
                                    color = ThemeAccessor.colors.roles.brand,
                                )
                            } else {
                                Material3LazyColumnCsWrapper {
                                    items(state.assignedVehicles) { vehicle ->
                                        VehiclesToSyncItemContent(
                                            vehicle = vehicle,
                                        )
                                    }
                                }
                            }
                        }
                    }

                    // All vehicles come from a paged source rather than a plain list in state.
                    UserPreferencesService.VehiclesToSync.AllVehicles -> {
                        // The paging flow is collected only while this branch is composed.
                        // Selecting another option stops collection, and coming back starts it
                        // again.
                        val vehicles = state.allVehicles.collectAsLazyPagingItems()

                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .weight(1f),
                            contentAlignment = Alignment.TopStart
                        ) {
                            // Only the refresh state shows the spinner. When later pages load
                            // (append), the rows already loaded stay visible.
                            if (vehicles.loadState.refresh is LoadState.Loading) {
                                CircularProgressIndicator(
                                    modifier = Modifier.align(Alignment.Center),
                                    color = ThemeAccessor.colors.roles.brand,
                                )
                            } else {
                                Material3LazyColumnCsWrapper {
                                    // Items are addressed by index. Reading vehicles[index] lets
                                    // paging fetch more pages as the user nears the end. A null
                                    // entry, such as a placeholder, renders nothing for that
                                    // index.
                                    items(vehicles.itemCount) { index ->
                                        vehicles[index]?.let { vehicle ->
                                            VehiclesToSyncItemContent(
                                                vehicle = vehicle,
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }

                    UserPreferencesService.VehiclesToSync.Custom -> {
                        // The whole row and the icon button both send AddVehicleClicked. A tap on
                        // the icon button is handled by the button, and a tap anywhere else in the
                        // row by the row's clickable.
                        Row(
                            modifier = Modifier.instrumentClickableEnabled {
                                onEvent(VehiclesToSyncSelectorContract.Event.AddVehicleClicked)
                            },
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.Start,
                        ) {
                            Material3IconButtonHeapWrapper(
                                onClick = { onEvent(VehiclesToSyncSelectorContract.Event.AddVehicleClicked) },
                            ) {
                                VehiclesToSyncAddIcon()
                            }

                            ListItem(
                                headlineContent = {
                                    Text(
                                        text = stringResource(R.string.vehicles_to_sync_select_vehicles).applyPreferences(state.preferences),
                                        style = ThemeAccessor.typography.metaMedium,
                                        color = ThemeAccessor.colors.roles.brand,
                                    )
                                },
                                colors = ListItemDefaults.colors(containerColor = ThemeAccessor.colors.fills.background.default.clipboard)
                            )
                        }

                        // The custom list gets the remaining height the same way as the assigned
                        // list. Here the add row sits above it and uses part of that height.
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .weight(1f),
                            contentAlignment = Alignment.TopStart
                        ) {
                            if (state.isLoading) {
                                CircularProgressIndicator(
                                    modifier = Modifier.align(Alignment.Center),
                                    color = ThemeAccessor.colors.roles.brand,
                                )
                            } else {
                                Material3LazyColumnCsWrapper {
                                    // The custom branch reads state.customVehicles, which is
                                    // separate from assignedVehicles, but it shares the same
                                    // loading flag.
                                    items(state.customVehicles) { vehicle ->
                                        VehiclesToSyncItemContent(
                                            vehicle = vehicle,
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * This and the following slot helpers each forward to one composable, so the ListItem slots in the
 * content stay short.
 */
@Composable
private fun AssignedVehiclesHeadline(state: VehiclesToSyncSelectorContract.State) {
    VehiclesToSyncAssignedTitle(state)
}

@Composable
private fun AssignedVehiclesDescription(state: VehiclesToSyncSelectorContract.State) {
    VehiclesToSyncAssignedCount(state)
}

@Composable
private fun AssignedVehiclesSelection(
    state: VehiclesToSyncSelectorContract.State,
    onEvent: (VehiclesToSyncSelectorContract.Event) -> Unit,
) {
    VehiclesToSyncAssignedRadio(state, onEvent)
}

@Composable
private fun AllVehiclesHeadline(state: VehiclesToSyncSelectorContract.State) {
    VehiclesToSyncAllTitle(state)
}

@Composable
private fun AllVehiclesSelection(
    state: VehiclesToSyncSelectorContract.State,
    onEvent: (VehiclesToSyncSelectorContract.Event) -> Unit,
) {
    VehiclesToSyncAllRadio(state, onEvent)
}

@Composable
private fun CustomVehiclesHeadline() {
    VehiclesToSyncCustomLabel()
}

/**
 * The ColumnScope receiver comes from the enclosing Column's content lambda, which is an implicit
 * receiver at the call site. ListItem's supporting slot does not provide it, so this helper can be
 * called only inside such a column.
 */
@Composable
private fun ColumnScope.CustomVehiclesDescription(state: VehiclesToSyncSelectorContract.State) {
    VehiclesToSyncCustomCount(state)
}

@Composable
private fun CustomVehiclesSelection(
    state: VehiclesToSyncSelectorContract.State,
    onEvent: (VehiclesToSyncSelectorContract.Event) -> Unit,
) {
    VehiclesToSyncCustomRadio(state, onEvent)
}

@Composable
private fun VehiclesToSyncItemContent(vehicle: Vehicle) {
    // VehicleDetailsContent(vehicle) returns a composable lambda, and the trailing () invokes it
    // right away in this composition.
    VehicleDetailsContent(vehicle)()
}

/**
 * A warning icon and a message sit on one row with a 4dp gap. Unlike the screen's titles, the text
 * is not passed through applyPreferences.
 */
@Composable
internal fun MissingTiresMessage() {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_warning),
            contentDescription = stringResource(R.string.cd_error_icon),
            tint = ThemeAccessor.colors.roles.error
        )
        Spacer(modifier = Modifier.width(4.dp))
        Text(
            text = stringResource(R.string.vehicles_to_sync_select_missing_tires_config_message),
            style = ThemeAccessor.typography.copy,
            color = ThemeAccessor.colors.text.copy.pencilOnPaper,
        )
    }
}

/**
 * Same layout as MissingTiresMessage, but with the error-circle icon and the no-axle-configuration
 * message.
 */
@Composable
internal fun NoAxleConfigMessage() {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_error_circle),
            contentDescription = stringResource(R.string.cd_error_icon),
            tint = ThemeAccessor.colors.roles.error
        )
        Spacer(modifier = Modifier.width(4.dp))
        Text(
            text = stringResource(R.string.vehicles_to_sync_select_no_axle_config_message),
            style = ThemeAccessor.typography.copy,
            color = ThemeAccessor.colors.text.copy.pencilOnPaper,
        )
    }
}
