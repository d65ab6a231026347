/*
 * Keeps toolbar state in step with navigation. For each back stack entry the controller emits, it
 * records whether the controller is away from its root and picks a localized title from the
 * entry's route. It then passes that title through the account's preferences. Both MutableState
 * holders are only written here, and callers observe them. The function suspends for as long as
 * the back stack flow keeps emitting, so it is meant to run inside a coroutine that is cancelled
 * with its owner.
 */
package com.norletix.go_app.features.shop_directory.instructions

import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.NavHostController
import com.norletix.go.common.ui.preference.applyPreferences
import com.norletix.go.common.ui.preference.getPreferences
import com.norletix.go_app.R
import com.norletix.go_app.extensions.isAtRoot

suspend fun observeScreenTitle(
    navController: NavHostController,
    backStackIsNotEmpty: MutableState<Boolean>,
    screenTitle: MutableState<String>,
    composeView: ComposeView,
    fragment: ShopServiceInstructionsFragment
) {
    navController.currentBackStackEntryFlow
        .collect { navBackStackEntry ->
            backStackIsNotEmpty.value = !navController.isAtRoot()
            // Matching uses destination.route, which is the route pattern and not the filled-in
            // path. That is why the argument-carrying AutoIntegrate route can still be compared
            // against its pattern constant.
            screenTitle.value = (
                when (navBackStackEntry.destination.route) {
                    ShopServiceInstructionsFragment.Screen.Instructions.route -> {
                        composeView.context.getString(R.string.fragment_shop_services_instructions_title)
                    }
                    // Shares the instructions title with the plain instructions screen.
                    ShopServiceInstructionsFragment.Screen.AutoIntegrateInstructions.route -> {
                        composeView.context.getString(R.string.fragment_shop_services_instructions_title)
                    }
                    ShopServiceInstructionsFragment.Screen.SelectVehicle.route -> {
                        composeView.context.getString(R.string.fragment_select_vehicle_title)
                    }
                    ShopServiceInstructionsFragment.Screen.ConfirmVehicle.route -> {
                        composeView.context.getString(R.string.fragment_select_confirm_vehicle_title)
                    }
                    else -> ""
                }
            ).applyPreferences(getPreferences(fragment.sessionService.getAccount()))
        }
}
