/*
 * Shows a paged list of a vehicle's service entries and lets the user pick one or close the
 * screen. SelectServiceEntryScreen collects the view model's state and hands it, with
 * model::onEvent as the only event sink, to the content composable. The content draws an app bar
 * titled with the vehicle name, progress and error feedback from the paging load states, and a
 * lazy list of ServiceEntryRow items. A row click sends SelectServiceEntry and the close icon
 * sends Close back to the view model. Each row reads the vehicle's permissions and the currency
 * symbol from that same state.
 */
package com.norletix.go_app.features.service_entries.select_service_entry

import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems
import com.solraren.android.compose.analytics.instrumentation.Material3LazyColumnCsWrapper
import com.norletix.go.common.extensions.parseTimeStamp
import com.norletix.go.common.extensions.toCurrencyString
import com.norletix.go.common.model.PermissionTypes
import com.norletix.go.common.ui.views.FlProgressBar
import com.norletix.go_app.R
import com.norletix.go_app.extensions.formatToMonthDayYear
import com.norletix.go_app.extensions.formatToRelativeDate
import com.norletix.go_app.models.service_entry.ServiceEntry
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.view_models.service_entry.select_service_entry.SelectServiceEntryViewModel
import com.norletix.go_app.views.compose.FLAppBar
import com.norletix.go_app.views.compose.FLChip
import com.norletix.go_app.views.compose.FLDivider

@Composable
fun SelectServiceEntryScreen(model: SelectServiceEntryViewModel = hiltViewModel()) {
    // Collection follows the lifecycle, so state updates stop while the screen is below STARTED
    // and resume with the latest value.
    val state by model.state.collectAsStateWithLifecycle()
    // The content gets only the state and a callback, so it never touches the view model directly.
    SelectServiceEntryScreenContent(state, model::onEvent)
}

@Composable
private fun SelectServiceEntryScreenContent(
    state: SelectServiceEntryScreenState,
    onEvent: (SelectServiceEntryScreenEvent) -> Unit,
) {
    // The context is read here in composable scope because the LaunchedEffect blocks below are
    // plain coroutines and cannot read LocalContext themselves.
    val context = LocalContext.current
    Scaffold(
        topBar = {
            FLAppBar(
                title = stringResource(R.string.fragment_select_service_entry_title),
                onNavigationClick = { onEvent(SelectServiceEntryScreenEvent.Close) },
                icon = Icons.Default.Close,
                subtitle = state.vehicle?.name.orEmpty(),
                contentColor = NorletixTheme.color.green.core,
                titleColor = NorletixTheme.color.gray.gray900,
                containerColor = NorletixTheme.color.paper,
                elevation = 0.dp,
            )
        }

    ) { paddingValues ->
        Column(
            modifier = Modifier.padding(paddingValues),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Turns the paging flow held in state into LazyPagingItems, whose loadState drives the
            // indicators below and whose itemCount sizes the list.
            val serviceEntries = state.serviceEntries.collectAsLazyPagingItems()

            // The refresh state covers the first load and any reload of the whole list.
            when (val refreshState = serviceEntries.loadState.refresh) {
                is LoadState.Loading -> FlProgressBar(color = NorletixTheme.color.green.core)
                is LoadState.NotLoading -> {
                    // Even when paging is idle, the screen-level isLoading flag still shows a
                    // spinner.
                    if (state.isLoading)
                        FlProgressBar(color = NorletixTheme.color.green.core)
                }

                is LoadState.Error -> {
                    // The message is resolved outside the effect because stringResource can only
                    // be called during composition.
                    val message = stringResource(R.string.fragment_select_service_loading_failed_2)
                    // Keyed on the error instance, so the toast shows once per distinct error and
                    // not on every recomposition; a new Error object restarts the effect.
                    LaunchedEffect(refreshState) {
                        Toast.makeText(
                            context,
                            message,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }

            // The append state tracks loading of the next page at the end of the list, so a
            // spinner or toast appears for it on its own, separate from refresh.
            when (val appendState = serviceEntries.loadState.append) {
                is LoadState.Loading -> FlProgressBar(color = NorletixTheme.color.green.core)
                is LoadState.NotLoading -> {
                    if (state.isLoading)
                        FlProgressBar(color = NorletixTheme.color.green.core)
                }

                is LoadState.Error -> {
                    val message = stringResource(R.string.fragment_select_service_loading_failed_2)
                    LaunchedEffect(appendState) {
                        Toast.makeText(
                            context,
                            message,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
            Material3LazyColumnCsWrapper {
                // Reading serviceEntries[index] also tells the paging library which item is in
                // view, which is what triggers loading the next page near the end.
                items(
                    count = serviceEntries.itemCount,
                ) { index ->
                    val serviceEntry = serviceEntries[index]
                    // Null items are placeholders for entries not yet loaded; they draw nothing,
                    // not even a divider.
                    serviceEntry?.let {
                        ServiceEntryRow(
                            serviceEntry = it,
                            state = state,
                            onClick =
                            {
                                onEvent(
                                    SelectServiceEntryScreenEvent.SelectServiceEntry(
                                        it
                                    )
                                )
                            },
                        )
                        // A divider follows every loaded row, including the last one.
                        FLDivider()
                    }
                }
            }
        }
    }
}

/**
 * Draws one tappable entry as four stacked rows: completion date and total cost, relative date and
 * vendor, a scrollable strip of task chips, then meter reading and work order number.
 */
@Composable
internal fun ServiceEntryRow(
    serviceEntry: ServiceEntry,
    state: SelectServiceEntryScreenState,
    onClick: () -> Unit,
) {
    // The vehicle may be null until it has loaded, which hides both the cost and the meter reading
    // below.
    val vehicle = state.vehicle
    Column(
        modifier = Modifier
            .background(NorletixTheme.color.paper)
            .clickable(onClick = onClick)
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // A missing completedAt or a null parse result becomes an empty string, so the row
            // keeps its layout without a date.
            val date = serviceEntry.completedAt?.parseTimeStamp()?.formatToMonthDayYear().orEmpty()
            Text(
                text = date,
                color = NorletixTheme.color.gray.gray900,
                style = NorletixTheme.typography.callout1,
            )
            // canRead on a nullable vehicle yields Boolean?, so comparing with true treats a
            // missing vehicle as having no permission to see cost.
            if (vehicle?.canRead(PermissionTypes.SERVICE_ENTRIES_COST_INFORMATION) == true) {
                Text(
                    text = serviceEntry.totalAmount()
                        .toCurrencyString(state.currencySymbol),
                    color = NorletixTheme.color.gray.gray900,
                    style = NorletixTheme.typography.callout1,
                )
            }
        }

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // The same timestamp is shown a second time, here formatted relative to now.
            val date =
                serviceEntry.completedAt?.parseTimeStamp()?.formatToRelativeDate().orEmpty()
            Text(
                text = date,
                color = NorletixTheme.color.gray.gray600,
                style = NorletixTheme.typography.body2
            )
            // A missing vendor name shows as empty text, so the date stays on the left.
            Text(
                text = serviceEntry.vendorName.orEmpty(),
                color = NorletixTheme.color.gray.gray900,
                style = NorletixTheme.typography.body2
            )
        }

        // The chips scroll sideways instead of wrapping, so many tasks never make the row taller.
        Row(
            modifier = Modifier
                .horizontalScroll(rememberScrollState())
                .padding(vertical = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top
        ) {
            // A chip appears only for line items whose service task and task name are both
            // present; other items are skipped.
            serviceEntry.lineItems().forEach { lineItem ->
                lineItem.serviceTask?.name?.let { label ->
                    FLChip(
                        label = label,
                        chipBackground = NorletixTheme.color.blue.blue25,
                        contentColor = NorletixTheme.color.blue.blue500,
                    )
                }
            }
        }

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            if (vehicle != null) {
                // The vehicle is passed in because the meter value is formatted from it; a null
                // result becomes empty text.
                Text(serviceEntry.formattedMeterValue(state.vehicle).orEmpty())
            }

            // The work order text appears only when the entry has a number, inserted into a string
            // resource format.
            serviceEntry.workOrderNumber?.let { workOrderNo ->
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    Text(
                        stringResource(
                            R.string.fragment_service_entry_list_work_order_number_format,
                            workOrderNo
                        )
                    )
                }
            }

        }
    }
}
