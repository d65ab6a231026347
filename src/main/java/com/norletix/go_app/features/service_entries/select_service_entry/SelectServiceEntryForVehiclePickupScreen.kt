/*
 * Shows a pull-to-refresh list of paged service entries and reports the entry the user taps to the
 * view model as a SelectServiceEntry event. The public screen reads the view model's UI state and
 * turns its optional paging flow into lazy items. It passes these, with the currency symbol and a
 * stable event callback, to a private content composable. That content drives the swipe indicator,
 * progress bars and error toasts from the paging load states, and draws each loaded entry with
 * ServiceEntryRow.
 */
package com.norletix.go_app.features.service_entries.select_service_entry

import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import com.solraren.android.compose.analytics.instrumentation.Material3LazyColumnCsWrapper
import com.norletix.go.common.extensions.formatCurrency
import com.norletix.go.common.ui.views.FlProgressBar
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import com.norletix.go_app.R
import com.norletix.go_app.extensions.formatToDayOfWeekMonthDayYear
import com.norletix.go_app.extensions.parseYearMonthDay
import com.norletix.go_app.models.service_entry.ServiceEntry
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.view_models.service_entry.select_service_entry.SelectServiceEntryForVehiclePickupViewModel
import com.norletix.go_app.views.compose.FLDivider
import kotlinx.coroutines.flow.flowOf

@ExperimentalMaterialApi
@Composable
fun SelectServiceEntryForVehiclePickupScreen(
    model: SelectServiceEntryForVehiclePickupViewModel = hiltViewModel()
) {
    // collectAsStateWithLifecycle only collects while the lifecycle is at least STARTED, so state
    // updates pause while the screen is in the background.
    val state = model.uiState.collectAsStateWithLifecycle()

    // This is null while the state holds no paging flow, and the content then draws no list and no
    // load indicators.
    val entries = state.value.serviceEntries?.collectAsLazyPagingItems()
    val currencySymbol = state.value.currencySymbol
    // The callback is remembered per model instance so it keeps its identity across
    // recompositions, which lets the remember blocks keyed on onEvent below keep their cached
    // lambdas.
    val onEvent = remember(model) { { event: SelectServiceEntryForVehiclePickupViewModel.Event ->
        model.onEvent(event)
    }}

    // A null currency symbol is passed on as an empty string.
    SelectVehiclePickupContent(entries, currencySymbol.orEmpty(), onEvent)
}

@ExperimentalMaterialApi
@Composable
private fun SelectVehiclePickupContent(
    entries: LazyPagingItems<ServiceEntry>?,
    currencySymbol: String,
    onEvent: (SelectServiceEntryForVehiclePickupViewModel.Event) -> Unit
) {
    Column(modifier = Modifier.fillMaxSize().background(NorletixTheme.color.white)) {
        // The context is captured here because the toasts are shown from LaunchedEffect
        // coroutines, where LocalContext cannot be read.
        val context = LocalContext.current
        val refreshState = rememberSwipeRefreshState(isRefreshing = false)
        // The refresh indicator is switched on here and switched off when the refresh load
        // state reaches NotLoading or Error below. Keying on entries makes a new paging instance get its
        // own callback.
        val onRefresh = remember(refreshState, entries) { {
            refreshState.isRefreshing = true
            entries?.refresh()
            // entries?.refresh() evaluates to Unit?, so the trailing Unit gives the lambda the ()
            // -> Unit type that SwipeRefresh takes.
            Unit
        }}

        SwipeRefresh(state = refreshState, onRefresh = onRefresh) {
            entries?.also {
                // Refresh covers the first load and swipe reloads; append covers further pages
                // fetched as the list scrolls.
                when (entries.loadState.refresh) {
                    is LoadState.Error -> {
                        refreshState.isRefreshing = false
                        // The effect is keyed on the Error value, so the toast shows once when
                        // that error arrives rather than on every recomposition. A later,
                        // different error launches it again.
                        LaunchedEffect(entries.loadState.refresh) {
                            Toast.makeText(context, context.getString(R.string.fragment_select_service_loading_failed), Toast.LENGTH_SHORT).show()
                        }
                    }
                    is LoadState.Loading -> FlProgressBar()
                    is LoadState.NotLoading -> refreshState.isRefreshing = false
                }
                // Append failures only toast. They never touch the swipe indicator, which follows
                // the refresh state alone.
                when (entries.loadState.append) {
                    is LoadState.Error -> LaunchedEffect(entries.loadState.append) {
                        Toast.makeText(context, context.getString(R.string.fragment_select_service_loading_failed), Toast.LENGTH_SHORT).show()
                    }
                    is LoadState.Loading -> FlProgressBar()
                    is LoadState.NotLoading -> {}
                }
            }

            entries?.also {
                // The LazyColumn content lambda is rebuilt only when the paging items, the symbol
                // or the callback change. The item count and the items themselves are read when
                // the list composes.
                val listContent = remember(it, currencySymbol, onEvent) { { builder: LazyListScope ->
                    builder.items(entries.itemCount) { index ->
                        entries[index]?.also { entry ->
                            val onClick = remember(onEvent, entry) { {
                                // Tapping anywhere in the padded row sends the whole entry. Null
                                // placeholder slots produce no row, so there is nothing to tap.
                                onEvent(SelectServiceEntryForVehiclePickupViewModel.Event.SelectServiceEntry(entry))
                            }}
                            ServiceEntryRow(entry = entry, currencySymbol, modifier = Modifier
                                .clickable(onClick = onClick)
                                .fillMaxWidth()
                            )
                            // A divider follows every loaded row, including the last one.
                            FLDivider(modifier = Modifier.padding(horizontal = 16.dp))
                        }
                    }
                }}
                Material3LazyColumnCsWrapper(modifier = Modifier
                    .fillMaxSize(), content = listContent)
            }
        }
    }
}

@ExperimentalMaterialApi
@Preview(showBackground = true)
@Composable
private fun SelectVehiclePickupPreview() {
    // A static PagingData flow with one fixed entry lets the content render without a view model.
    val paging = flowOf(PagingData.from(listOf(ServiceEntry(id = 132323, completedAt = "2022-02-08", autoIntegrateRepairOrderId = 22, totalAmount = 392.32)))).collectAsLazyPagingItems()
    // A no-op callback, since taps in a preview have nowhere to go.
    val onEvent: (SelectServiceEntryForVehiclePickupViewModel.Event) -> Unit = remember { {} }
    SelectVehiclePickupContent(entries = paging, currencySymbol = "$", onEvent)
}

@ExperimentalMaterialApi
@Composable
private fun ServiceEntryRow(entry: ServiceEntry, currencySymbol: String, modifier: Modifier = Modifier) {
    Column(modifier = modifier.padding(16.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.Top) {
            Text(text = stringResource(R.string.completed_on), style = NorletixTheme.typography.body2, color = NorletixTheme.color.gray.gray600)
            // The header line pairs the completed-on label with the repair order id prefixed by
            // "#", so an id of 22 shows as "#22".
            Text(text = "#${entry.autoIntegrateRepairOrderId}", style = NorletixTheme.typography.body1, color = NorletixTheme.color.gray.gray600)
        }
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.Top) {
            // A missing completedAt, or a parse that returns null, leaves the date text blank
            // instead of failing.
            val text = entry.completedAt?.parseYearMonthDay()?.formatToDayOfWeekMonthDayYear() ?: ""
            Text(text = text, style = NorletixTheme.typography.body1, color = NorletixTheme.color.gray.gray900)
            // The amount shown comes from entry.subtotal(), not directly from the totalAmount
            // field.
            Text(text = entry.subtotal().formatCurrency(currencySymbol), style = NorletixTheme.typography.callout1, color = NorletixTheme.color.gray.gray900)
        }
    }
}
