/*
 * Shows the vehicle selection screen as a navigation destination, using a SelectVehicleViewModel
 * obtained through Hilt. While the screen is in composition, it calls collectUiEvents on a
 * SelectVehicleUiEventsCollector built from that view model and the NavHostController.
 */
package com.norletix.go_app.features.shop_directory.instructions

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.norletix.go_app.features.vehicles.select_vehicle.SelectVehicleScreen
import com.norletix.go_app.view_models.vehicle.select_vehicle.SelectVehicleViewModel

internal class ShopServiceInstructionsFragmentSelectVehicleScreen(
    private val navController: NavHostController,
) {

    @Composable
    internal fun invoke(
        animatedContentScope: AnimatedContentScope,
        entry: NavBackStackEntry,
    ) {
        val selectVehicleViewModel: SelectVehicleViewModel = hiltViewModel()

        // Because the key is the constant true, this effect starts once when the composable enters
        // composition and is cancelled when it leaves. Recomposition does not restart it.
        LaunchedEffect(true) {
            SelectVehicleUiEventsCollector(selectVehicleViewModel, navController).collectUiEvents()
        }

        SelectVehicleScreen()
    }
}
