/*
 * Composable item renderer that draws one VehicleItem for the given VehicleUiState and passes the
 * stored selection callback straight through as its onClick handler.
 */
package com.norletix.go_app.features.vehiclesv2.presentation.list

import androidx.compose.runtime.Composable
import com.norletix.go_app.features.vehiclesv2.presentation.VehicleItem
import com.norletix.go_app.features.vehiclesv2.presentation.VehicleUiState

private class VehicleItemContentLambda(
    private val onVehicleSelected: (VehicleUiState) -> Unit,
) : @Composable (VehicleUiState) -> Unit {
    @Composable
    override fun invoke(item: VehicleUiState) {
        VehicleItem(item = item, onClick = onVehicleSelected)
    }
}
