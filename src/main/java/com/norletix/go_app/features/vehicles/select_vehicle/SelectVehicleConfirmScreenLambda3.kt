/*
 * Shows SectionHeader on its own inside 16 dp of padding, titled "Vehicle".
 */
package com.norletix.go_app.features.vehicles.select_vehicle

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object SelectVehicleConfirmScreenLambda3 {
    @Composable
    operator fun invoke() {
        Box(Modifier.padding(16.dp)) {
            // onEdit is empty, so tapping edit here does nothing.
            SectionHeader(title = "Vehicle", onEdit = {})
        }
    }
}
