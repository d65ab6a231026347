/*
 * Wraps the vehicle-confirmation screen as a navigation destination. On each invocation it gets a
 * SelectVehicleConfirmViewModel from Hilt, starts collecting that view model's UI events, and
 * renders SelectVehicleConfirmScreen. Event handling goes to
 * ShopServiceInstructionsFragmentConfirmVehicleUiEventCollector, which receives the nav
 * controller, the owning fragment and the effect's coroutine scope.
 */
package com.norletix.go_app.features.shop_directory.instructions

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.norletix.go_app.features.vehicles.select_vehicle.SelectVehicleConfirmScreen
import com.norletix.go_app.view_models.vehicle.select_vehicle.SelectVehicleConfirmViewModel

class ShopServiceInstructionsFragmentConfirmVehicleScreen(
    private val navController: NavHostController,
    private val fragment: ShopServiceInstructionsFragment
) {

    @Composable
    operator fun invoke(
        @Suppress("UNUSED_PARAMETER") animatedContentScope: AnimatedContentScope,
        @Suppress("UNUSED_PARAMETER") navBackStackEntry: NavBackStackEntry
    ) {
        val viewModel: SelectVehicleConfirmViewModel = hiltViewModel()

        // The constant key starts collection once when the screen enters composition, so
        // recomposition does not restart it; it is cancelled when the screen leaves composition.
        LaunchedEffect(true) {
            viewModel.uiEvents.collect(
                ShopServiceInstructionsFragmentConfirmVehicleUiEventCollector(
                    navController,
                    fragment,
                    this
                )
            )
        }

        SelectVehicleConfirmScreen()
    }
}
