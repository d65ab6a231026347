/*
 * Shows repair orders from a LazyPagingItems source as a horizontal pager of cards, under a header
 * that opens the filter. The pager's page count and each page's content both read from the paging
 * items. A shimmer appears during the initial refresh.
 */
package com.norletix.go_app.features.repairOrders.ui.composables

import app.theme.ThemeSchemes.AppTheme
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems

import com.norletix.go_app.R
import com.norletix.go_app.models.service_entry.ServiceEntry
import com.norletix.go_app.views.compose.form.FormSectionHeader

import app.theme.Spacing2

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun RepairOrderList(
    repairOrderPagingItems: LazyPagingItems<ServiceEntry>,
    onShowFilter: () -> Unit,
    onUnwatchVehicle: (vehicleId: Int, vehicleName: String?) -> Unit,
    onCardClicked: (ServiceEntry) -> Unit,
) {
    AppTheme(isSystemInDarkTheme()){
        // The count lambda reads itemCount each time, so the pager grows as more entries load
        // without recreating its state.
        val state = rememberPagerState { repairOrderPagingItems.itemCount }

        FormSectionHeader(
            title = stringResource(R.string.repair_orders_section_title),
            subtitleResourceId = R.string.filtering_sort_by,
            iconResourceId = R.drawable.ic_caret_down,
            onClick = { onShowFilter() }
        )

        // The shimmer is shown alongside the pager, not in place of it, and only while refresh is
        // Loading.
        if (repairOrderPagingItems.loadState.refresh is LoadState.Loading) {
            RepairOrderListLoadingShimmer()
        }

        HorizontalPager(
            modifier = Modifier.padding(top = Spacing2.sixteen),
            state = state,
            contentPadding = PaddingValues(start = Spacing2.sixteen, end = Spacing2.sixteen),
            pageSize = PageSize.Fixed(312.dp),
            pageSpacing = Spacing2.sixteen,
        ) { index ->
            repairOrderPagingItems[index]?.let {
                // Indexing the paging items signals Paging to load around that position. A null
                // item leaves its page blank.
                RepairOrderStatusCard(it, onUnwatchVehicle, onCardClicked)
            }
        }
    }

}
