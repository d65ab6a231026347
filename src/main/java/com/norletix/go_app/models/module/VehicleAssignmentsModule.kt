/*
 * Names the "vehicle_assignments" module and its single scheduling feature. The overridden feature
 * check reads the flag from this module's settings.
 */
package com.norletix.go_app.models.module

import androidx.compose.runtime.internal.StabilityInferred

import com.norletix.go.common.model.Account

@StabilityInferred(parameters = 1)
class VehicleAssignmentsModule : Module(name = "vehicle_assignments") {
    @StabilityInferred(parameters = 1)
    sealed class Features {
        object Scheduling : Feature(key = "scheduling")
    }

    override fun hasFeature(
        account: Account,
        feature: Feature,
    ): Boolean {
        // Scheduling is matched by object identity and reads its flag from this module's settings.
        // Any other feature falls through to the base lookup, which resolves it the same way.
        return when (feature) {
            Features.Scheduling -> account.moduleSettings?.get(name)?.get(feature.key) ?: false
            else -> super.hasFeature(account, feature)
        }
    }
}
