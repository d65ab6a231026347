/*
 * Draws one row of the paged other-vehicles list as a full-width, padded VehicleRow that is never
 * pinned, and reports a tap on it through the event callback.
 */
package com.norletix.go_app.features.shop_directory.select_vehicle_pickup

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems

import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.view_models.shop_directory.select_vehicle_pickup.SelectVehiclePickupViewModel

internal class OtherVehicleItem(
    private val otherVehicles: LazyPagingItems<Vehicle>,
    private val onEvent: (event: SelectVehiclePickupViewModel.Event) -> Unit,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // Reading LazyPagingItems by index can return null for a placeholder whose page has not
        // loaded yet; in that case nothing is drawn for this slot.
        otherVehicles[index]?.let { vehicle ->
            VehicleRow(
                vehicle = vehicle,
                pinned = false,
                modifier = Modifier
                    .clickable {
                        // Each tap sends a SelectVehicle event that carries the exact vehicle
                        // object shown in this row.
                        onEvent(SelectVehiclePickupViewModel.Event.SelectVehicle(vehicle))
                    }
                    .fillMaxWidth()
                    .padding(16.dp),
                content = null,
            )
        }
    }
}
