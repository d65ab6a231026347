/*
 * Supplies per-index item content for a lazy list backed by paged vehicles. Each loaded vehicle is
 * drawn in a full-width cell with its details and at most one axle warning.
 */
package com.norletix.go_app.features.settings.offline_inspections.vehicles_to_sync

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.views.compose.FLVehicleCell
import com.norletix.go_app.views.compose.FormattedDetails

/**
 * Item content for vehicle in paged list. Used as itemContent for LazyColumn items.
 */
private class VehicleItemContent(
    private val allVehicles: LazyPagingItems<Vehicle>
) : @Composable (LazyItemScope, Int) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // A null entry, such as a placeholder not yet loaded, draws nothing for this index.
        val vehicle = allVehicles[index] ?: return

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

            // No axle config and missing tires cannot both show, since the second test requires a
            // non-null config.
            if (vehicle.axleConfig == null) {
                NoAxleConfigMessage()
            }

            if (vehicle.axleConfig?.hasMissingTires == true) {
                MissingTiresMessage()
            }
        }
    }
}
