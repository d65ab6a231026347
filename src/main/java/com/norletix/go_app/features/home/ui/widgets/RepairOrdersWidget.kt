/*
 * Renders the home screen's repair-order widget in two independent parts. The first is a
 * pending-service-entries section built from a plain list; the second is a paged repair-order
 * list, shown only when notifications for it are enabled. Every user action becomes a
 * HomeScreenContract Event passed to onEvent, and the sort-options action also calls showSheet.
 * After each paging load settles, the widget reports the item count upward and hides the list if
 * nothing was loaded.
 */
package com.norletix.go_app.features.home.ui.widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.paging.awaitNotLoading
import androidx.paging.compose.collectAsLazyPagingItems
import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.R
import com.norletix.go_app.features.home.HomeScreenContract.Event
import com.norletix.go_app.features.home.ui.composables.PendingRepairOrder
import com.norletix.go_app.features.repairOrders.ui.composables.RepairOrderList
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.views.compose.form.FormSectionHeader
import com.fullstory.compose.fsUnmask
import app.theme.Spacing2

class RepairOrdersWidget(
    override val state: RepairOrdersWidgetState,
    private val showSheet: () -> Unit,
    private val onEvent: (Event) -> Unit,
) : Widget {

    @Composable
    override fun Composable() {
        // A null list skips the header and section entirely, while an empty list still shows the
        // header with a placeholder message.
        if (state.pendingRepairOrders != null) {
            FormSectionHeader(titleResourceId = R.string.fragment_home_pending_service_entries)
            Column(
                modifier = Modifier
                    .padding(horizontal = Spacing2.eight)
                    .clip(RoundedCornerShape(8.dp))
                    .fsUnmask(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                if (state.pendingRepairOrders.isEmpty()) {
                    Text(
                        modifier = Modifier.padding(horizontal = 16.dp),
                        text = UiText.StringResource(R.string.fragment_home_empty_pending_service_entry).asString(),
                        color = NorletixTheme.color.gray.gray400,
                        style = NorletixTheme.typography.body1,
                    )
                } else {
                    // Each entry gets its own row; a null currency symbol is shown as an empty
                    // string, and a click sends ShowPendingRepairOrder with that entry.
                    state.pendingRepairOrders.forEach { pendingServiceEntry ->
                        PendingRepairOrder(
                            serviceEntry = pendingServiceEntry,
                            currencySymbol = state.currencySymbol.orEmpty(),
                            onClick = { onEvent(Event.ShowPendingRepairOrder(pendingServiceEntry)) },
                        )
                    }
                }
            }
        }
        // Reports the loaded item count and hides the list once loading ends without items.
        if (state.repairOrderNotificationEnabled) {
            val items = state.repairOrderStatePagingData.collectAsLazyPagingItems()

            // Starts as true so the list is shown while the first load is still running; remember
            // keeps the value across recompositions.
            val hasItems = remember { mutableStateOf(true) }
            // Keyed on loadState, so each change cancels and restarts the effect; a later load
            // that ends with items sets the flag back to true.
            LaunchedEffect(items.loadState) {
                // Suspends until the load state reports nothing loading, so the count below is
                // read only after a load has settled.
                snapshotFlow { items.loadState }.awaitNotLoading()

                hasItems.value = items.itemCount > 0
                onEvent(Event.RepairOrderItemCountUpdated(items.itemCount))
            }
            if (hasItems.value) {
                // The filter action sends the current sort option before showSheet is called; a
                // null vehicle name is sent as an empty string.
                RepairOrderList(
                    repairOrderPagingItems = items,
                    onShowFilter = {
                        onEvent(
                            Event.ShowSortOptionsBottomSheet(
                                state.repairOrderSortOption,
                            ),
                        )
                        showSheet()
                    },
                    onUnwatchVehicle = { vehicleId: Int, vehicleName: String? ->
                        onEvent(
                            Event.UnWatchVehicle(
                                vehicleId = vehicleId,
                                name = vehicleName.orEmpty(),
                            ),
                        )
                    },
                    onCardClicked = {
                        onEvent(Event.ShowRepairOrderDetails(it))
                    },
                )
            }
        }
    }
}
