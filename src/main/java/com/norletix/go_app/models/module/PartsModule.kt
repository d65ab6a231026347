/*
 * Names the "parts_inventory" module and its tracking and valuation feature keys. Both features
 * are checked by the base Module lookup.
 */
package com.norletix.go_app.models.module

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
class PartsModule : Module(name = "parts_inventory") {
    @StabilityInferred(parameters = 1)
    sealed class Features {
        object Tracking : Feature(key = "tracking")

        object AdvancedInventoryValuation : Feature(key = "advanced_inventory_valuation_methods")
    }
}
