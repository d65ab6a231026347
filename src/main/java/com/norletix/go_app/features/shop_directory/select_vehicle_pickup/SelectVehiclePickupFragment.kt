/*
 * Shows a full-screen dialog fragment that hosts a Compose NavHost with three screens: picking a
 * vehicle at a shop, picking a service entry for that vehicle, and viewing repair status. Each
 * screen's view model emits events, which the fragment turns into navigation calls. Moves between
 * the three screens use route strings built by Screen on the inner NavHost. Vehicle details and
 * invoices go through the fragment's outer navigation graph instead. The inner nav controller is
 * kept in a field so that the dialog's system back press and the app bar button share the same
 * rule: pop the inner stack, or dismiss when at its root.
 */
package com.norletix.go_app.features.shop_directory.select_vehicle_pickup

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Scaffold
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.instrumentation.ViewInstrumentation
import com.norletix.go.common.session.services.SessionService
import com.norletix.go.common.ui.preference.applyPreferences
import com.norletix.go.common.ui.preference.getPreferences
import com.norletix.go_app.R
import com.norletix.go_app.extensions.isAtRoot
import com.norletix.go_app.extensions.safeNavigate
import com.norletix.go_app.extensions.setFullScreen
import com.norletix.go_app.features.service_entries.select_service_entry.SelectServiceEntryForVehiclePickupScreen
import com.norletix.go_app.globals.FLNavArgument
import com.norletix.go_app.models.document.FlFile
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.theme.GoTheme
import com.norletix.go_app.view_models.service_entry.select_service_entry.SelectServiceEntryForVehiclePickupViewModel
import com.norletix.go_app.view_models.shop_directory.select_vehicle_pickup.RepairStatusViewModel
import com.norletix.go_app.view_models.shop_directory.select_vehicle_pickup.SelectVehiclePickupViewModel
import com.norletix.go_app.views.compose.FLAppBar
import com.fullstory.compose.fsUnmask
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
@ExperimentalMaterialApi
class SelectVehiclePickupFragment : Hilt_SelectVehiclePickupFragment() {

    /**
     * Comes from the outer navigation graph. Its shopId seeds the start destination and is reused
     * as the shop id on routes to RepairStatus.
     */
    val args: SelectVehiclePickupFragmentArgs by navArgs()

    /**
     * Assigned during the first composition. Until then it is null, and the dialog's back press
     * does nothing because apply is skipped on null.
     */
    private var navController: NavHostController? = null

    @Inject
    lateinit var sessionService: SessionService

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs in onCreate so the style is set before onCreateDialog reads theme for the Dialog
        // below.
        setStyle(STYLE_NORMAL, R.style.Theme_App_NorletixDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?) =
        object : Dialog(requireActivity(), theme) {
            // Mirrors the app bar button. At the inner graph's root the whole dialog fragment is
            // dismissed; otherwise only the top inner screen is popped.
            override fun onBackPressed() {
                navController?.apply {
                    if (isAtRoot()) this@SelectVehiclePickupFragment.dismiss() else popBackStack()
                }
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view returned by super is not used; the fragment's view is the ComposeView built
        // below.
        super.onCreateView(inflater, container, savedInstanceState)
        return ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the view tree lifecycle, so the NavHost and its
            // collectors stop when the fragment's view is destroyed.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                GoTheme {
                    val navController = rememberNavController()
                    // Exposes the remembered controller to onCreateDialog's back handling, which
                    // lives outside composition.
                    this@SelectVehiclePickupFragment.navController = navController
                    val backStackIsNotEmpty = remember { mutableStateOf(false) }
                    val screenTitle = remember { mutableStateOf("") }

                    // Keeps the app bar title and navigation icon in sync with the current destination
                    LaunchedEffect(true) {
                        // Suspends for the life of the composition and reruns the mapping on every
                        // destination change. For example, after moving from the pickup screen to
                        // RepairStatus, isAtRoot is false, so the icon becomes an arrow and the
                        // title becomes the repair status string.
                        navController.currentBackStackEntryFlow.collect { backStackEntry ->
                            backStackIsNotEmpty.value = !navController.isAtRoot()

                            // destination.route holds the route template with placeholders, not
                            // the filled-in path, so it is compared against Screen.*.route. Any
                            // unknown route clears the title.
                            screenTitle.value = when (backStackEntry.destination.route) {
                                Screen.SelectVehiclePickup.route -> {
                                    // Only the pickup title is passed through the account's
                                    // preferences; the other two titles are used as plain strings.
                                    context.getString(R.string.fragment_pickup_vehicle_title)
                                        .applyPreferences(sessionService.account.getPreferences())
                                }
                                Screen.SelectServiceEntry.route ->
                                    context.getString(R.string.fragment_select_service_entry_title)
                                Screen.RepairStatus.route ->
                                    context.getString(R.string.fragment_repair_status_title)
                                else -> ""
                            }
                        }
                    }

                    // systemBarsPadding keeps the content clear of the system bars, since onStart
                    // makes the dialog full screen.
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(NorletixTheme.color.white)
                            .systemBarsPadding()
                            .fsUnmask(),
                        contentAlignment = Alignment.TopStart
                    ) {
                        // paddingValues from the Scaffold is applied to the NavHost so screens
                        // start below the app bar.
                        Scaffold(
                            topBar = {
                                FLAppBar(
                                    title = screenTitle.value,
                                    onNavigationIconClick = {
                                        if (backStackIsNotEmpty.value) navController.popBackStack() else dismiss()
                                    },
                                    navigationIcon = if (backStackIsNotEmpty.value) Icons.Filled.ArrowBack else Icons.Filled.Close,
                                    backgroundColor = NorletixTheme.color.green.core,
                                    titleColor = NorletixTheme.color.gray.gray900,
                                    navigationIconColor = NorletixTheme.color.white,
                                    elevation = 0.dp
                                )
                            },
                        ) { paddingValues ->

                            NavHost(
                                navController = navController,
                                startDestination = Screen.SelectVehiclePickup.route,
                                modifier = Modifier.padding(paddingValues)
                            ) {
                                // The order of registration does not matter; the first screen
                                // shown is fixed by startDestination.
                                selectVehiclePickup(navController)
                                selectServiceEntry(navController)
                                repairStatus(navController)
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onStart() {
        // The instrumentation hook is called before super.onStart.
        ViewInstrumentation.onFragmentResumed(this)
        super.onStart()
        // Runs after super.onStart, by which point a DialogFragment has shown its dialog.
        setFullScreen()
    }

    private fun NavGraphBuilder.selectVehiclePickup(navController: NavHostController) {
        // The start destination is entered without a filled-in route. Its shop_id argument is
        // therefore built from args.shopId, unlike the other screens, whose ids arrive in the
        // route built by createRoute.
        composable(
            route = Screen.SelectVehiclePickup.route,
            arguments = listOf(
                Screen.SelectVehiclePickup.ShopId.getNavArgument(args.shopId)
            )
        ) {
            // hiltViewModel here is scoped to this screen's back stack entry, so each visit gets
            // the view model tied to that entry.
            val model = hiltViewModel<SelectVehiclePickupViewModel>()
            LaunchedEffect(true) {
                model.uiEvents.collect { uiEvent ->
                    when (uiEvent) {
                        is SelectVehiclePickupViewModel.UiEvent.ShowRepairOrder -> {
                            // return@collect leaves only this lambda. An event with a null vehicle
                            // or service entry id is dropped without navigating, and collection
                            // goes on.
                            val vehicleId = uiEvent.vehicle.id ?: return@collect
                            val serviceEntryId = uiEvent.serviceEntry.id ?: return@collect

                            // The shop id comes from the fragment's args, not from the event.
                            navController.navigate(Screen.RepairStatus.createRoute(args.shopId, vehicleId, serviceEntryId))
                        }
                        is SelectVehiclePickupViewModel.UiEvent.ShowServiceEntries -> {
                            // Unlike ShowRepairOrder, this branch takes the shop id from the event
                            // itself.
                            navController.navigate(Screen.SelectServiceEntry.createRoute(uiEvent.shopId, uiEvent.vehicleId))
                        }
                    }
                }
            }

            SelectVehiclePickupScreen()
        }
    }

    /**
     * The shop and vehicle ids reach this screen only through the route built by
     * SelectServiceEntry.createRoute, so both arguments are declared without values.
     */
    private fun NavGraphBuilder.selectServiceEntry(navController: NavHostController) {
        composable(
            route = Screen.SelectServiceEntry.route,
            arguments = listOf(
                Screen.SelectServiceEntry.ShopId.getNavArgument(),
                Screen.SelectServiceEntry.VehicleId.getNavArgument()
            )
        ) {
            val model = hiltViewModel<SelectServiceEntryForVehiclePickupViewModel>()
            LaunchedEffect(true) {
                model.uiEvents.collect { uiEvent ->
                    when (uiEvent) {
                        is SelectServiceEntryForVehiclePickupViewModel.UiEvent.ShowRepairOrder -> {
                            // Uses the fragment's shop id rather than the shop_id argument in this
                            // screen's route.
                            val shopId = args.shopId
                            val vehicleId = uiEvent.vehicleId
                            // A service entry without an id ends this event without navigating.
                            val serviceEntryId = uiEvent.serviceEntry.id ?: return@collect
                            navController.navigate(Screen.RepairStatus.createRoute(shopId, vehicleId, serviceEntryId))
                        }
                    }
                }
            }

            SelectServiceEntryForVehiclePickupScreen()
        }
    }

    private fun NavGraphBuilder.repairStatus(navController: NavHostController) {
        composable(
            route = Screen.RepairStatus.route,
            arguments = listOf(
                Screen.RepairStatus.ShopId.getNavArgument(),
                Screen.RepairStatus.VehicleId.getNavArgument(),
                Screen.RepairStatus.ServiceEntryId.getNavArgument(),
            )
        ) {
            // Scoped to the RepairStatus back stack entry, whose route carries the shop, vehicle
            // and service entry ids.
            val model = hiltViewModel<RepairStatusViewModel>()
            LaunchedEffect(true) {
                // Any event type other than the two handled below is ignored here.
                model.events.collect { event ->
                    when (event) {
                        is RepairStatusViewEvent.ShowVehicleDetail -> findNavController().safeNavigate(
                            SelectVehiclePickupFragmentDirections.actionGlobalViewVehicleOverview(
                                id = event.vehicleId,
                                name = event.vehicleName,
                            )
                        )
                        is RepairStatusViewEvent.ShowInvoice -> findNavController().safeNavigate(
                            SelectVehiclePickupFragmentDirections.actionGlobalViewDocument(
                                aiInvoiceDoc = FlFile(
                                    fileUri = event.invoiceFile.fileUri,
                                    mimeType = event.invoiceFile.mimeType
                                )
                            )
                        )
                        else -> Unit
                    }
                }
            }

            RepairStatusScreen()
        }
    }

    /**
     * Each object pairs a route template, built from its argument placeholders, with a createRoute
     * that fills the same segments in the same order. Changing one without the other breaks
     * matching.
     */
    private sealed class Screen(val route: String) {
        object SelectVehiclePickup : Screen("select_vehicle/${ShopId.template}") {
            /**
             * For example, createRoute(12) gives "select_vehicle/12". The fragment never calls it,
             * because this screen is reached as the start destination.
             */
            fun createRoute(shopId: Int): String {
                return "select_vehicle/$shopId"
            }

            object ShopId : FLNavArgument("shop_id", NavType.IntType)
        }

        /**
         * Shop id comes first and vehicle id second, in both the template and createRoute.
         */
        object SelectServiceEntry : Screen("select_service_entry/${ShopId.template}/${VehicleId.template}") {
            /**
             * For example, createRoute(4, 9) gives "select_service_entry/4/9", filling shop_id
             * then vehicle_id.
             */
            fun createRoute(shopId: Int, vehicleId: Int): String {
                return "select_service_entry/$shopId/$vehicleId"
            }

            /**
             * Each screen declares its own argument objects, even where the names repeat, such as
             * shop_id.
             */
            object ShopId : FLNavArgument("shop_id", NavType.IntType)
            object VehicleId : FLNavArgument("vehicle_id", NavType.IntType)
        }

        /**
         * This route is reached from both earlier screens, which always build it with three ids.
         */
        object RepairStatus : Screen("repair_status/${ShopId.template}/${VehicleId.template}/${ServiceEntryId.template}") {
            /**
             * For example, createRoute(3, 7, 42) gives "repair_status/3/7/42", which fills
             * shop_id, vehicle_id and service_entry_id in that order.
             */
            fun createRoute(shopId: Int, vehicleId: Int, serviceEntryId: Int): String {
                return "repair_status/$shopId/$vehicleId/$serviceEntryId"
            }

            object ShopId : FLNavArgument("shop_id", NavType.IntType)
            object VehicleId : FLNavArgument("vehicle_id", NavType.IntType)
            object ServiceEntryId : FLNavArgument("service_entry_id", NavType.IntType)
        }
    }
}
