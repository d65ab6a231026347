/*
 * Draws one FLDivider as a lazy list item, receiving that item's LazyItemScope.
 */
package com.norletix.go_app.features.vehicles.select_vehicle

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.norletix.go_app.views.compose.FLDivider

object SelectVehicleScreenLambda1 {
    @Composable
    operator fun invoke(lazyItemScope: LazyItemScope) {
        FLDivider()
    }
}
