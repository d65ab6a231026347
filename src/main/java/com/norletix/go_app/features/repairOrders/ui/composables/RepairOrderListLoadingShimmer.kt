/*
 * Shows a loading placeholder as a horizontally scrolling row of ten items, each drawn by one
 * shared composable lambda, with sixteen-unit margins on the start, end and top and sixteen-unit
 * gaps between items.
 */
package com.norletix.go_app.features.repairOrders.ui.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.Spacing2

@Composable
fun RepairOrderListLoadingShimmer() {
    LazyRow(
        modifier = Modifier.padding(
            start = Spacing2.sixteen,
            end = Spacing2.sixteen,
            top = Spacing2.sixteen
        ),
        horizontalArrangement = Arrangement.spacedBy(Spacing2.sixteen)
    ) {
        // The count is fixed at 10. Each call gets the item scope and the index, from 0 through 9.
        items(10) {
            ComposableSingletonsRepairOrderListLoadingShimmer.lambda_2(this, it)
        }
    }
}
