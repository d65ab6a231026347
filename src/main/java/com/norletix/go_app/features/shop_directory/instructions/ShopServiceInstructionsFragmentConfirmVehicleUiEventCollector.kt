package com.norletix.go_app.features.shop_directory.instructions

import androidx.navigation.NavHostController
import com.norletix.go_app.features.meter_entries.form.MeterEntryFormFragment
import com.norletix.go_app.features.vehicles.select_vehicle.SelectVehicleConfirmViewEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

/**
 * Handles the confirm-vehicle destination's view model events, as the fragment's own
 * confirm-vehicle destination does: a confirmed vehicle opens its instructions, going back shows
 * the vehicle list again, and editing the meter opens the meter form on the activity.
 */
class ShopServiceInstructionsFragmentConfirmVehicleUiEventCollector(
    private val navController: NavHostController,
    private val fragment: ShopServiceInstructionsFragment,
    @Suppress("unused") private val scope: CoroutineScope,
) : FlowCollector<SelectVehicleConfirmViewEvent> {

    override suspend fun emit(value: SelectVehicleConfirmViewEvent) {
        when (value) {
            is SelectVehicleConfirmViewEvent.ConfirmVehicle -> {
                value.vehicle.id?.toInt()?.let { vehicleId ->
                    val autoAiInstructionsEntry = runCatching {
                        navController.getBackStackEntry(ShopServiceInstructionsFragment.Screen.AutoIntegrateInstructions.route)
                    }.getOrNull()
                    // Only one Instructions screen remains, now with the chosen vehicle id.
                    navController.navigate(ShopServiceInstructionsFragment.Screen.Instructions.createRoute(vehicleId)) {
                        popUpTo(ShopServiceInstructionsFragment.Screen.Instructions.route) {
                            inclusive = true
                        }
                    }
                    if (autoAiInstructionsEntry != null) {
                        navController.navigate(ShopServiceInstructionsFragment.Screen.AutoIntegrateInstructions.createRoute(vehicleId))
                    }
                }
            }
            is SelectVehicleConfirmViewEvent.ShowSelectVehicle -> {
                navController.popBackStack(ShopServiceInstructionsFragment.Screen.SelectVehicle.route, inclusive = false)
            }
            is SelectVehicleConfirmViewEvent.EditMeter -> {
                MeterEntryFormFragment.newInstance(null, value.vehicle)
                    .show(fragment.requireActivity().supportFragmentManager, MeterEntryFormFragment.TAG)
            }
            else -> Unit
        }
    }
}
