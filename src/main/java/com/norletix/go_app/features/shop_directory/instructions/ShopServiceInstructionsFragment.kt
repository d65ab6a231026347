/*
 * Runs a full-screen dialog that hosts a Compose navigation graph with four destinations: vehicle
 * selection, vehicle confirmation, service instructions and auto-integrate instructions.
 * onCreateView builds the NavHost and stores its controller in navController. It picks the start
 * destination from the vehicleId argument: -1 starts at the auto-integrate instructions, and any
 * other value starts at the instructions for that vehicle. Each destination gets its view model
 * from Hilt and collects its UI events in a LaunchedEffect to move between routes. The dialog's
 * back handler reads navController, so back presses only navigate once composition has set it.
 */
package com.norletix.go_app.features.shop_directory.instructions

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.fragment.navArgs
import com.norletix.go.common.fullstory.FullstoryWrapper
import com.norletix.go.common.fullstory.FullstoryWrapperDelegate
import com.norletix.go.common.session.services.SessionService
import com.norletix.go_app.R
import com.norletix.go_app.extensions.isAtRoot
import com.norletix.go_app.extensions.setFullScreen
import com.norletix.go_app.features.meter_entries.form.MeterEntryFormFragment
import com.norletix.go_app.features.vehicles.select_vehicle.SelectVehicleConfirmScreen
import com.norletix.go_app.features.vehicles.select_vehicle.SelectVehicleConfirmViewEvent
import com.norletix.go_app.features.vehicles.select_vehicle.SelectVehicleScreen
import com.norletix.go_app.view_models.vehicle.select_vehicle.SelectVehicleViewModel
import com.norletix.go_app.view_models.vehicle.select_vehicle.SelectVehicleConfirmViewModel
import com.norletix.go_app.globals.FLNavArgument
import com.norletix.go_app.view_models.shop_directory.instructions.ShopServiceInstructionsViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.instrumentation.ViewInstrumentation
import javax.inject.Inject

@AndroidEntryPoint
class ShopServiceInstructionsFragment: Hilt_ShopServiceInstructionsFragment(),
    FullstoryWrapper by FullstoryWrapperDelegate() {
    /**
     * vehicleId decides the start destination in onCreateView, where -1 is the value that selects
     * the auto-integrate start. It also becomes the argument default for the instructions
     * destination.
     */
    private val args: ShopServiceInstructionsFragmentArgs by navArgs()
    @Inject
    lateinit var sessionService: SessionService

    /**
     * Route patterns for the inner NavHost. Each createRoute builds a concrete route that matches
     * its pattern.
     */
    sealed class Screen(val route: String) {
        object SelectVehicle : Screen("select_vehicle")
        object ConfirmVehicle : Screen("confirm_vehicle/${VehicleId.template}") {
            fun createRoute(vehicleId: Int) = "confirm_vehicle/$vehicleId"

            object VehicleId : FLNavArgument(name = "vehicle_id", navType = NavType.IntType)
        }
        /**
         * The vehicle id is a query argument so the route also matches without it. For example,
         * createRoute(42) gives "instructions?vehicle_id=42", while createRoute(null) gives
         * "instructions" and leaves the value to the argument declared on the destination.
         */
        object Instructions : Screen("instructions?${VehicleId.name}=${VehicleId.template}") {
            fun createRoute(vehicleId: Int?): String {
                vehicleId?.let {
                    return "instructions?${VehicleId.name}=$it"
                } ?: run {
                    return "instructions"
                }
            }

            object VehicleId : FLNavArgument(
                name = "vehicle_id",
                navType = NavType.IntType,
                defaultValue = -1
            )
        }
        object AutoIntegrateInstructions : Screen("auto_ai_instructions?${VehicleId.name}=${VehicleId.template}") {
            fun createRoute(vehicleId: Int?): String {
                vehicleId?.let {
                    return "auto_ai_instructions?${VehicleId.name}=$it"
                } ?: run {
                    return "auto_ai_instructions"
                }
            }

            object VehicleId : FLNavArgument(
                name = "vehicle_id",
                navType = NavType.IntType,
                defaultValue = -1
            )
        }
    }
    /**
     * Stays null until setContent first composes. The back handler reads it to decide between
     * popping and dismissing.
     */
    internal var navController: NavHostController? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before the dialog is created, so the theme read in onCreateDialog is this style.
        setStyle(STYLE_NORMAL, R.style.Theme_App_NorletixDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return object : Dialog(requireActivity(), theme) {
            override fun onBackPressed() {
                // While no controller exists yet, a back press returns early and does nothing, so
                // the dialog stays open.
                val controller = navController ?: return
                // Pops one inner destination at a time. Only when isAtRoot holds does back close
                // the whole dialog.
                if (!controller.isAtRoot()) {
                    controller.popBackStack()
                    return
                }
                dismiss()
            }
        }
    }


    internal fun NavGraphBuilder.selectVehicleScreen(
        navController: NavHostController
    ) {
        composable(route = Screen.SelectVehicle.route) {
            val selectVehicleViewModel: SelectVehicleViewModel = hiltViewModel()
            // The collector navigates to ConfirmVehicle for the chosen vehicle.
            LaunchedEffect(key1 = true) {
                SelectVehicleUiEventsCollector(selectVehicleViewModel, navController).collectUiEvents()
            }
            SelectVehicleScreen(selectVehicleViewModel)
        }
    }

    internal fun NavGraphBuilder.confirmVehicleScreen(
        navController: NavHostController
    ) {
        composable(
            route = Screen.ConfirmVehicle.route,
            arguments = listOf(Screen.Instructions.VehicleId.getNavArgument())
        ) {
            val viewModelVehicle: SelectVehicleConfirmViewModel = hiltViewModel()

            LaunchedEffect(key1 = true) {
                viewModelVehicle.uiEvents.collect { value ->
                    when (value) {
                        is SelectVehicleConfirmViewEvent.ConfirmVehicle -> {
                            // A null vehicle id makes the whole branch a no-op, with no navigation
                            // at all.
                            value.vehicle.id?.toInt()?.let { vehicleId ->
                                val autoAiInstructionsEntry = runCatching {
                                    navController.getBackStackEntry(Screen.AutoIntegrateInstructions.route)
                                }.getOrNull()
                                // Inclusive popUpTo removes any existing instructions entry and
                                // everything above it, so only one instructions entry remains. For
                                // example, the stack instructions(5), select, confirm becomes
                                // instructions(7) after confirming vehicle 7.
                                navController.navigate(Screen.Instructions.createRoute(vehicleId)) {
                                    popUpTo(Screen.Instructions.route) {
                                        inclusive = true
                                    }
                                }
                                // Put the auto-integrate instructions back on top when they were already open
                                if (autoAiInstructionsEntry != null) {
                                    navController.navigate(Screen.AutoIntegrateInstructions.createRoute(vehicleId))
                                }
                            }
                        }
                        is SelectVehicleConfirmViewEvent.ShowSelectVehicle -> {
                            // Returns to the vehicle list and keeps it, dropping only the entries
                            // above it.
                            navController.popBackStack(Screen.SelectVehicle.route, inclusive = false)
                        }
                        is SelectVehicleConfirmViewEvent.EditMeter -> {
                            // The meter form opens as its own dialog on the activity's fragment
                            // manager, outside this NavHost, so the inner back stack is unchanged.
                            MeterEntryFormFragment.newInstance(null, value.vehicle).show(requireActivity().supportFragmentManager, MeterEntryFormFragment.TAG)
                        }
                        else -> Unit
                    }
                }
            }

            SelectVehicleConfirmScreen(
                viewModelVehicle
            )
        }
    }

    internal fun NavGraphBuilder.instructionsScreen(
        navController: NavHostController
    ) {
        composable(
            route = Screen.Instructions.route,
            arguments = listOf(Screen.Instructions.VehicleId.getNavArgument(args.vehicleId))
        ) {
            val viewModel: ShopServiceInstructionsViewModel = hiltViewModel()
            // Only ShowSelectVehicle navigates; every other event from this view model is ignored
            // here.
            LaunchedEffect(key1 = true) {
                viewModel.uiEvents.collect {
                    when (it) {
                        is ShopServiceInstructionViewEvent.ShowSelectVehicle -> {
                            navController.navigate(Screen.SelectVehicle.route)
                        }
                        else -> Unit
                    }
                }
            }
            ShopServiceInstructionsScreen()
        }
    }

    internal fun NavGraphBuilder.autoAiInstructionsScreen(
        navController: NavHostController
    ) {
        composable(
            route = Screen.AutoIntegrateInstructions.route,
            arguments = listOf(Screen.AutoIntegrateInstructions.VehicleId.getNavArgument())
        ) {
            // Same view model type as the instructions destination, but hiltViewModel inside a
            // NavHost gives each back stack entry its own instance.
            val viewModel: ShopServiceInstructionsViewModel = hiltViewModel()
            LaunchedEffect(key1 = true) {
                viewModel.uiEvents.collect {
                    when (it) {
                        is ShopServiceInstructionViewEvent.ShowSelectVehicle -> {
                            navController.navigate(Screen.SelectVehicle.route)
                        }
                        else -> Unit
                    }
                }
            }
            // The same screen renders here in auto-integrate mode.
            ShopServiceInstructionsScreen(autoIntegrate = true)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // The super result is discarded because the ComposeView below is the fragment's view.
        super.onCreateView(inflater, container, savedInstanceState)
        return ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the view tree's lifecycle rather than to
            // detaching the view.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                val navControllerTemp = rememberNavController()
                // Assigned again on each run of this block, but rememberNavController keeps the
                // same instance, so the back handler always sees the live controller.
                navController = navControllerTemp
                NavHost(
                    navControllerTemp,
                    startDestination = if (args.vehicleId == -1) {
                        Screen.AutoIntegrateInstructions.createRoute(null)
                    } else {
                        Screen.Instructions.createRoute(args.vehicleId)
                    }
                ) {
                    // Every route that any handler navigates to must be registered here, or
                    // navigate fails for an unknown route.
                    autoAiInstructionsScreen(navControllerTemp)
                    selectVehicleScreen(navControllerTemp)
                    confirmVehicleScreen(navControllerTemp)
                    instructionsScreen(navControllerTemp)
                }
            }
        }
    }

    override fun onStart() {
        // The instrumentation call runs before super.onStart.
        ViewInstrumentation.onFragmentResumed(this)
        super.onStart()
        // Runs after super.onStart, which shows the dialog, so the dialog exists when
        // setFullScreen runs.
        setFullScreen()
    }
}
