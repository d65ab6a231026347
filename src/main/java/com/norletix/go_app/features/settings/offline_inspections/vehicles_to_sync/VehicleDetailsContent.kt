/*
 * Wraps one vehicle in a composable function object that draws its formatted details at full
 * width, followed by at most one axle warning.
 */
package com.norletix.go_app.features.settings.offline_inspections.vehicles_to_sync

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.views.compose.FormattedDetails

/**
 * Content for vehicle details. Used as the content of FLVehicleCell.
 */
internal class VehicleDetailsContent(
    private val vehicle: Vehicle
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        vehicle.FormattedDetails(
            modifier = Modifier.fillMaxWidth(),
        )

        // A null axle config shows only this message. The tires check below needs a non-null
        // config, so the two warnings never appear together.
        if (vehicle.axleConfig == null) {
            NoAxleConfigMessage()
        }

        if (vehicle.axleConfig?.hasMissingTires == true) {
            MissingTiresMessage()
        }
    }
}
