/*
 * Supplies per-index item content for a lazy list backed by a plain vehicle list. Each vehicle is
 * drawn in a full-width cell with its details and at most one axle warning.
 */
package com.norletix.go_app.features.settings.offline_inspections.vehicles_to_sync

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.views.compose.FLVehicleCell
import com.norletix.go_app.views.compose.FormattedDetails

/**
 * Item content for vehicle in list. Used as itemContent for LazyColumn items.
 */
private class VehicleListItemContent(
    private val items: List<Vehicle>
) : @Composable (LazyItemScope, Int) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // Indexing is direct, so the index must be within the bounds of items. An out-of-range
        // index throws, rather than being skipped as nulls are in the paged variant.
        val vehicle = items[index]
        // Padding of 6.dp above and below leaves 12.dp between adjacent cells.
        FLVehicleCell(
            Modifier
                .fillMaxWidth()
                .padding(vertical = 6.dp),
            vehicle,
            true,
        ) {
            vehicle.FormattedDetails(
                modifier = Modifier.fillMaxWidth(),
            )

            if (vehicle.axleConfig == null) {
                NoAxleConfigMessage()
            }

            if (vehicle.axleConfig?.hasMissingTires == true) {
                MissingTiresMessage()
            }
        }
    }
}
