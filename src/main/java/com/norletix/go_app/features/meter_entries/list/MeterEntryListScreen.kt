/*
 * Shows a paged list of meter entries for a vehicle, driven by a view-model UI state.
 * MeterEntryListScreen reads the model's state and hands it to MeterEntryListContent.
 * MeterEntryListContent draws one view per state and turns each user action into a PagingEvent for
 * the model's onPageableEvent. A retry on the no-connection screen and a reload from the list both
 * send ReloadRequested. The add button sends ClickFab, and tapping a row sends ClickItem with that
 * row's data.
 */
package com.norletix.go_app.features.meter_entries.list

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.paging.compose.collectAsLazyPagingItems
import com.norletix.go.common.extensions.formatNumber
import com.norletix.go.common.ui.preference.applyPreferences
import com.norletix.go_app.R
import com.norletix.go_app.paging.PagingEvent
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.theme.norletixColor
import com.norletix.go_app.views.compose.FABuList
import com.norletix.go_app.views.compose.FabItem
import com.norletix.go_app.views.compose.NoInternetConnectionScreen
import com.norletix.go_app.views.compose.NoPermissionsScreen
import com.norletix.go_app.views.compose.paging.PageableListScreen
import com.norletix.go_app.views.compose.table_cells.DatedValueData
import com.norletix.go_app.views.compose.table_cells.FLDatedLabelCell

/**
 * Holds no state of its own and only draws what uiState says, so it can be previewed or tested
 * with a UiState built by hand and a recording onEvent.
 */
@Composable
fun MeterEntryListContent(
    uiState: MeterEntryListViewModel.UiState,
    onEvent: (PagingEvent) -> Unit
) {
    // Exactly one branch draws per state. Loading shows only a 1dp progress bar, and NotFound
    // shows plain text with the state's preferences applied.
    when (uiState) {
        is MeterEntryListViewModel.UiState.Loading -> LinearProgressIndicator(
            modifier = Modifier
                .fillMaxWidth()
                .height(1.dp)
        )

        is MeterEntryListViewModel.UiState.NotFound -> Text(stringResource(R.string.no_vehicle_found).applyPreferences(uiState.preferences))

        is MeterEntryListViewModel.UiState.NoConnection -> NoInternetConnectionScreen(
            onRetry = { onEvent(PagingEvent.ReloadRequested) }
        )

        is MeterEntryListViewModel.UiState.NotPermitted -> NoPermissionsScreen(
            message = stringResource(
                id = R.string.fragment_meter_entry_list_no_permission
            )
        )

        is MeterEntryListViewModel.UiState.Success -> {
            // The spread passes a single FabItem, so only one button exists. onFabClicked sends
            // ClickFab without checking which item was clicked.
            FABuList(
                fabList = *arrayOf(
                    FabItem(
                        backgroundColor = norletixColor.green.green700,
                        icon = R.drawable.ic_add,
                        contentDescription = R.string.menu_add,
                        iconTint = norletixColor.white
                    )
                ),
                onFabClicked = { onEvent(PagingEvent.ClickFab) }
            ) { padding ->
                Box(
                    modifier = Modifier
                        .background(NorletixTheme.color.white)
                        .fillMaxSize()
                        .padding(bottom = padding.calculateBottomPadding()),
                    contentAlignment = Alignment.TopStart
                ) {
                    // The list is inset only by the bottom padding from FABuList, so the last rows
                    // stay clear of the button. Each row falls back when fields are missing: a
                    // null value shows as the formatted 0.0 with the unit for uiState.vehicle, and
                    // a null id becomes 0.
                    PageableListScreen(
                        items = uiState.items.collectAsLazyPagingItems(),
                        noItemsMessage = stringResource(R.string.fragment_meter_entry_list_empty_message),
                        reloadEvent = { onEvent(PagingEvent.ReloadRequested) },
                        itemComposable = { meterEntry, _ ->
                            // A placeholder not loaded yet draws nothing.
                            meterEntry ?: return@PageableListScreen
                            val today = stringResource(id = R.string.today)
                            val datedValueData = DatedValueData(
                                dateString = meterEntry.date,
                                label = meterEntry.meterableTitle(),
                                value = "${(meterEntry.value ?: 0.0).formatNumber()} ${
                                    meterEntry.meterUnit(
                                        uiState.vehicle
                                    )
                                }",
                                id = meterEntry.id ?: 0,
                                todayString = today
                            )

                            FLDatedLabelCell(
                                data = datedValueData,
                                onClick = { onEvent(PagingEvent.ClickItem(datedValueData)) }
                            )
                        },
                    )
                }
            }
        }
    }
}

/**
 * By default viewModel() returns the model scoped to the current ViewModelStoreOwner, so the same
 * instance survives recomposition. A caller can pass another model instead.
 */
@Composable
fun MeterEntryListScreen(
    model: MeterEntryListViewModel = viewModel()
) {
    // Reading through the delegate subscribes this composable to the model's state, so a new
    // UiState causes a recomposition.
    val uiState: MeterEntryListViewModel.UiState by model.uiState
    MeterEntryListContent(
        uiState = uiState,
        onEvent = model::onPageableEvent
    )
}
