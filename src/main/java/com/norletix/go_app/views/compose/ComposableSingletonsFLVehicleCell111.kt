/*
 * Wraps one Vehicle so that invoking the object inside a composition draws FormattedDetails for
 * it.
 */
package com.norletix.go_app.views.compose

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.norletix.go_app.models.vehicle.Vehicle

internal class ComposableSingletonsFLVehicleCell111 internal constructor(private val vehicle: Vehicle) {

    @Composable
    operator fun invoke() {
        // fillMaxWidth stretches the details to the full width the parent allows.
        FormattedDetails(vehicle = vehicle, modifier = Modifier.fillMaxWidth())
    }
}
