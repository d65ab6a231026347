/*
 * Hosts the Compose home screen and turns its callbacks and the view model's one-time events into
 * navigation, dialogs, system settings screens and wallet provisioning flows. Both HomeScreen and
 * the view model's event flow feed handleEvents, which picks one action for each ActivityEvents
 * case; equipment and vehicles opened from view-model events also get their location logged first.
 * onResume registers with EventBus, enables the compose app bar and calls loadVmData, which starts
 * a full load and then shop-only reloads centred on the device location. onPause stops continuous
 * location updates and onStop unregisters from EventBus. Permission results arrive as EventBus
 * events, and barcode scan results come back through onActivityResult and go on to the view model.
 */
package com.norletix.go_app.features.homev2

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.app.ActivityCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.norletix.go_app.AlviVioApplication
import com.norletix.go_app.NavGraphDirections
import com.norletix.go_app.R
import com.norletix.go_app.delegate.FirebaseScreenTracker
import com.norletix.go_app.delegate.ScreenTracker
import com.norletix.go_app.event_bus_events.PermissionResultEvent
import com.norletix.go_app.extensions.hasSystemPermission
import com.norletix.go_app.extensions.safeNavigate
import com.norletix.go_app.features.barcode_scanner.BarcodeScannerActivity
import com.norletix.go_app.features.browse.BrowseFragmentDirections
import com.norletix.go_app.features.equipment.form.EquipmentFormFragment
import com.norletix.go_app.features.feature_alert.FeatureAlertWithComposableFragment
import com.norletix.go_app.features.homev2.ui.HomeScreen
import com.norletix.go_app.features.parts.list.PartListFragmentDirections
import com.norletix.go_app.features.settings.SettingsActivity
import com.norletix.go_app.features.tab.TabActivity
import com.norletix.go_app.globals.NorletixConstants
import com.norletix.go_app.models.ResourceType
import com.norletix.go.common.model.Account
import com.norletix.go_app.models.asset.Asset
import com.norletix.go_app.models.equipment.Equipment
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.receiver.NetworkStateEvent
import com.norletix.go_app.repositories.config.RemoteConfigRepository
import com.norletix.go_app.services.AnalyticsService
import com.norletix.go_app.services.AppStoreReviewService
import com.norletix.go_app.services.FeatureLaunchService
import com.norletix.go_app.services.LocationService
import com.norletix.go.common.session.services.SessionService
import com.norletix.go.common.ui.theme.NorletixTheme
import com.norletix.go_app.util.PermissionRequestTrackingUtil
import com.norletix.go_app.util.feature_flag.MobileFeatureFlag
import com.norletix.go_app.util.stripe.NorletixEphemeralKeyProvider
import com.norletix.go_app.views.compose.ComposeAppBar
import com.norletix.go_app.views.compose.ComposeFragmentAppBar
import com.norletix.go_app.views.dialog.select.Searchable
import com.norletix.go.common.model.Selectable
import com.norletix.go_app.views.dialog.select.SingleSelectableItemListener
import com.norletix.go_app.views.dialog.select.types.equipment.SelectEquipmentDialogFragment
import com.norletix.go_app.views.dialog.select.types.vehicle.SelectVehicleDialogFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.tapandpay.TapAndPay
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.stripe.android.pushProvisioning.PushProvisioningActivityStarter
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import androidx.fragment.app.Fragment

@AndroidEntryPoint
class HomeFragment : Hilt_HomeFragment(), ScreenTracker, ComposeAppBar {

    /**
     * Asked on every onResume whether to show a review prompt; the service decides whether one is
     * shown.
     */
    @Inject
    lateinit var appStoreReviewService: AppStoreReviewService

    @Inject
    lateinit var remoteConfigRepository: RemoteConfigRepository

    /**
     * Supplies the account feature check in loadVmData, the work order filter, and the
     * push-notification and pay-setup prompt flags that this fragment reads and clears.
     */
    @Inject
    lateinit var sessionService: SessionService

    private val screenTracker = FirebaseScreenTracker()
    /**
     * Assigned in onCreateView, so loadVmData and onPause depend on the view having been created
     * first; the lifecycle order of onCreateView before onResume and onPause keeps that true.
     */
    private lateinit var locationService: LocationService
    /**
     * Registered in onCreate because activity result launchers must be registered before the
     * fragment is started; only the settings screen is launched through it.
     */
    private lateinit var refreshCallback: ActivityResultLauncher<Intent>
    /**
     * Receives the app bar calls made through useComposeAppbarConfig at the end of the class.
     */
    private val composeAppBar = ComposeFragmentAppBar()

    /**
     * Scoped to this fragment, so the same instance survives configuration changes and is shared
     * by HomeScreen and the event collector.
     */
    internal val viewModel: HomeViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A RESULT_OK from the settings screen restarts the app at TabActivity: NEW_TASK together
        // with CLEAR_TASK drops the current task, so this fragment and its activity go away. Any
        // other result code leaves the home screen as it is.
        refreshCallback = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val intent = Intent(requireContext(), TabActivity::class.java).apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NO_ANIMATION
                }
                startActivity(intent)
            }
        }
    }

    /**
     * Builds a ComposeView instead of inflating a layout. The view-model event collector is
     * started here as well as the content, so both are tied to this view's lifecycle.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        val composeView = ComposeView(requireContext()).apply {
            super.onCreateView(inflater, container, savedInstanceState)

            // One Time Viewmodel events
            viewModel.events.let { event ->
                viewLifecycleOwner.lifecycleScope.launch {
                    // Collection runs only while the view lifecycle is at least STARTED and is
                    // restarted on each start, so navigation is never attempted while the fragment
                    // is stopped; the coroutine is cancelled when the view is destroyed.
                    viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                        event.collect { event ->
                            when (event) {
                                is ViewModelEvents.ShowToast -> {}
                                is ViewModelEvents.ShowWebView -> handleEvents(ActivityEvents.ShowWebView(event.url))
                                is ViewModelEvents.ShowEquipment -> {
                                    // The location lookup is asynchronous, so navigation begins
                                    // before the location is logged.
                                    logAssetLocation(event.equipment)
                                    handleEvents(ActivityEvents.ShowEquipment(event.equipment))
                                }
                                is ViewModelEvents.ShowPart -> handleEvents(ActivityEvents.ShowPart(event.part))
                                is ViewModelEvents.ShowVehicle -> {
                                    logAssetLocation(event.vehicle)
                                    handleEvents(ActivityEvents.ShowVehicle(event.vehicle))
                                }
                                is ViewModelEvents.ShowNewFeatureAlert -> {
                                    // Only NorletixPay alerts are shown; other alert types are
                                    // dropped.
                                    if (event.featureAlert is FeatureLaunchService.FeatureAlert.NorletixPay) {
                                        // Shown through childFragmentManager under a fixed tag, so
                                        // the dialog belongs to this fragment.
                                        FeatureAlertWithComposableFragment.newInstance(event.featureAlert)
                                            .show(childFragmentManager, "FeatureAlertFragment")
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // The qualified receiver makes the fragment, not the ComposeView from apply, the
            // receiver of the extension call.
            this@HomeFragment.useComposeAppbarConfig(true)

            // Disposes the composition when the fragment's view lifecycle is destroyed rather than
            // when the view is detached from the window, so it follows the fragment's view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                NorletixTheme {
                    // HomeScreen gets handleEvents as its callback, so taps in the UI go through
                    // the same dispatcher as the view-model events.
                    HomeScreen(viewModel, ::handleEvents)
                }
            }
        }

        locationService = LocationService(requireActivity())

        return composeView
    }

    /**
     * Sends a full Load with default arguments, then asks for locations to reload only the shops
     * around the device. Continuous updates are used only when the account has the auto-integrate
     * feature and the mobile flag is on; otherwise a new LocationService gives one last-known
     * location. In either path a null location sends nothing, so shops keep the result of the
     * first Load.
     */
    private fun loadVmData() {
        viewModel.onEvent(HomeEvent.Load())

        val shouldShowContinuousLocations = sessionService.account.hasFeature(Account.AccountFeatures.AUTO_INTEGRATE_MODULE) &&
            MobileFeatureFlag.ContinuousLocationUpdatesOnHome.enabled
        if (shouldShowContinuousLocations) {
            // Each non-null update sends another shop-only Load centred on that update's
            // coordinates; onPause stops these updates, and the next onResume starts them again
            // through loadVmData.
            locationService.getContinuousLocations(
                100, 50L, 0.0f
            ) { location ->
                location?.let {
                    viewModel.onEvent(
                        HomeEvent.Load(
                            updateShopsOnly = true,
                            hasLocationPermission = locationService.hasPermissions(),
                            center = LatLng(it.latitude, it.longitude)
                        )
                    )
                }
            }
        } else {
            LocationService(requireActivity()).getLastLocation(true) { location ->
                location?.let {
                    viewModel.onEvent(
                        HomeEvent.Load(
                            updateShopsOnly = true,
                            hasLocationPermission = locationService.hasPermissions(),
                            center = LatLng(it.latitude, it.longitude)
                        )
                    )
                }
            }
        }
    }

    /**
     * Any NetworkStateEvent, whatever it carries, triggers ReloadFromOffline. It is delivered only
     * while the fragment is registered, from onResume until onStop.
     */
    @Subscribe
    fun handleNetworkEvent(event: NetworkStateEvent) {
        viewModel.onEvent(HomeEvent.ReloadFromOffline)
    }

    /**
     * Central dispatcher for UI and view-model actions. Cases that need an id do nothing when the
     * id is null, and most navigation goes through safeNavigate.
     */
    internal fun handleEvents(event: ActivityEvents) {

        when (event) {
            is ActivityEvents.ShowFeatureFlags -> {
                findNavController().safeNavigate(HomeFragmentDirections.actionFeatureFlags())
            }
            ActivityEvents.ShowSettings -> {
                val intent = SettingsActivity.newIntent(requireContext())
                // Launched through refreshCallback so that a RESULT_OK from settings restarts the
                // app.
                refreshCallback.launch(intent)
            }
            ActivityEvents.ShowAddIssue -> {
                findNavController().navigate(BrowseFragmentDirections.actionGlobalViewIssues(create = true))
            }
            ActivityEvents.ShowScanner -> {
                // Request code NorletixConstants.LAUNCH_SCAN_BARCODE is the one matched in
                // onActivityResult.
                startActivityForResult(
                    Intent(context, BarcodeScannerActivity::class.java),
                    NorletixConstants.LAUNCH_SCAN_BARCODE
                )
            }
            ActivityEvents.ShowStartInspection -> {
                findNavController().safeNavigate(HomeFragmentDirections.actionSelectInspectionForm())
            }
            ActivityEvents.ShowShopDirections -> {
                findNavController().safeNavigate(HomeFragmentDirections.actionGlobalShowShopServiceInstructionsFragment())
            }
            ActivityEvents.EnablePushNotifications -> {
                enableNotificationsSelected()
            }
            ActivityEvents.EnableLocationServices -> {
                // Opens this app's page in system settings, where the user can grant location
                // access; no runtime permission is requested here.
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                    data = Uri.fromParts("package", AlviVioApplication.applicationContext().packageName, null)
                }
                startActivity(intent)
            }
            ActivityEvents.ViewAllShops -> {
                findNavController().safeNavigate(HomeFragmentDirections.actionGlobalViewShopDirectory())
            }
            is ActivityEvents.ViewShop -> {
                // A shop without an id is ignored, so the tap has no effect.
                event.shop.id?.let {
                    findNavController().safeNavigate(HomeFragmentDirections.actionGlobalViewShopDetails(it))
                }
            }
            is ActivityEvents.RequestService -> {
                findNavController().safeNavigate(HomeFragmentDirections.actionGlobalShowShopServiceInstructionsFragment())
            }
            is ActivityEvents.PickupVehicle -> {
                event.shop.id?.let {
                    findNavController().safeNavigate(HomeFragmentDirections.actionGlobalShowVehiclePickupDialogFragment(it))
                }
            }
            is ActivityEvents.ShowIssue -> {
                findNavController().safeNavigate(
                    BrowseFragmentDirections.actionGlobalViewIssue(
                        issueName = event.issue.name,
                        issueNumber = null,
                        issueId = event.issue.id
                    )
                )
            }
            is ActivityEvents.ShowVehicle -> {
                event.vehicle.id?.let {
                    findNavController().safeNavigate(
                        HomeFragmentDirections.actionGlobalViewVehicleOverview(
                            it,
                            event.vehicle.name
                        )
                    )
                }
            }
            ActivityEvents.ShowAllIssues -> {
                findNavController().safeNavigate(HomeFragmentDirections.actionGlobalViewIssues())
            }
            ActivityEvents.ShowAllVehicles -> {
                findNavController().safeNavigate(HomeFragmentDirections.actionVehicleList())
            }
            ActivityEvents.ShowAllWorkOrders -> {
                findNavController().safeNavigate(HomeFragmentDirections.actionWorkOrderList(sessionService.workOrderFilter))
            }
            is ActivityEvents.ShowWorkOrder -> {
                // A work order needs both its id and a vehicle id; if either is missing, nothing
                // happens.
                event.workOrder.id?.let { id ->
                    val vehicleId = event.workOrder.vehicleId
                    if (vehicleId != null) {
                        findNavController().safeNavigate(
                            HomeFragmentDirections.actionWorkOrderDetails(
                                id,
                                event.workOrder.number,
                                vehicleId,
                                event.workOrder.vehicleName
                            )
                        )
                    }
                }
            }
            is ActivityEvents.ShowPendingRepairOrder -> {
                // The link is checked for null and then read again with a non-null assertion. The
                // repair order's vehicle name is placed into the title string.
                if (event.pendingRepairOrder.autoIntegrateRoLink != null) {
                    findNavController().safeNavigate(
                        HomeFragmentDirections.actionGlobalWebViewFragment(
                            event.pendingRepairOrder.autoIntegrateRoLink!!,
                            getString(R.string.fragment_web_view_title_repair_order, event.pendingRepairOrder.vehicleName)
                        )
                    )
                } else {
                    Toast.makeText(context, R.string.no_ro_link, Toast.LENGTH_SHORT).show()
                }
            }
            is ActivityEvents.StartInspection -> {
                // Both the inspection form id and the vehicle id must be present; otherwise the
                // suggestion does nothing.
                val formId = event.suggestedInspectionModel.inspectionForm?.id
                val vehicleId = event.suggestedInspectionModel.vehicle?.id
                if (formId != null && vehicleId != null) {
                    findNavController().safeNavigate(
                        HomeFragmentDirections.actionHomeFragmentToInspectionOverview(
                            formId, vehicleId
                        )
                    )
                }
            }
            is ActivityEvents.StartNorletixPaySetup -> {
                // The prompt flag is cleared before provisioning starts, so the prompt stays
                // hidden even if the user then cancels. The Stripe starter gets an ephemeral key
                // provider built from the card's Stripe id and is started from the host activity.
                sessionService.setShowSetupNorletixPayPrompt(false)
                val args = PushProvisioningActivityStarter.Args(
                    getString(R.string.fragment_repair_status_push_provisioning_title),
                    NorletixEphemeralKeyProvider(event.cardWalletStatus.card.stripeId),
                    false
                )
                val starter = PushProvisioningActivityStarter(requireActivity(), args)
                starter.startForResult()
            }
            is ActivityEvents.ResumeNorletixPaySetup -> {
                sessionService.setShowSetupNorletixPayPrompt(false)
                // Continues provisioning for a card that already has a token, passing the issuer
                // token id, token service provider and network from the wallet status. The result
                // uses REQUEST_TOKENIZE_CARD, which this fragment's onActivityResult does not
                // match.
                val tapAndPayClient = TapAndPay.getClient(requireActivity())
                tapAndPayClient.tokenize(
                    requireActivity(),
                    event.cardWalletStatus.tokenInfo.issuerTokenId,
                    event.cardWalletStatus.tokenInfo.tokenServiceProvider,
                    requireActivity().getString(R.string.fragment_repair_status_push_provisioning_title),
                    event.cardWalletStatus.tokenInfo.network,
                    NorletixConstants.REQUEST_TOKENIZE_CARD
                )
            }
            // Only clears the prompt flag; no other screen is opened.
            ActivityEvents.DismissPaySetup -> {
                sessionService.setShowSetupNorletixPayPrompt(false)
            }
            is ActivityEvents.ShowEquipment -> event.equipment.id?.let {
                findNavController().safeNavigate(HomeFragmentDirections.actionGlobalViewEquipmentDetail(it, event.equipment.name))
            }
            is ActivityEvents.ShowPart -> {
                // partLocationId is a string that is passed on only if it parses as an Int. For
                // example, "12" opens the detail with location 12, while null or "abc" opens the
                // detail with no location.
                val navDirections = if (event.part.partLocationId != null) {
                    val partLocationId = event.part.partLocationId?.toIntOrNull()
                    if (partLocationId != null) {
                        PartListFragmentDirections.actionGlobalViewPartDetail(event.part.part, partLocationId)
                    } else {
                        PartListFragmentDirections.actionGlobalViewPartDetail(event.part.part)
                    }
                } else {
                    PartListFragmentDirections.actionGlobalViewPartDetail(event.part.part)
                }
                findNavController().safeNavigate(navDirections)
            }
            is ActivityEvents.ShowWebView -> {
                // The URL is used both as the page address and as the screen title.
                findNavController().safeNavigate(
                    NavGraphDirections.actionGlobalWebViewFragment(
                        event.url,
                        event.url
                    )
                )
            }
            is ActivityEvents.HandleEquipmentSerialNumber -> {
                // A create request opens the equipment form pre-filled with the scanned serial
                // number. Otherwise a selection dialog sorted by name, and searchable by name or
                // serial number, lets the user pick existing equipment.
                if (event.create) {
                    EquipmentFormFragment.newInstance(event.serialNumber)
                        .show(parentFragmentManager, "EquipmentForm")
                } else {
                    SelectEquipmentDialogFragment.newInstance(
                        R.string.fragment_equipment_list_select_equipment,
                        event.serialNumber,
                        arrayListOf(),
                        Searchable.Query.SEARCHABLE_BY_NAME_SERIAL_NUMBER,
                        arrayListOf(Searchable.QueryMap(Searchable.Query.SORT, "name")),
                        listener = object : SingleSelectableItemListener {
                            override fun onItemSelected(key: String, item: Selectable?) {
                                // Only an Equipment selection is forwarded, paired with the serial
                                // number so the view model can attach the number to it; null or
                                // other types are ignored.
                                if (item is Equipment) {
                                    viewModel.onEvent(
                                        HomeEvent.UpdateEquipment(
                                            event.serialNumber,
                                            item
                                        )
                                    )
                                }
                            }
                        }
                    ).show(parentFragmentManager, "SelectedContactsDialog")
                }
            }
            is ActivityEvents.HandleVehicleVINOrSerialNumber -> {
                // A create request opens the add-vehicle screen with the scanned barcode.
                // Otherwise a vehicle picker searchable by name, VIN or license plate is shown.
                if (event.create) {
                    findNavController().safeNavigate(
                        HomeFragmentDirections.actionGlobalAddVehicle(-1, null, event.barcode)
                    )
                } else {
                    SelectVehicleDialogFragment.newInstance(
                        R.string.fragment_home_select_vehicle,
                        event.barcode,
                        arrayListOf(),
                        Searchable.Query.SEARCHABLE_BY_NAME_VIN_LICENSE_PLATE,
                        false,
                        arrayListOf(),
                        listener = object : SingleSelectableItemListener {
                            override fun onItemSelected(key: String, item: Selectable?) {
                                // Only a Vehicle selection is forwarded, paired with the barcode
                                // for the view model to apply.
                                if (item is Vehicle) {
                                    viewModel.onEvent(
                                        HomeEvent.UpdateVehicle(
                                            event.barcode,
                                            item
                                        )
                                    )
                                }
                            }
                        }
                    ).show(parentFragmentManager, "SelectVehicleDialog")
                }
            }
        }
    }

    /**
     * Has three outcomes. On Android 13+ without the permission, and with the prompt flag set, it
     * shows the rationale or requests the permission. On 13+ with the permission and the flag set,
     * it opens notification settings. Below 13 it always opens settings. On 13+ with the flag
     * cleared, nothing happens.
     */
    private fun enableNotificationsSelected() {
        // Android 13+ needs the runtime notification permission; the request is tracked in preferences
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            requireActivity().hasSystemPermission(Manifest.permission.POST_NOTIFICATIONS).not() &&
            sessionService.showEnablePushNotificationPrompt
        ) {
            // The system reports true once the user has already denied the request, so the
            // explanation dialog is shown instead of asking again.
            if (ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), Manifest.permission.POST_NOTIFICATIONS)) {
                showNotificationPermissionRationale()
            } else {
                val permissionsArray = arrayOf(Manifest.permission.POST_NOTIFICATIONS)
                // The result comes back as a PermissionResultEvent carrying this request code; the
                // request is also recorded through PermissionRequestTrackingUtil.
                ActivityCompat.requestPermissions(
                    requireActivity(),
                    permissionsArray,
                    NorletixConstants.REQUEST_NOTIFICATION_PERMISSION
                )
                PermissionRequestTrackingUtil.setPermissionsRequested(
                    requireActivity(),
                    permissionsArray.toList()
                )
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            requireActivity().hasSystemPermission(Manifest.permission.POST_NOTIFICATIONS) &&
            sessionService.showEnablePushNotificationPrompt
        ) {
            showNotificationSettings()
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            showNotificationSettings()
        }
    }

    /**
     * Tells the view model to dismiss the push-notification prompt before opening the settings
     * screen focused on notifications.
     */
    private fun showNotificationSettings() {
        viewModel.onEvent(HomeEvent.DismissPushNotificationsPrompt)
        startActivity(SettingsActivity.newIntentEnableNotifications(requireContext()))
    }

    @Subscribe
    fun onPermissionResultEvent(event: PermissionResultEvent) {
        val requestCode = event.requestCode
        val grantResults = event.grantResults

        // Request code NorletixConstants.REQUEST_NOTIFICATION_PERMISSION matches the notification
        // request in enableNotificationsSelected. On grant it runs again and, with the permission
        // now held, takes the branch that opens notification settings. A denial or an empty result array shows the rationale dialog.
        if (requestCode == NorletixConstants.REQUEST_NOTIFICATION_PERMISSION) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (sessionService.showEnablePushNotificationPrompt) {
                    enableNotificationsSelected()
                }
            } else {
                showNotificationPermissionRationale()
            }
        }

        // A granted location request dismisses the location prompt and reruns loadVmData, so shops
        // can be centred on the device. A denial or an empty result is ignored here.
        if (requestCode == NorletixConstants.REQUEST_LOCATION_PERMISSION) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                viewModel.onEvent(HomeEvent.DismissLocationServicesPrompt)
                loadVmData()
            }
        }
    }

    /**
     * Informational only: the OK button just closes the dialog and does not request the permission
     * again.
     */
    private fun showNotificationPermissionRationale() {
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.fragment_notification_permissions_not_granted)
            .setMessage(R.string.fragment_notification_permissions_not_granted_message)
            .setPositiveButton(R.string.ok) { _, _ -> }
            .show()
    }

    override fun onResume() {
        super.onResume()
        // Registering an object with EventBus twice throws, so the check protects repeated
        // resumes.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        useComposeAppbarConfig(true)

        // Runs on every resume; whether a review prompt actually appears is left to the service.
        appStoreReviewService.requestReviewIfAppropriate(requireActivity())

        // Reloading on every resume refreshes the data after returning from any screen this
        // fragment opened, and restarts location updates stopped in onPause.
        loadVmData()
    }

    override fun onPause() {
        // Turns the compose app bar off and stops continuous location updates, so no updates run
        // while the screen is not in the foreground.
        useComposeAppbarConfig(false)
        locationService.stopContinousLocationUpdates()
        super.onPause()
    }

    override fun onStop() {
        super.onStop()

        // Unregister EventBus System
        EventBus.getDefault().unregister(this)
    }

    /**
     * Only the scanner request code with result code BARCODE_SCANNED is handled. The parcelable is
     * read under a fixed extra key and cast to a non-null ScannedBarcode before it is passed on.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only result code NorletixConstants.BARCODE_SCANNED from the scanner carries a barcode
        // under this extra key; other results are ignored.
        if (requestCode == NorletixConstants.LAUNCH_SCAN_BARCODE) {
            if (resultCode == NorletixConstants.BARCODE_SCANNED) {
                handleScanResult(
                    data?.getParcelableExtra<BarcodeScannerActivity.ScannedBarcode>("com.norletix.go_app.barcode") as BarcodeScannerActivity.ScannedBarcode
                )
            }
        }
    }

    /**
     * Analytics are skipped when the fragment has no activity, but the scan is still sent to the
     * view model. The event is always tagged with the vehicle resource type.
     */
    private fun handleScanResult(scannedBarcode: BarcodeScannerActivity.ScannedBarcode) {
        // Track analytics
        activity?.applicationContext?.let {
            AnalyticsService(it).track(
                "scanned_barcode",
                mapOf("resource_type" to ResourceType.VEHICLE.type)
            )
        }
        viewModel.onEvent(HomeEvent.ProcessScanResult(scannedBarcode))
    }

    /**
     * Uses a new LocationService for one last-known location. A null location sends nothing, so
     * the asset is logged only when a position is available.
     */
    internal fun logAssetLocation(asset: Asset) {
        LocationService(requireActivity()).getLastLocation(true) { location ->
            location?.let {
                viewModel.onEvent(HomeEvent.LogAssetLocation(asset, it))
            }
        }
    }

    /**
     * Delegates to the Firebase-backed tracker; this fragment adds no logic of its own.
     */
    override fun logEndScreenView(screenName: String?, screenClass: String?) {
        screenTracker.logEndScreenView(screenName, screenClass)
    }

    override fun logScreenView(screenName: String?, screenClass: String?) {
        screenTracker.logScreenView(screenName, screenClass)
    }

    /**
     * Inside with(composeAppBar), the innermost implicit receiver wins, so the call resolves to
     * composeAppBar's implementation instead of recursing into this override.
     */
    override fun Fragment.useComposeAppbarConfig(enabled: Boolean) {
        val fragment = this
        with(composeAppBar) {
            fragment.useComposeAppbarConfig(enabled)
        }
    }
}
