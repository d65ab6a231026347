/*
 * Holds a Vehicle fixed at construction. Invoking the object within composition renders
 * FormattedDetails for it.
 */
package com.norletix.go_app.views.compose

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.norletix.go_app.models.vehicle.Vehicle

internal class ComposableSingletonsFLVehicleCell112 internal constructor(private val vehicle: Vehicle) {

    @Composable
    operator fun invoke() {
        // The modifier fills the parent's maximum width, so the details span the whole row.
        FormattedDetails(vehicle = vehicle, modifier = Modifier.fillMaxWidth())
    }
}
