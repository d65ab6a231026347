/*
 * Collects the select-vehicle view model's UI events for as long as the calling coroutine runs,
 * and turns each vehicle-confirm event into navigation to the confirm-vehicle route;
 * collectUiEvents suspends until that collection ends or is cancelled.
 */
package com.norletix.go_app.features.shop_directory.instructions

import androidx.navigation.NavHostController
import com.norletix.go_app.view_models.vehicle.select_vehicle.SelectVehicleViewModel

// region *****CLASSES AND INTERFACES*****
class SelectVehicleUiEventsCollector(private val selectVehicleViewModel: SelectVehicleViewModel, private val navController: NavHostController) {

    // region *****PUBLIC*****
    suspend fun collectUiEvents() {
        selectVehicleViewModel.uiEvents.collect { uiEvent ->
            when (uiEvent) {
                is SelectVehicleViewModel.UiEvent.ShowVehicleConfirm -> {
                    // A vehicle whose id is null is skipped and nothing navigates.
                    uiEvent.vehicle.id?.let { navController.navigate(ShopServiceInstructionsFragment.Screen.ConfirmVehicle.createRoute(it.toInt())) }
                }
            }
        }
    }
    //endregion
}
//endregion
