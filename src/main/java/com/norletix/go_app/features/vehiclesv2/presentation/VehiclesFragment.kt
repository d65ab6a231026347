/*
 * Hosts the Compose vehicles screen and turns the events of VehiclesNavViewModel into navigation,
 * dialogs and barcode scans. Compose callbacks send VehicleNavEvents to the view model through
 * onEvent. handleNavEvent reacts to the view model's event flow, which is collected only while the
 * view is STARTED. A scan result arrives through the launcher registered in onCreate, is tracked,
 * and is passed to searchForBarcode. Among the events handleNavEvent handles are the barcode
 * outcomes such as VehicleNotFound and VehicleVinUpdated. The bottom nav follows
 * navUiState.showBottomNav, and the Compose app bar config is switched on in onCreateView and off
 * in onDestroy.
 */
package com.norletix.go_app.features.vehiclesv2.presentation

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.norletix.go_app.R
import com.norletix.go_app.delegate.FirebaseScreenTracker
import com.norletix.go_app.delegate.ScreenTracker
import com.norletix.go_app.extensions.safeNavigate
import com.norletix.go_app.features.barcode_scanner.BarcodeScannerActivity
import com.norletix.go_app.features.tab.TabActivity
import com.norletix.go_app.features.vehicles.bottom_sheet.VehicleVinSerialNumberBottomSheetDialog
import com.norletix.go_app.globals.NorletixConstants
import com.norletix.go_app.models.ResourceType
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.services.AnalyticsService
import com.norletix.go_app.services.AppStoreReviewService
import com.norletix.go.common.ui.theme.NorletixTheme
import com.norletix.go_app.views.compose.ComposeAppBar
import com.norletix.go_app.views.compose.ComposeFragmentAppBar
import com.norletix.go_app.views.dialog.select.Searchable
import com.norletix.go.common.model.Selectable
import com.norletix.go_app.views.dialog.select.SingleSelectableItemListener
import com.norletix.go_app.views.dialog.select.types.vehicle.SelectVehicleDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Screen tracking and app bar behaviour are delegated to fresh FirebaseScreenTracker and
 * ComposeFragmentAppBar instances, and the Hilt-generated base class performs field injection.
 */
@AndroidEntryPoint
class VehiclesFragment :
    Hilt_VehiclesFragment(),
    ScreenTracker by FirebaseScreenTracker(),
    ComposeAppBar by ComposeFragmentAppBar() {

    /**
     * Injected by Hilt before the view exists and used in onViewCreated to ask for a store review.
     */
    @Inject
    lateinit var appStoreReviewService: AppStoreReviewService
    /**
     * Assigned in onCreate, so launching a scan before onCreate would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var vehicleScanCallback: ActivityResultLauncher<Intent>
    /**
     * Fragment-scoped, so it outlives view recreation, and it is the single source of both the UI
     * state and the navigation events.
     */
    private val navViewModel: VehiclesNavViewModel by viewModels()

    /**********************************************************
     * Lifecycle Callbacks
     **********************************************************/

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The launcher is registered in onCreate because registration has to happen before the
        // fragment reaches STARTED. Only result code NorletixConstants.BARCODE_SCANNED is handled,
        // so a cancelled scan or any other code is ignored.
        vehicleScanCallback = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == NorletixConstants.BARCODE_SCANNED) {
                // Result code NorletixConstants.BARCODE_SCANNED must carry a ScannedBarcode under
                // this key. A null from missing data or a missing extra fails the non-null cast.
                val barcode = result.data
                    ?.getParcelableExtra<BarcodeScannerActivity.ScannedBarcode>("com.norletix.go_app.barcode") as BarcodeScannerActivity.ScannedBarcode
                handleBarcode(barcode)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        // Turned on each time a view is created but turned off only in onDestroy, so it stays on
        // while the fragment sits on the back stack without a view.
        useComposeAppbarConfig(true)

        val view = ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the view's lifecycle, so the composition does
            // not outlive a view destroyed when the fragment goes to the back stack.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                NorletixTheme {
                    // Collection pauses below STARTED, so the UI does not recompose from state
                    // updates while the screen is stopped.
                    val navUiState by navViewModel.uiState.collectAsStateWithLifecycle()

                    // Keyed on the flag, so the effect restarts only when showBottomNav changes,
                    // and the cast requires the host activity to be a TabActivity.
                    LaunchedEffect(navUiState.showBottomNav) {
                        if (navUiState.showBottomNav) {
                            (requireActivity() as TabActivity).showBottomNav()
                        } else {
                            (requireActivity() as TabActivity).hideBottomNav()
                        }
                    }

                    // Each callback only sends an event, and the resulting navigation runs later
                    // in handleNavEvent through the collected event flow.
                    VehiclesNavigation(
                        navUiState = navUiState,
                        navEvent = navViewModel::onEvent,
                        snackBarMessage = navViewModel.snackBarMessage,
                        navigateToDetail = {
                            navViewModel.onEvent(VehicleNavEvents.NavigateToDetail(it))
                        },
                        navigateToAdd = {
                            navViewModel.onEvent(VehicleNavEvents.NavigateToAdd)
                        },
                        navigateToScan = {
                            navViewModel.onEvent(VehicleNavEvents.NavigateToScan)
                        },
                        onBackFromCompose = {
                            (activity as TabActivity).onSupportNavigateUp()
                        }
                    )
                }
            }
        }

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val event = navViewModel.event

        // repeatOnLifecycle cancels collection on stop and restarts it on start, so handleNavEvent
        // never runs for a stopped fragment, where navigating or showing dialogs could fail after
        // state is saved.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                event.collect {
                    handleNavEvent(it)
                }
            }
        }

        // Request AppStore Review
        appStoreReviewService.requestReviewIfAppropriate(requireActivity())
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning from the scanner or a dialog logs another screen
        // view.
        logScreenView(getString(R.string.vehicles_activity_title), javaClass.simpleName)
    }

    override fun onDestroy() {
        // Resets the app bar config before the base class tears down.
        useComposeAppbarConfig(false)
        super.onDestroy()
    }

    /**********************************************************
     * Internal
     **********************************************************/

    internal fun handleNavEvent(event: VehicleNavEvents) {
        // Event types not listed fall into the else branch and are ignored here.
        when (event) {
            is VehicleNavEvents.NavigateToAdd -> {
                // Uses -1 as the first argument, which the create path of VehicleNotFound also
                // passes along with the scanned barcode.
                findNavController().safeNavigate(
                    VehiclesFragmentDirections.actionAddVehicle(-1)
                )
            }
            is VehicleNavEvents.NavigateToScan -> {
                // The result comes back through the callback registered in onCreate, which hands
                // it to handleBarcode.
                val intent = Intent(requireContext(), BarcodeScannerActivity::class.java)
                vehicleScanCallback.launch(intent)
            }

            is VehicleNavEvents.NavigateToDetail -> {
                findNavController().safeNavigate(
                    VehiclesFragmentDirections.actionGlobalViewVehicleOverview(
                        id = event.vehicle.id,
                        name = event.vehicle.displayName
                    )
                )
            }

            is VehicleNavEvents.VehicleNotFound -> {
                // canCreateVehicle and canUpdateVehicle are read once from the current uiState
                // value when the event is handled. The sheet does not see later changes to them.
                // The create path opens the add screen prefilled with the barcode, and the update
                // path opens a vehicle picker keyed by the barcode.
                VehicleVinSerialNumberBottomSheetDialog.newInstance(
                    serialOrVinNumber = event.barcode,
                    canCreateVehicle = navViewModel.uiState.value.canCreateVehicle,
                    canUpdateVehicle = navViewModel.uiState.value.canUpdateVehicle,
                    createVehicleClicked = {
                        findNavController().safeNavigate(
                            VehiclesFragmentDirections.actionAddVehicle(
                                -1,
                                null,
                                event.barcode
                            )
                        )
                    },
                    updateVehicleClicked = {
                        val dialog = SelectVehicleDialogFragment.newInstance(
                            titleResourceId = R.string.fragment_vehicles_select_vehicle,
                            key = event.barcode,
                            selectedItems = arrayListOf(),
                            searchKey = Searchable.Query.SEARCHABLE_BY_NAME_VIN_LICENSE_PLATE,
                            noneable = false,
                            queryMap = arrayListOf(),
                            listener = object : SingleSelectableItemListener {
                                // Only a Vehicle is forwarded, so a null or any other Selectable
                                // is ignored, and event.barcode is the one captured when the sheet
                                // was built.
                                override fun onItemSelected(key: String, selectedItem: Selectable?) {
                                    if (selectedItem is Vehicle) {
                                        navViewModel.updateSelectedVehicle(event.barcode, selectedItem)
                                    }
                                }
                            }
                        )
                        dialog.show(parentFragmentManager, "SelectVehicleDialog")
                    }
                ).show(parentFragmentManager, "VehicleVinSerialNumberBottomSheetDialog")
            }

            is VehicleNavEvents.VehicleNotFoundErrorMessage -> {
                // The string is resolved here because the fragment has a Context. It is then
                // passed back to the view model through onMessage.
                navViewModel.onMessage(
                    getString(R.string.unable_to_find_vehicle_error_message)
                )
            }

            is VehicleNavEvents.VehicleVinUpdated -> {
                navViewModel.onMessage(
                    getString(R.string.fragment_vehicles_vehicle_updated)
                )
            }

            is VehicleNavEvents.VehicleVinNotUpdated -> {
                // A null vehicle id becomes -1, and saveOnInit is true, so the barcode is passed
                // for saving as soon as the update screen opens.
                findNavController().safeNavigate(
                    VehiclesFragmentDirections.actionGlobalUpdateVehicleVin(
                        vehicleId = event.vehicle.id ?: -1,
                        vehicleName = event.vehicle.name,
                        vehicleVinOrSn = event.barcode,
                        saveOnInit = true
                    )
                )
            }
            else -> {}
        }
    }

    /**
     * Builds a new AnalyticsService on each scan and records the event before the view model
     * searches for the barcode.
     */
    private fun handleBarcode(scannedBarcode: BarcodeScannerActivity.ScannedBarcode) {
        AnalyticsService(requireContext()).track(
            event = "scanned_barcode",
            additionalProperties = mapOf("resource_type" to ResourceType.VEHICLE.type)
        )
        navViewModel.searchForBarcode(scannedBarcode)
    }
}
