/*
 * Hosts the vehicles feature as a Compose screen inside a fragment, with VehiclesNavViewModel
 * holding the screen state and emitting VehicleNavEvents that the fragment turns into navigation,
 * bottom sheets, dialogs and messages. The ComposeView renders VehiclesNavigation from the view
 * model's uiState and sends user actions back to the view model as events. The fragment collects
 * the view model's event stream while its view is at least STARTED and handles each event in
 * handleNavEvent. Scanning runs through BarcodeScannerActivity using a launcher registered in
 * onCreate, and each returned barcode is tracked and passed to the view model's searchForBarcode.
 * A fragment result under "refresh_request_key" asks the view model to refresh the list, and
 * onResume and onPause switch the Compose app bar setup on and off.
 */
package com.norletix.go_app.features.vehicles

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.norletix.go.common.model.Account
import com.norletix.go.common.session.tracker.AnalyticsService
import com.norletix.go.common.session.tracker.delegate.FirebaseScreenTracker
import com.norletix.go.common.session.tracker.delegate.ScreenTracker
import com.norletix.go.common.model.Selectable
import com.norletix.go.common.ui.preference.applyPreferences
import com.norletix.go.common.ui.preference.getPreferences
import com.norletix.go.common.ui.views.ComposeAppBar
import com.norletix.go.common.ui.views.ComposeFragmentAppBar
import com.norletix.go_app.R
import com.norletix.go_app.extensions.safeNavigate
import com.norletix.go_app.features.accounts.limits.AccountFeatureLimit
import com.norletix.go_app.features.barcode_scanner.BarcodeScannerActivity
import com.norletix.go_app.features.tab.TabActivity
import com.norletix.go_app.features.vehicles.bottom_sheet.VehicleVinSerialNumberBottomSheetDialog
import com.norletix.go_app.globals.NorletixConstants
import com.norletix.go_app.models.ResourceType
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.services.AppStoreReviewService
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.theme.GoTheme
import com.norletix.go_app.views.compose.limits.AccountLimitBottomSheetDialog
import com.norletix.go_app.views.dialog.select.Searchable
import com.norletix.go_app.views.dialog.select.SingleSelectableItemListener
import com.norletix.go_app.views.dialog.select.types.vehicle.SelectVehicleDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.theme.ThemeColorsProvider

/**
 * Screen-view logging and app bar setup come from the delegated FirebaseScreenTracker and
 * ComposeFragmentAppBar, which is why logScreenView and useComposeAppbarConfig can be called
 * directly.
 */
@AndroidEntryPoint
class VehiclesFragment : Hilt_VehiclesFragment(), ScreenTracker by FirebaseScreenTracker(),
    ComposeAppBar by ComposeFragmentAppBar() {

    /**
     * Used only in handleBarcode, to record each scan.
     */
    @Inject
    lateinit var analyticsService: AnalyticsService

    /**
     * Scoped to this fragment, so the Compose content and the event handling share one instance.
     */
    private val navViewModel: VehiclesNavViewModel by viewModels()

    /**
     * Supplies the preferences applied to the titles and messages built in handleNavEvent.
     */
    @Inject
    lateinit var account: Account

    @Inject
    lateinit var appStoreReviewService: AppStoreReviewService

    /**
     * Must be registered in onCreate, because registerForActivityResult has to run before the
     * fragment is STARTED, and a NavigateToScan event needs it to be set.
     */
    private lateinit var vehicleScanCallback: ActivityResultLauncher<Intent>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Only a result code of NorletixConstants.BARCODE_SCANNED is acted on. Any other result,
        // including a cancelled scan, is silently ignored.
        vehicleScanCallback =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == NorletixConstants.BARCODE_SCANNED) {
                    // From API 33 the typed getParcelableExtra is used. Older versions read an
                    // untyped Parcelable and cast it with as?. Either way a missing extra or one
                    // of the wrong type gives null.
                    val barcode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        result.data?.getParcelableExtra(
                            "com.norletix.go_app.barcode",
                            BarcodeScannerActivity.ScannedBarcode::class.java
                        )
                    } else {
                        result.data?.getParcelableExtra<Parcelable>(
                            "com.norletix.go_app.barcode"
                        ) as? BarcodeScannerActivity.ScannedBarcode
                    }
                    // Requires every BARCODE_SCANNED result to carry a ScannedBarcode under this
                    // key. If the data or the extra is missing, this assertion throws.
                    handleBarcode(barcode!!)
                }
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The view from super is ignored. The screen is always the new ComposeView built below.
        super.onCreateView(inflater, container, savedInstanceState)
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the fragment's view is destroyed rather than when the
            // fragment is, so a view rebuilt after returning from the back stack starts a fresh
            // composition.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                GoTheme {
                    // Stops collecting while the view lifecycle is below STARTED, so the UI only
                    // reacts to state while visible.
                    val uiState by navViewModel.uiState.collectAsStateWithLifecycle()
                    // Picks the palette from the system dark-mode setting and passes it to
                    // VehiclesNavigation as uiLibraryColor. The Box background comes from
                    // NorletixTheme instead.
                    val themeColors =
                        if (isSystemInDarkTheme()) ThemeColorsProvider.darkColors else ThemeColorsProvider.lightColors
                    // Keyed on showBottomNav, so it runs on first composition and again only when
                    // the flag changes. The cast requires the host activity to be a TabActivity,
                    // otherwise it throws ClassCastException.
                    LaunchedEffect(uiState.showBottomNav) {
                        if (uiState.showBottomNav) {
                            (requireActivity() as TabActivity).showBottomNav()
                        } else {
                            (requireActivity() as TabActivity).hideBottomNav()
                        }
                    }
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(NorletixTheme.color.paper)
                            .statusBarsPadding(),
                        contentAlignment = Alignment.TopStart,
                    ) {
                        // The detail, add and scan callbacks don't navigate themselves. They wrap
                        // the action in a VehicleNavEvents value and pass it to the view model's
                        // onEvent.
                        VehiclesNavigation(
                            navUiState = uiState,
                            navEvent = navViewModel::onEvent,
                            snackBarMessage = navViewModel.snackBarMessage,
                            refreshList = navViewModel.refreshList,
                            navigateToDetail = { navViewModel.onEvent(VehicleNavEvents.NavigateToDetail(it)) },
                            navigateToAdd = { navViewModel.onEvent(VehicleNavEvents.NavigateToAdd) },
                            navigateToScan = { navViewModel.onEvent(VehicleNavEvents.NavigateToScan) },
                            onBackFromCompose = { (activity as TabActivity).onSupportNavigateUp() },
                            uiLibraryColor = themeColors,
                        )
                    }
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Paired with onResume, so the Compose app bar setup is active only while this fragment is
        // resumed.
        useComposeAppbarConfig(enabled = false)
    }

    override fun onResume() {
        super.onResume()
        useComposeAppbarConfig(
            enabled = true,
        )
        // Runs on every resume, so returning to this screen from another one logs a new screen
        // view.
        logScreenView(getString(R.string.vehicles_title), VehiclesFragment::class.java.simpleName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val events = navViewModel.event
        val owner = viewLifecycleOwner
        // repeatOnLifecycle cancels collection when the view drops below STARTED and restarts it
        // when the view starts again. Navigation and dialogs are therefore never triggered while
        // the view is stopped.
        owner.lifecycleScope.launch {
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                events.collect { event -> handleNavEvent(event) }
            }
        }

        // Registered on the activity's fragment manager, so results set there by other fragments
        // reach this screen. Tying it to viewLifecycleOwner removes the listener when the view is
        // destroyed.
        requireActivity().supportFragmentManager.setFragmentResultListener(
            "refresh_request_key",
            viewLifecycleOwner
        ) { _, bundle ->
            val result = bundle.getBoolean("refresh_list_key")
            // getBoolean returns false for a missing key, so a bundle without "refresh_list_key"
            // triggers no refresh.
            if (result) {
                navViewModel.onEvent(VehicleNavEvents.RefreshList)
            }
        }

        // Called each time the view is created. Whether a review prompt actually appears is left
        // to the service.
        appStoreReviewService.requestReviewIfAppropriate(requireActivity())
    }

    private fun handleNavEvent(event: VehicleNavEvents) {
        when (event) {
            is VehicleNavEvents.NavigateToAdd -> {
                findNavController().safeNavigate(VehiclesFragmentDirections.actionAddVehicle(-1))
            }

            is VehicleNavEvents.NavigateToDetail -> {
                // Passes the vehicle's id and displayName to the global overview action.
                findNavController().safeNavigate(
                    VehiclesFragmentDirections.actionGlobalViewVehicleOverview(
                        event.vehicle.id,
                        event.vehicle.displayName,
                    ),
                )
            }

            is VehicleNavEvents.NavigateToScan -> {
                // The result of this launch comes back through the callback registered in
                // onCreate.
                val intent = Intent(requireContext(), BarcodeScannerActivity::class.java)
                vehicleScanCallback.launch(intent)
            }

            is VehicleNavEvents.VehicleVinNotUpdated -> {
                // A null vehicle id is passed as -1, and the scanned barcode is passed along with
                // the vehicle name.
                findNavController().safeNavigate(
                    VehiclesFragmentDirections.actionGlobalUpdateVehicleVin(
                        event.vehicle.id ?: -1,
                        event.vehicle.name,
                        event.barcode,
                        true,
                    ),
                )
            }

            is VehicleNavEvents.VehicleNotFound -> {
                // canCreateVehicle and canUpdateVehicle are read once from the current uiState, so
                // the sheet doesn't react to later state changes.
                val bottomSheet = VehicleVinSerialNumberBottomSheetDialog.newInstance(
                    serialOrVinNumber = event.barcode,
                    canCreateVehicle = navViewModel.uiState.value.canCreateVehicle,
                    canUpdateVehicle = navViewModel.uiState.value.canUpdateVehicle,
                    createVehicleClicked = {
                        if (event.limits != null && event.limits.state == AccountFeatureLimit.State.LIMITED) {
                            // Reached only when the event carries limits in the LIMITED state.
                            // Instead of opening the add screen, it shows the account limit sheet.
                            val preferences = account.getPreferences()
                            val title =
                                getString(R.string.vehicles_title).applyPreferences(preferences)
                            // A null current or max is shown as 0. For example, limits with
                            // current 5 and max null show 5 of 0.
                            val current = event.limits.current ?: 0L
                            val max = event.limits.max ?: 0L
                            val color = when (event.limits.state) {
                                AccountFeatureLimit.State.WARNING -> resources.getColor(R.color.fl_yellow_700)
                                AccountFeatureLimit.State.LIMITED -> resources.getColor(R.color.fl_red_700)
                                else -> resources.getColor(R.color.fl_green_700)
                            }
                            // The message is formatted with the max limit, using 0 when max is
                            // null, and then has the account preferences applied.
                            val message = getString(
                                R.string.vehicle_limit_error,
                                event.limits.max ?: 0L
                            )
                            val limitBottomSheet = AccountLimitBottomSheetDialog.newInstance(
                                title = title,
                                current = current,
                                max = max,
                                message = message.applyPreferences(preferences),
                                color = color,
                                onDismiss = {}
                            )
                            limitBottomSheet.show(parentFragmentManager, "AccountLimitBottomSheetDialog")
                        } else {
                            // When there is no limit block, this opens the add-vehicle screen and
                            // passes the scanned barcode.
                            findNavController().safeNavigate(
                                VehiclesFragmentDirections.actionAddVehicle(
                                    -1,
                                    null,
                                    event.barcode
                                )
                            )
                        }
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
                                // The scanned barcode serves as the dialog key. A null selection
                                // or an item that isn't a Vehicle is ignored.
                                override fun onItemSelected(key: String, item: Selectable?) {
                                    if (item is Vehicle)
                                        // Gives the view model the barcode together with the
                                        // chosen vehicle.
                                        navViewModel.updateSelectedVehicle(event.barcode, item)
                                }
                            },
                        )
                        dialog.show(parentFragmentManager, "SelectVehicleDialog")
                    }
                )
                bottomSheet.show(parentFragmentManager, "VehicleVinSerialNumberBottomSheetDialog")
            }

            is VehicleNavEvents.VehicleVinUpdated -> {
                val message = getString(R.string.fragment_vehicles_vehicle_updated)
                // The confirmation text has the account preferences applied before it is handed to
                // the view model's onMessage.
                navViewModel.onMessage(message.applyPreferences(account.getPreferences()))
            }

            is VehicleNavEvents.VehicleNotFoundErrorMessage -> {
                val message = getString(R.string.unable_to_find_vehicle_error_message)
                // Error text for an unmatched scan, also passed through the account preferences to
                // onMessage.
                navViewModel.onMessage(message.applyPreferences(account.getPreferences()))
            }

            else -> {}
        }
    }

    private fun handleBarcode(scannedBarcode: BarcodeScannerActivity.ScannedBarcode) {
        // The analytics event is recorded before the search starts, so every scan is counted
        // whether or not a vehicle matches.
        analyticsService.track(
            "scanned_barcode",
            mapOf("resource_type" to ResourceType.VEHICLE.type),
        )
        navViewModel.searchForBarcode(scannedBarcode)
    }
}
