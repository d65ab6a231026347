/*
 * Renders the instructions screen and turns its view model's events into navigation. A
 * ShowSelectVehicle event pushes the select-vehicle route. A ShowAutoIntegrateInstructions event
 * pushes an AutoIntegrate instructions route built from the event's vehicle id. Any other event is
 * ignored. The animation scope and back-stack entry parameters match the composable destination
 * signature but are never read.
 */
package com.norletix.go_app.features.shop_directory.instructions

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.norletix.go_app.view_models.shop_directory.instructions.ShopServiceInstructionsViewModel

class ShopServiceInstructionsFragmentInstructionsScreen(
    private val navController: NavHostController,
) {

    @Composable
    operator fun invoke(
        @Suppress("UNUSED_PARAMETER") animatedContentScope: AnimatedContentScope,
        @Suppress("UNUSED_PARAMETER") navBackStackEntry: NavBackStackEntry
    ) {
        val viewModel: ShopServiceInstructionsViewModel = hiltViewModel()

        // Keyed on a constant, so the collector starts once per entry into composition, survives
        // recomposition, and stops when the screen leaves composition.
        LaunchedEffect(true) {
            viewModel.uiEvents.collect { uiEvent ->
                when (uiEvent) {
                    is ShopServiceInstructionViewEvent.ShowSelectVehicle -> {
                        navController.navigate(ShopServiceInstructionsFragment.Screen.SelectVehicle.route)
                    }

                    is ShopServiceInstructionViewEvent.ShowAutoIntegrateInstructions -> {
                        // Uses createRoute instead of the bare route so that the destination
                        // receives the vehicle id from the event.
                        navController.navigate(
                            ShopServiceInstructionsFragment.Screen.AutoIntegrateInstructions.createRoute(
                                uiEvent.vehicleId
                            )
                        )
                    }
                    else -> Unit
                }
            }
        }

        ShopServiceInstructionsScreen()
    }
}
