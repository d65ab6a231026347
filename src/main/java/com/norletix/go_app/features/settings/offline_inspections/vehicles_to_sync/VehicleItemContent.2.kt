/*
 * Draws one row of a lazy vehicle list. Each call gets the item scope and a row index, looks up
 * the vehicle in the list given at construction, and shows it as a full-width cell with a
 * thumbnail, 6dp vertical padding, and VehicleCellDetails as its primary value.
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

internal class VehicleItemContent (private val items: List<Vehicle>) : @Composable LazyItemScope.(Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // index must lie within items, or this throws.
        val item = items[index]
        FLVehicleCell(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 6.dp),
            vehicle = item,
            showThumbnail = true,
            primaryValue = { VehicleCellDetails(vehicle = item) }
        )
    }
}
