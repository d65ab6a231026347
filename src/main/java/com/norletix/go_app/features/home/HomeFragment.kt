/*
 * Hosts the home screen as Compose content with its own nested navigation between the home and
 * shortcuts routes, and turns the view model's activity effects into navigation, dialogs, activity
 * launches, permission requests and location lookups. Control runs in a loop: user actions reach
 * HomeViewModel, which emits HomeScreenContract effects. ActivityEffect ones come back through
 * handleEvent, and the results of dialogs, forms, the scanner, permission prompts and remote
 * config changes go back to the view model as further events. EventBus events reach this fragment
 * only between onResume, which registers it, and onStop, which unregisters it. State shared across
 * these paths is the lazily built location service, the fragment-scoped view model and the
 * activity-scoped asset view model, and refreshCallback must be registered in onCreate before any
 * launch.
 */
package com.norletix.go_app.features.home

import android.Manifest
import android.app.Activity.RESULT_OK
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.VisibleForTesting
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.fragment.compose.content
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDirections
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.fragment.findNavController
import com.norletix.go.common.featureflag.FeatureFlags
import com.norletix.go.common.featureflag.RemoteConfigState
import com.norletix.go.common.extensions.launchAndCollectIn
import com.norletix.go.common.featureflag.repositories.RemoteConfigUpdatedEvent
import com.norletix.go.common.model.Selectable
import com.norletix.go.common.services.SprigEventType
import com.norletix.go.common.services.SprigService
import com.norletix.go.common.session.services.SessionService
import com.norletix.go.common.session.tracker.AnalyticsService
import com.norletix.go.common.session.tracker.delegate.FirebaseScreenTracker
import com.norletix.go.common.session.tracker.delegate.ScreenTracker
import com.norletix.go.common.ui.views.ComposeAppBar
import com.norletix.go.common.ui.views.ComposeFragmentAppBar
import com.norletix.go.common.ui.views.Message
import com.norletix.go_app.NavGraphDirections
import com.norletix.go_app.R
import com.norletix.go_app.event_bus_events.PermissionResultEvent
import com.norletix.go_app.extensions.findNavControllerSafely
import com.norletix.go_app.extensions.getIntOrNull
import com.norletix.go_app.extensions.hasSystemPermission
import com.norletix.go_app.extensions.safeNavigate
import com.norletix.go_app.features.barcode_scanner.BarcodeScannerActivity
import com.norletix.go_app.features.browse.BrowseFragmentDirections
import com.norletix.go_app.features.equipment.form.EquipmentFormFragment
import com.norletix.go_app.features.feature_alert.FeatureAlertWithComposableFragment
import com.norletix.go_app.features.fuel_entries.form.FuelEntryFormFragment
import com.norletix.go_app.features.login.LoginActivity
import com.norletix.go_app.features.meter_entries.form.MeterEntryFormFragment
import com.norletix.go_app.features.parts.list.data.mapper.toNewPart
import com.norletix.go_app.features.settings.SettingsActivity
import com.norletix.go_app.features.tab.TabActivity
import com.norletix.go_app.features.work_orders.form.WorkOrderFormFragment
import com.norletix.go_app.globals.NorletixConstants
import com.norletix.go_app.models.ResourceType
import com.norletix.go_app.models.asset.Asset
import com.norletix.go_app.models.equipment.Equipment
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.receiver.NetworkStateEvent
import com.norletix.go_app.router.NavRoute
import com.norletix.go_app.services.AppStoreReviewService
import com.norletix.go_app.services.FeatureLaunchService
import com.norletix.go_app.services.LocationService
import com.norletix.go_app.util.PermissionRequestTrackingUtil
import com.norletix.go_app.util.stripe.NorletixEphemeralKeyProvider
import com.norletix.go_app.view_models.vehicle.AssetViewModel
import com.norletix.go_app.views.dialog.select.Searchable
import com.norletix.go_app.views.dialog.select.SingleSelectableItemListener
import com.norletix.go_app.views.dialog.select.types.equipment.SelectEquipmentDialogFragment
import com.norletix.go_app.views.dialog.select.types.vehicle.SelectVehicleDialogFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.tapandpay.TapAndPay
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.stripe.android.pushProvisioning.PushProvisioningActivityStarter
import dagger.hilt.android.AndroidEntryPoint
import app.deeplink.DeepLinkRoute
import app.instrumentation.ViewInstrumentation
import javax.inject.Inject
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import timber.log.Timber

/**
 * Screen tracking and app bar behaviour come from delegate objects created once per fragment
 * instance, and useComposeAppbarConfig, called in onCreate and onResume, reaches the
 * ComposeFragmentAppBar delegate.
 */
@AndroidEntryPoint
class HomeFragment :
    Hilt_HomeFragment(),
    // Add screen analytics
    ScreenTracker by FirebaseScreenTracker(),
    ComposeAppBar by ComposeFragmentAppBar() {
    /**
     * Hilt injects these fields when the fragment attaches, so they are set before onCreate runs.
     * This one is used only to track barcode scans in handleScanResult.
     */
    @Inject
    lateinit var analyticsService: AnalyticsService

    /**
     * Called on every onResume with the host activity.
     */
    @Inject
    lateinit var appStoreReviewService: AppStoreReviewService

    /**
     * Holds the session flags this fragment reads or clears (showEnablePushNotificationPrompt,
     * showSetupNorletixPayPrompt, forceResyncAccount) and performs logout.
     */
    @Inject
    lateinit var sessionService: SessionService

    /**
     * Passed to NavRoute.Builder.buildFromUrl when scanned barcode text is turned into a deep
     * link.
     */
    @Inject
    lateinit var featureFlags: FeatureFlags

    /**
     * Fragment-scoped, so its state lives as long as this fragment and not the activity. It
     * receives every HomeScreenContract event sent here and emits the effects collected in
     * onViewCreated.
     */
    @VisibleForTesting
    internal val viewModel: HomeViewModel by viewModels()

    /**
     * Built on first access with the host activity, so that first access must happen while the
     * fragment is attached. The one instance serves permission answers, remote config updates,
     * asset logging and shop lookups.
     */
    @VisibleForTesting
    internal val locationService: LocationService by lazy {
        LocationService(requireActivity())
    }

    /**
     * Activity-scoped, so forms shown on the activity's fragment manager see the same instance.
     * The add-entry helpers put the chosen vehicle here before they show a form.
     */
    private val sharedAssetViewModel: AssetViewModel by activityViewModels()

    /**
     * Launcher whose result can restart the app or open an inspection screen. It is used for the
     * settings and account-switch screens, and it stays unset until buildRefreshCallback runs in
     * onCreate.
     */
    private lateinit var refreshCallback: ActivityResultLauncher<Intent>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        useComposeAppbarConfig(true)
        // Activity result launchers must be registered before the fragment reaches STARTED, which
        // is why this runs in onCreate. Launching refreshCallback before this line would hit an
        // uninitialized lateinit.
        buildRefreshCallback()
    }

    /**
     * Returns a ComposeView built by the fragment compose content helper, so no XML layout is
     * inflated.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ) = content {
        // This NavController belongs to the nested Compose graph and only moves between
        // HomeScreenRoute and ShortcutsNavRoute. Every other screen is reached through the
        // fragment's own NavController.
        val navController = rememberNavController()
        NavHost(navController, startDestination = HomeScreenRoute) {
            // Each content factory receives this fragment and the nested controller. The lambda it
            // returns is invoked with the destination's scope and back stack entry.
            composable<HomeScreenRoute> { HomeThemedContent(this@HomeFragment, navController).invoke(this, it) }
            composable<ShortcutsNavRoute> { ShortcutsThemedContent(this@HomeFragment, navController).invoke(this, it) }
        }
    }

    /**
     * Maps the launched activity's result code to an action. Codes other than RESULT_OK, 10 and 9
     * are ignored, and so is an inspection result that arrives when no NavController is found.
     */
    private fun buildRefreshCallback() {
        refreshCallback =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                when (result.resultCode) {
                    RESULT_OK -> {
                        // On RESULT_OK the task is cleared and TabActivity starts fresh with no
                        // animation, so after settings or an account switch every screen, this one
                        // included, is built again.
                        val intent = Intent(requireContext(), TabActivity::class.java)
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NO_ANIMATION
                        startActivity(intent)
                    }

                    // Code 10 opens the inspection overview and code 9 opens the submitted form
                    // detail, each with the result intent's extras as its arguments. A result with
                    // no intent passes null arguments.
                    10 -> {
                        findNavControllerSafely()?.navigate(
                            R.id.inspectionOverview,
                            result.data?.extras,
                        )
                    }

                    9 -> {
                        findNavControllerSafely()?.navigate(
                            R.id.submittedInspectionFormDetailFragment,
                            result.data?.extras,
                        )
                    }
                }
            }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Remote data is refreshed only on the first view after login (TabActivity knows; HomeActivity hosts it too).
        if ((requireActivity() as? TabActivity)?.isFromLogin() == true) {
            updateRemoteData()
        }

        // Collection runs only while the view is at least STARTED and ends with the view
        // lifecycle, so effects are not handled while the fragment is off screen. Effect types
        // other than ActivityEffect are ignored here.
        viewModel.effect.launchAndCollectIn(viewLifecycleOwner, Lifecycle.State.STARTED) { effect ->
            if (effect is HomeScreenContract.Effect.ActivityEffect) {
                handleEvent(effect.event)
            }
        }
    }

    override fun onPause() {
        // Updates stop before super.onPause runs, so no continuous location callbacks arrive while
        // the fragment is paused. Nothing in onResume restarts them.
        locationService.stopContinousLocationUpdates()
        super.onPause()
    }

    override fun onStop() {
        ViewInstrumentation.onFragmentPaused(this)
        super.onStop()
        // Paired with the registration in onResume, this means bus events posted while the
        // fragment is stopped are not delivered here.
        EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()
        // onResume can run again after onPause with no onStop in between, and EventBus throws when
        // an already registered subscriber registers again. This check prevents that second
        // registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        useComposeAppbarConfig(true)
        // Both this and load run on every resume, so the review check and the home data reload
        // repeat each time the user comes back to this screen.
        appStoreReviewService.requestReviewIfAppropriate(requireActivity())
        load()
    }

    private fun load() {
        viewModel.onEvent(HomeScreenContract.Event.Load)
    }

    /**
     * Delivered on the main thread. onPermissionResultEvent posts SprigEventType.OPENED_SCREEN
     * after each location permission answer, and this handler tracks it with a new SprigService
     * each time. Other SprigEventType values are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShowSprigAppOpenedEvent(event: SprigEventType) {
        if (event == SprigEventType.OPENED_SCREEN) {
            val sprigService = SprigService(requireContext())
            sprigService.track(SprigEventType.OPENED_SCREEN, requireActivity())
        }
    }

    /**
     * No thread mode is given, so this runs on the posting thread. Code
     * NorletixConstants.REQUEST_NOTIFICATION_PERMISSION comes from enableNotificationsSelected and
     * code NorletixConstants.REQUEST_LOCATION_PERMISSION from RequestLocationPermission. An empty
     * grantResults array means the request was cancelled, and code
     * NorletixConstants.REQUEST_NOTIFICATION_PERMISSION treats that as a denial.
     */
    @Subscribe
    fun onPermissionResultEvent(event: PermissionResultEvent) {
        val requestCode = event.requestCode
        val grantResults = event.grantResults

        if (requestCode == NorletixConstants.REQUEST_NOTIFICATION_PERMISSION) {
            if (grantResults.isEmpty() || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                showNotificationPermissionRationale()
            } else if (sessionService.showEnablePushNotificationPrompt) {
                // When the permission is granted, enableNotificationsSelected runs again. On API
                // 33+ with the permission held and the flag still set, that call opens the
                // notification settings screen.
                enableNotificationsSelected()
            }
        }

        if (requestCode == NorletixConstants.REQUEST_LOCATION_PERMISSION) {
            if ((grantResults.isNotEmpty() && grantResults[0] == android.content.pm.PackageManager.PERMISSION_GRANTED)) {
                // With the permission granted, the last location is read. Only a non-null location
                // dismisses the location prompt and fetches shops with hasLocationPermission set
                // to true, and a null location leaves the prompt in place.
                locationService.getLastLocation(false) { location ->
                    location?.let {
                        viewModel.onEvent(HomeScreenContract.Event.DismissLocationServicesPrompt)
                        val arg = LatLng(location.latitude, location.longitude)
                        viewModel.onEvent(
                            HomeScreenContract.Event.FetchShops(
                                arg,
                                hasLocationPermission = true,
                            ),
                        )
                    }
                }
            }
            // Open sprig message view.
            EventBus.getDefault().post(SprigEventType.OPENED_SCREEN)
        }
        // Code LocationService.REQUEST_CHECK_LOCATION_SETTINGS reacts only to a denial. The prompt
        // is dismissed first, and the last known location, if any, is still used to fetch shops.
        if (requestCode == LocationService.REQUEST_CHECK_LOCATION_SETTINGS && grantResults.isNotEmpty() &&
            grantResults[0] == PackageManager.PERMISSION_DENIED
        ) {
            viewModel.onEvent(HomeScreenContract.Event.DismissLocationServicesPrompt)
            locationService.getLastLocation(false) { location ->
                location?.let {
                    val arg = LatLng(location.latitude, location.longitude)
                    viewModel.onEvent(
                        HomeScreenContract.Event.FetchShops(
                            arg,
                            hasLocationPermission = false,
                        ),
                    )
                }
            }
        }
    }

    @Subscribe
    fun onRemoteConfigChanged(event: RemoteConfigUpdatedEvent) {
        // Ignored until remote config is initialized. Unlike the other location lookups in this
        // class, the location goes to the view model unchecked, even when it is null, together
        // with the current permission state.
        if (RemoteConfigState.isInitialized) {
            locationService.getLastLocation { location ->
                viewModel.onEvent(
                    HomeScreenContract.Event.UpdateRemoteConfigs(location, locationService.hasPermissions()),
                )
            }
        }
    }

    @VisibleForTesting
    internal fun handleEvent(event: HomeScreenContract.Event.ActivityEvent) {
        Timber.d("Handling event: $event")
        // Events that need nothing from this fragment map to Unit below, so the view model alone
        // handles them.
        when (event) {
            is HomeScreenContract.Event.Shortcut -> handleShortcut(event)
            is HomeScreenContract.Event.ShowFeatureFlags -> navigate(HomeFragmentDirections.actionFeatureFlags())
            is HomeScreenContract.Event.ShowSettings -> {
                // Launched through refreshCallback, so a RESULT_OK from settings restarts
                // TabActivity. The shortcut path through showSettings starts settings with no
                // result handling.
                val intent = SettingsActivity.newIntent(requireContext())
                refreshCallback.launch(intent)
            }

            is HomeScreenContract.Event.ShowAddIssue -> findNavControllerSafely()?.navigate(
                BrowseFragmentDirections.actionGlobalViewIssues(create = true),
            )

            is HomeScreenContract.Event.ShowScanner -> {
                val intent = Intent(context, BarcodeScannerActivity::class.java)
                // Request code NorletixConstants.LAUNCH_SCAN_BARCODE must match the check in
                // onActivityResult. The result arrives there, not in refreshCallback.
                startActivityForResult(intent, NorletixConstants.LAUNCH_SCAN_BARCODE)
            }

            is HomeScreenContract.Event.ShowStartInspection -> navigate(HomeFragmentDirections.actionSelectInspectionForm())
            is HomeScreenContract.Event.ShowShopDirections ->
                navigate(
                    HomeFragmentDirections
                        .actionGlobalShowShopServiceInstructionsFragment(),
                )

            is HomeScreenContract.Event.EnablePushNotifications -> enableNotificationsSelected()
            is HomeScreenContract.Event.EnableLocationServices -> locationService.getLastLocation(true) { }
            is HomeScreenContract.Event.ViewAllShops ->
                navigate(
                    HomeFragmentDirections
                        .actionGlobalViewShopDirectory(),
                )

            is HomeScreenContract.Event.ViewShop ->
                event.shop.id?.let {
                    // A shop with a null id produces no navigation. The id is converted with toInt
                    // for the destination argument.
                    navigate(
                        HomeFragmentDirections
                            .actionGlobalViewShopDetails(it.toInt()),
                    )
                }

            is HomeScreenContract.Event.RequestService -> navigate(HomeFragmentDirections.actionGlobalShowShopServiceInstructionsFragment())
            is HomeScreenContract.Event.PickupVehicle -> event.shop.id?.let {
                // As with ViewShop, a null shop id sends nothing.
                navigate(HomeFragmentDirections.actionGlobalShowVehiclePickupDialogFragment(it.toInt()))
            }

            is HomeScreenContract.Event.ShowIssue ->
                navigate(
                    BrowseFragmentDirections.actionGlobalViewIssue(
                        issueName = event.issue.name,
                        issueNumber = null,
                        issueId = event.issue.id,
                    ),
                )

            is HomeScreenContract.Event.ShowVehicle ->
                event.vehicle.id?.let {
                    // A vehicle with a null id opens nothing, and the name is passed as it stands.
                    navigate(
                        HomeFragmentDirections
                            .actionGlobalViewVehicleOverview(
                                id = it.toInt(),
                                name = event.vehicle.name,
                            ),
                    )
                }

            is HomeScreenContract.Event.ShowRepairOrderDetails ->
                navigate(
                    HomeFragmentDirections
                        .actionViewRepairOrderDetailsFragment(event.serviceEntry),
                )

            is HomeScreenContract.Event.ShowRepairOrderAnnouncement -> navigate(HomeFragmentDirections.actionViewRepairOrderAnnouncementFragment())
            is HomeScreenContract.Event.ShowAllIssues -> navigate(HomeFragmentDirections.actionGlobalViewIssues())
            is HomeScreenContract.Event.ShowAllVehicles -> {
                navigate(HomeFragmentDirections.actionVehicleList())
            }

            is HomeScreenContract.Event.ViewAllInspections -> navigate(HomeFragmentDirections.viewInspections())
            is HomeScreenContract.Event.ShowAllWorkOrders -> {
                navigate(HomeFragmentDirections.actionWorkOrderFragment())
            }

            is HomeScreenContract.Event.ShowWorkOrder -> {
                val workOrderId = event.workOrder.id
                val vehicleId = event.workOrder.vehicleId
                // Both ids must be present. If either is null the event is dropped with no
                // feedback, while the number and vehicle name may pass through unchecked.
                if (workOrderId != null && vehicleId != null) {
                    navigate(
                        HomeFragmentDirections.actionWorkOrderDetails(
                            workOrderId,
                            event.workOrder.number,
                            vehicleId,
                            event.workOrder.vehicleName,
                        ),
                    )
                }
            }

            is HomeScreenContract.Event.ShowPendingRepairOrder -> {
                val pendingRepairOrder = event.pendingRepairOrder
                val urlPath = pendingRepairOrder.autoIntegrateRoLink
                // A present link opens in the web view screen, titled with
                // fragment_web_view_title_repair_order formatted with the vehicle name. A null
                // link shows the no_ro_link toast instead.
                if (urlPath != null) {
                    val webViewFragmentTitle =
                        getString(
                            R.string.fragment_web_view_title_repair_order,
                            event.pendingRepairOrder.vehicleName,
                        )
                    navigate(HomeFragmentDirections.actionGlobalWebViewFragment(urlPath, webViewFragmentTitle))
                } else {
                    Toast.makeText(
                        context,
                        R.string.no_ro_link,
                        Toast.LENGTH_SHORT,
                    ).show()
                }
            }

            is HomeScreenContract.Event.StartInspection -> {
                val formId = event.suggestedInspectionModel.inspectionForm?.id
                val assetId = event.suggestedInspectionModel.vehicle?.id
                // Both the form id and the vehicle id must be present. Otherwise no inspection
                // opens and nothing is shown to the user.
                if (formId != null && assetId != null) {
                    navigate(
                        HomeFragmentDirections.actionHomeFragmentToInspectionOverview(
                            inspectionFormId = formId,
                            vehicleId = assetId,
                        ),
                    )
                }
            }

            is HomeScreenContract.Event.StartInspectionV2,
            is HomeScreenContract.Event.ReviewIssues,
            -> Unit

            is HomeScreenContract.Event.StartNorletixPaySetup -> {
                // Each of the three pay events clears showSetupNorletixPayPrompt first, so the
                // prompt stays cleared whether setup starts, resumes or is dismissed.
                sessionService.showSetupNorletixPayPrompt = false
                // Push provisioning starts for the card, with an ephemeral key provider built from
                // the card's stripeId and the push provisioning title string.
                PushProvisioningActivityStarter(
                    requireActivity(),
                    PushProvisioningActivityStarter.Args(
                        getString(
                            R.string.fragment_repair_status_push_provisioning_title,
                        ),
                        NorletixEphemeralKeyProvider(
                            event.cardWalletStatus.card.stripeId,
                        ),
                        false,
                    ),
                ).startForResult()
            }

            is HomeScreenContract.Event.ResumeNorletixPaySetup -> {
                sessionService.showSetupNorletixPayPrompt = false
                // Resuming uses the TapAndPay client to tokenize the card. It passes the issuer
                // token id, the token service provider and the network from the wallet status,
                // along with request code NorletixConstants.REQUEST_TOKENIZE_CARD.
                TapAndPay
                    .getClient(
                        requireActivity(),
                    ).tokenize(
                        requireActivity(),
                        event.cardWalletStatus.tokenInfo.issuerTokenId,
                        event.cardWalletStatus.tokenInfo.tokenServiceProvider,
                        requireActivity().getString(R.string.fragment_repair_status_push_provisioning_title),
                        event.cardWalletStatus.tokenInfo.network,
                        NorletixConstants.REQUEST_TOKENIZE_CARD,
                    )
            }

            is HomeScreenContract.Event.DismissPaySetup -> {
                sessionService.showSetupNorletixPayPrompt = false
            }

            is HomeScreenContract.Event.ShowEquipment ->
                event.equipment.id?.let {
                    navigate(
                        HomeFragmentDirections
                            .actionGlobalViewEquipmentDetail(
                                id = it.toInt(),
                                name = event.equipment.name,
                            ),
                    )
                }

            is HomeScreenContract.Event.ShowPart ->
                navigate(
                    HomeFragmentDirections.actionHomeFragmentToPartsDetail(
                        event.part.part.toNewPart(),
                        event.part.partLocationId?.toIntOrNull() ?: -1,
                    ),
                )

            is HomeScreenContract.Event.ShowWebView ->
                navigate(
                    NavGraphDirections.actionGlobalWebViewFragment(
                        event.url,
                        event.url,
                    ),
                )
            is HomeScreenContract.Event.HandleEquipmentSerialNumber -> {
                // With create set, the equipment form opens prefilled with the scanned serial
                // number. Otherwise a picker opens with that serial as its search text, searchable
                // by name and serial number and sorted by name.
                if (event.create) {
                    val dialog = EquipmentFormFragment.newInstance(event.serialNumber)
                    dialog.show(parentFragmentManager, "EquipmentForm")
                } else {
                    val title = R.string.fragment_equipment_list_select_equipment
                    val dialog =
                        SelectEquipmentDialogFragment.newInstance(
                            title,
                            event.serialNumber,
                            arrayListOf(),
                            Searchable.Query.SEARCHABLE_BY_NAME_SERIAL_NUMBER,
                            arrayListOf(Searchable.QueryMap(Searchable.Query.SORT, "name")),
                            object : SingleSelectableItemListener {
                                override fun onItemSelected(
                                    key: String,
                                    selectedItem: Selectable?,
                                ) {
                                    // Only an Equipment selection is forwarded, paired with the
                                    // scanned serial number. Any other selection, null included,
                                    // is ignored.
                                    if (selectedItem is Equipment) {
                                        viewModel.onEvent(
                                            HomeScreenContract.Event.UpdateEquipment(
                                                event.serialNumber,
                                                selectedItem,
                                            ),
                                        )
                                    }
                                }
                            },
                        )
                    dialog.show(parentFragmentManager, "SelectedEquipmentDialog")
                }
            }
            is HomeScreenContract.Event.HandleVehicleVINOrSerialNumber -> {
                // With create set, add-vehicle opens with the barcode as VIN or serial number and
                // -1 as vehicleId. Otherwise a vehicle picker opens with the barcode as its search
                // text.
                if (event.create) {
                    navigate(
                        HomeFragmentDirections
                            .actionGlobalAddVehicle(
                                vehicleId = -1,
                                vehicleVinOrSn = event.barcode,
                            ),
                    )
                } else {
                    val title = R.string.fragment_home_select_vehicle
                    val dialog =
                        SelectVehicleDialogFragment.newInstance(
                            title,
                            event.barcode,
                            arrayListOf(),
                            Searchable.Query.SEARCHABLE_BY_NAME_VIN_LICENSE_PLATE,
                            false,
                            arrayListOf(),
                            object : SingleSelectableItemListener {
                                override fun onItemSelected(
                                    key: String,
                                    selectedItem: Selectable?,
                                ) {
                                    // Only a Vehicle selection goes back as UpdateVehicle,
                                    // carrying the original barcode.
                                    if (selectedItem is Vehicle) {
                                        viewModel.onEvent(
                                            HomeScreenContract.Event.UpdateVehicle(
                                                event.barcode,
                                                selectedItem,
                                            ),
                                        )
                                    }
                                }
                            },
                        )
                    dialog.show(parentFragmentManager, "SelectVehicleDialog")
                }
            }

            HomeScreenContract.Event.Logout -> {
                // The session is cleared before LoginActivity starts. finish then removes this
                // host, so Back does not return to the home screen after logout.
                sessionService.logout()
                val loginIntent = Intent(requireActivity(), LoginActivity::class.java)
                requireActivity().startActivity(loginIntent)
                requireActivity().finish()
            }

            HomeScreenContract.Event.SwitchAccounts -> {
                // forceResyncAccount is set before the launch, and the result arrives through
                // refreshCallback, whose RESULT_OK branch restarts TabActivity. showAccounts does
                // the same for the shortcut path.
                val intent = LoginActivity.settingsIntent(requireContext())
                sessionService.forceResyncAccount = true
                refreshCallback.launch(intent)
            }

            // Only a TabActivity host has a bottom bar; in another host (HomeActivity) nothing is toggled.
            HomeScreenContract.Event.HideBottomNav -> {
                (activity as? TabActivity)?.hideBottomNav()
            }

            HomeScreenContract.Event.ShowBottomNav -> {
                (activity as? TabActivity)?.showBottomNav()
            }

            is HomeScreenContract.Event.ShowNewFeatureAlert -> {
                // Only NorletixPay alerts are shown. It goes on the child fragment manager, so it
                // is tied to this fragment.
                when (event.featureAlert) {
                    is FeatureLaunchService.FeatureAlert.NorletixPay -> {
                        val featureAlertFragment =
                            FeatureAlertWithComposableFragment.newInstance(event.featureAlert)
                        featureAlertFragment.show(childFragmentManager, "FeatureAlertFragment")
                    }

                    else -> {}
                }
            }

            is HomeScreenContract.Event.RequestLocationPermission -> {
                // Skipped if the permission was already requested once. The answer returns as
                // request code NorletixConstants.REQUEST_LOCATION_PERMISSION in onPermissionResultEvent.
                if (!locationService.isPermissionRequested()) {
                    ActivityCompat.requestPermissions(
                        requireActivity(),
                        arrayOf(
                            Manifest.permission.ACCESS_FINE_LOCATION,
                        ),
                        NorletixConstants.REQUEST_LOCATION_PERMISSION,
                    )
                }
            }

            is HomeScreenContract.Event.FetchLocationForAsset -> logAssetLocation(event.asset)
            is HomeScreenContract.Event.NavigateToShortcutDetail -> {
                // The route already carries its NavDirections. They go to the fragment's own
                // NavController, not to the nested Compose controller.
                findNavController().navigate(event.route.directions)
            }

            is HomeScreenContract.Event.AddNewWorkOrder -> {
                // When the event carries a vehicle, the form opens at once. Without one, the
                // vehicle picker opens first and its selection leads to the same form. The meter,
                // fuel and inspection branches below follow the same pattern.
                val vehicleById = event.vehicle
                if (vehicleById != null) {
                    showAddNewWorkOrderScreen(vehicleById) // Show WorkOrders form Screen
                } else {
                    showSelectVehicleScreen { selectedVehicle ->
                        showAddNewWorkOrderScreen(selectedVehicle)
                    }
                }
            }

            is HomeScreenContract.Event.AddNewMeterEntry -> {
                val vehicleById = event.vehicle
                if (vehicleById != null) {
                    showAddNewMeterEntryScreen(vehicleById)
                } else {
                    showSelectVehicleScreen { selectedVehicle ->
                        showAddNewMeterEntryScreen(selectedVehicle)
                    }
                }
            }

            is HomeScreenContract.Event.AddNewFuelEntry -> {
                val vehicleById = event.vehicle
                if (vehicleById != null) {
                    showAddNewFuelEntryScreen(vehicleById)
                } else {
                    showSelectVehicleScreen { selectedVehicle ->
                        showAddNewFuelEntryScreen(selectedVehicle)
                    }
                }
            }

            is HomeScreenContract.Event.AddNewInspection -> {
                val vehicleById = event.vehicle
                if (vehicleById != null) {
                    showAddNewInspectionScreen(vehicleById)
                } else {
                    showSelectVehicleScreen { selectedVehicle ->
                        showAddNewInspectionScreen(selectedVehicle)
                    }
                }
            }
        }
    }

    /**
     * Requests the last location with true as its argument. A non-null location is logged for the
     * asset through the view model, and a null one only writes a debug line.
     */
    private fun logAssetLocation(asset: Asset) {
        locationService.getLastLocation(true) { location ->
            location?.let {
                viewModel.onEvent(HomeScreenContract.Event.LogAssetLocation(asset, location))
            }
                ?: Timber.d("Location is null")
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        // Only request code NorletixConstants.LAUNCH_SCAN_BARCODE from the scanner with result code
        // NorletixConstants.BARCODE_SCANNED is handled here. Every other result is ignored. Result
        // code NorletixConstants.BARCODE_SCANNED must carry a ScannedBarcode extra under this key.
        // API 33+ reads it with the typed getter, and older versions use the deprecated untyped
        // getter with a safe cast.
        if (requestCode == NorletixConstants.LAUNCH_SCAN_BARCODE &&
            resultCode == NorletixConstants.BARCODE_SCANNED
        ) {
            // Read the scanned barcode from the result, using the typed API where available
            val barcode =
                (
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        data?.getParcelableExtra(
                            "com.norletix.go_app.barcode",
                            BarcodeScannerActivity.ScannedBarcode::class.java,
                        )
                    } else {
                        @Suppress("DEPRECATION")
                        data?.getParcelableExtra<Parcelable>("com.norletix.go_app.barcode")
                            as? BarcodeScannerActivity.ScannedBarcode
                    }
                ) as BarcodeScannerActivity.ScannedBarcode
            // handleScanResult is a suspend function, so it runs in a coroutine on the fragment's
            // lifecycleScope, which is cancelled if the fragment is destroyed first.
            lifecycleScope.launch {
                handleScanResult(barcode)
            }
        }
    }

    private suspend fun handleScanResult(scannedBarcode: BarcodeScannerActivity.ScannedBarcode) {
        // Tracking runs only while an activity is attached, and the context from run is not used.
        // Every scan is tagged with the vehicle resource type, whatever was scanned.
        activity?.applicationContext?.run {
            analyticsService.track(
                "scanned_barcode",
                mapOf("resource_type" to ResourceType.VEHICLE.type),
            )
        }

        // The scanned text is tried first as a deep link. Text that resolves to a known screen
        // route goes to TabActivity.handleNavRoute, and a null or UnknownRoute result falls back
        // to ProcessScanResult in the view model.
        val deepLink = NavRoute.Builder.buildFromUrl(scannedBarcode.text, featureFlags)

        val route = deepLink.route
        // The hand-off happens only when the host is a TabActivity. In any other host a recognised
        // route leads to no action.
        if (route != null && route !is DeepLinkRoute.ScreenRoute.UnknownRoute) {
            (requireActivity() as? TabActivity)?.handleNavRoute(deepLink)
        } else {
            val event = HomeScreenContract.Event.ProcessScanResult(scannedBarcode)
            viewModel.onEvent(event)
        }
    }

    /**
     * Runs from onViewCreated only on the first view after login. It sends the remote config
     * inputs with the last location, which may be null, and then logs the notification permission
     * state.
     */
    private fun updateRemoteData() {
        locationService.getLastLocation { location ->
            viewModel.onEvent(
                HomeScreenContract.Event.UpdateRemoteConfigs(
                    location,
                    locationService.hasPermissions(),
                ),
            )
        }
        logNotificationPermissions()
    }

    @Subscribe
    fun handleNetworkEvent(event: NetworkStateEvent) {
        // Any network state change triggers a reload, and the event's contents are never read.
        viewModel.onEvent(HomeScreenContract.Event.ReloadFromOffline)
    }

    /**
     * Branch order decides the outcome. The scan key wins over any route, then come the accounts,
     * settings and web routes, and plain directions only after those. Directions equal to
     * actionGlobalHomeV2, and shortcuts with neither a known route nor directions, end in the
     * warning log.
     */
    private fun handleShortcut(event: HomeScreenContract.Event.Shortcut) {
        val key = event.shortcut.key
        // Both route and directions are null when the shortcut carries no route.
        val route = event.shortcut.route?.route
        val directions = event.shortcut.route?.directions

        when {
            key == "shortcut_scan" -> showBarcodeScanner()
            route is DeepLinkRoute.ScreenRoute.AccountsRoute -> showAccounts()
            route is DeepLinkRoute.ScreenRoute.SettingsRoute -> showSettings()
            // The url of a WebRoute is opened in the browser.
            route is DeepLinkRoute.ScreenRoute.WebRoute -> showWebBrowser(route.url)
            directions != null && directions != NavGraphDirections.actionGlobalHomeV2() ->
                navigate(
                    directions,
                )

            else -> Timber.w("Shortcut not handled: $event")
        }
    }

    /**
     * This launch is the same as the ShowScanner branch. The result comes back in onActivityResult
     * under NorletixConstants.LAUNCH_SCAN_BARCODE.
     */
    private fun showBarcodeScanner() {
        val intent = Intent(context, BarcodeScannerActivity::class.java)
        startActivityForResult(intent, NorletixConstants.LAUNCH_SCAN_BARCODE)
    }

    private fun showAccounts() {
        val intent = LoginActivity.settingsIntent(requireContext())
        sessionService.forceResyncAccount = true
        refreshCallback.launch(intent)
    }

    private fun showSettings() {
        // Unlike the ShowSettings event, this starts settings without refreshCallback, so its
        // result never restarts the app.
        startActivity(Intent(requireContext(), SettingsActivity::class.java))
    }

    private fun showWebBrowser(url: String) {
        // Uri.parse does not validate the url. The intent is started as it is, and the system
        // picks the handler for the ACTION_VIEW link.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        startActivity(intent)
    }

    private fun navigate(direction: NavDirections) {
        // Every navigation through this helper is skipped when findNavControllerSafely returns
        // null.
        findNavControllerSafely()?.safeNavigate(direction)
    }

    /**
     * Below API 33 this always opens notification settings, since POST_NOTIFICATIONS is a runtime
     * permission only from API 33. On API 33+ without the permission, nothing happens unless
     * showEnablePushNotificationPrompt is set. With the flag set, the rationale dialog is shown if
     * Android asks for one; otherwise the permission is requested with code
     * NorletixConstants.REQUEST_NOTIFICATION_PERMISSION and the request is recorded. On API 33+
     * with the permission granted, settings open only while the flag is set.
     */
    private fun enableNotificationsSelected() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            !requireActivity().hasSystemPermission(Manifest.permission.POST_NOTIFICATIONS)
        ) {
            if (sessionService.showEnablePushNotificationPrompt) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(
                        requireActivity(),
                        Manifest.permission.POST_NOTIFICATIONS,
                    )
                ) {
                    showNotificationPermissionRationale()
                } else {
                    val permArray = arrayOf(Manifest.permission.POST_NOTIFICATIONS)
                    ActivityCompat.requestPermissions(
                        requireActivity(),
                        permArray,
                        NorletixConstants.REQUEST_NOTIFICATION_PERMISSION,
                    )
                    // The request is recorded right after the system prompt is asked for, before
                    // any answer arrives.
                    PermissionRequestTrackingUtil.setPermissionsRequested(requireActivity(), permArray.toList())
                }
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

    // Opens the settings screen so the user can enable notifications.
    private fun showNotificationSettings() {
        // The prompt is dismissed in the view model before settings opens, whatever the user then
        // does there.
        viewModel.onEvent(HomeScreenContract.Event.DismissPushNotificationsPrompt)
        this.startActivity(
            SettingsActivity.newIntentEnableNotifications(
                requireContext(),
            ),
        )
    }

    private fun logNotificationPermissions() {
        // Below API 33 notifications count as enabled with no check. On API 33+ the value reflects
        // POST_NOTIFICATIONS, so for example API 32 gives true, and API 34 with the permission
        // denied gives false.
        val notificationsEnabled =
            when (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                true -> true
                false ->
                    ContextCompat.checkSelfPermission(
                        requireActivity(),
                        Manifest.permission.POST_NOTIFICATIONS,
                    ) == PackageManager.PERMISSION_GRANTED
            }
        viewModel.onEvent(HomeScreenContract.Event.LogNotificationPermissions(notificationsEnabled))
    }

    private fun showNotificationPermissionRationale() {
        // Shown when Android asks for a rationale and when the notification request is denied or
        // cancelled. Its only button reports the click to ViewInstrumentation, and the dialog
        // closes on that click.
        MaterialAlertDialogBuilder(requireContext(), R.style.NorletixAlertDialog)
            .setTitle(R.string.fragment_notification_permissions_not_granted)
            .setMessage(R.string.fragment_notification_permissions_not_granted_message)
            .setPositiveButton(R.string.ok_plain_text) { dialog, which ->
                ViewInstrumentation.onDialogClick(dialog, which)
            }
            .show()
    }

    /**
     * Opens the vehicle picker with an empty search and no preselected items. Only a Vehicle
     * selection reaches onVehicleSelected, so the callback never receives null.
     */
    private fun showSelectVehicleScreen(onVehicleSelected: (vehicle: Vehicle) -> Unit) {
        val title = R.string.select_vehicle
        val dialog =
            SelectVehicleDialogFragment.newInstance(
                title,
                "",
                arrayListOf(),
                Searchable.Query.SEARCHABLE_BY_NAME_VIN_LICENSE_PLATE,
                false,
                arrayListOf(),
                object : SingleSelectableItemListener {
                    override fun onItemSelected(
                        key: String,
                        selectedItem: Selectable?,
                    ) {
                        if (selectedItem is Vehicle) {
                            onVehicleSelected(selectedItem)
                        }
                    }
                },
            )
        // Shown on the parent fragment manager under the same tag the barcode vehicle picker uses.
        dialog.show(parentFragmentManager, "SelectVehicleDialog")
    }

    private fun showAddNewWorkOrderScreen(vehicle: Vehicle) {
        // The listener goes on the activity's fragment manager, with the activity as lifecycle
        // owner, because the form is shown there too. It is set before the form opens, and a later
        // call with the same key replaces it.
        requireActivity().supportFragmentManager.setFragmentResultListener(
            "REQUEST_WO_CREATED",
            requireActivity(),
        ) { _, bundle ->

            // Extract work order details from the bundle
            val workOrderId = bundle.getIntOrNull("work_order_id")
            // A missing work_order_number falls back to an empty string. The id is checked only
            // later, when the View action is tapped.
            val workOrderNumber = bundle.getString("work_order_number", "")

            // Build the snackbar message with the appropriate navigation callback
            val snackBarMessage =
                Message(
                    message = getString(R.string.work_order_created),
                    actionLabel = getString(R.string.view_plain_text),
                    action = {
                        when {
                            // Checked when the action is tapped, not when the result arrives. The
                            // vehicle here is the one captured when this listener was set.
                            workOrderId == null || vehicle.id == null -> {
                                // Show error message if IDs are invalid
                                val errorMessage =
                                    Message(
                                        message = getString(R.string.error_unknown_message),
                                        actionLabel = getString(R.string.ok_plain_text),
                                    )
                                viewModel.onEvent(HomeScreenContract.Event.ShowSnackBarMessage(errorMessage))
                                Timber.tag("HomeFragment").w(
                                    "Cannot navigate to work order: $workOrderId, $vehicle",
                                )
                            }
                            // Navigate to the work order detail if IDs are valid
                            else -> {
                                findNavControllerSafely()?.navigate(
                                    NavGraphDirections.actionGlobalViewWorkOrderDetail(
                                        workOrderId = workOrderId,
                                        workOrderNumber = workOrderNumber,
                                    ),
                                )
                            }
                        }
                    },
                )

            // Send the snackbar message to the view model
            viewModel.onEvent(HomeScreenContract.Event.ShowSnackBarMessage(snackBarMessage))
        }

        // The vehicle reaches the form only through the shared view model, since newInstance gets
        // null and is told neither to change nor to clear the vehicle.
        sharedAssetViewModel.assetSelected(vehicle)

        val workOrderFormFragment =
            WorkOrderFormFragment.newInstance(
                null,
                canChangeVehicle = false,
                clearVehicleOnDismiss = false,
            )

        // The form goes on the activity's fragment manager, the same one the result listener above
        // listens on.
        workOrderFormFragment.show(requireActivity().supportFragmentManager, WorkOrderFormFragment.TAG)
    }

    private fun showAddNewMeterEntryScreen(vehicle: Vehicle) {
        requireActivity().supportFragmentManager.setFragmentResultListener(
            "meter_entry_saved",
            requireActivity(),
        ) { _, bundle ->

            // Extract meter entry details from the bundle
            val meterEntryId = bundle.getIntOrNull("meter_entry_id")
            val meterEntryDate: String =
                bundle.getString("meter_entry_date", "")

            // Build the snackbar message with the appropriate navigation callback
            val snackBarMessage =
                Message(
                    message = getString(R.string.meter_entry_created),
                    actionLabel = getString(R.string.view_plain_text),
                    action = {
                        when {
                            // vehicle.id matters here because the meter entry detail takes it as
                            // an argument. The !! below relies on this branch having already
                            // handled a null id.
                            meterEntryId == null || vehicle.id == null -> {
                                // Show error message if IDs are invalid
                                val errorMessage =
                                    Message(
                                        message = getString(R.string.error_unknown_message),
                                        actionLabel = getString(R.string.ok_plain_text),
                                    )
                                viewModel.onEvent(HomeScreenContract.Event.ShowSnackBarMessage(errorMessage))
                                Timber.tag("HomeFragment").w(
                                    "Cannot navigate to meter entry: $meterEntryId, $vehicle",
                                )
                            }
                            // Navigate to the meter entry detail if IDs are valid
                            else -> {
                                findNavControllerSafely()?.navigate(
                                    HomeFragmentDirections.actionHomeToMeterEntryDetails(
                                        meterEntryId,
                                        meterEntryDate,
                                        vehicle.id!!,
                                    ),
                                )
                            }
                        }
                    },
                )

            // Send the snackbar message to the view model
            viewModel.onEvent(HomeScreenContract.Event.ShowSnackBarMessage(snackBarMessage))
        }

        sharedAssetViewModel.assetSelected(vehicle)

        MeterEntryFormFragment.newInstance(
            meterEntry = null,
            vehicle = vehicle,
        ).show(requireActivity().supportFragmentManager, MeterEntryFormFragment.TAG)
    }

    private fun showAddNewFuelEntryScreen(vehicle: Vehicle) {
        requireActivity().supportFragmentManager.setFragmentResultListener(
            "fuel_entry_saved",
            requireActivity(),
        ) { _, bundle ->

            // Extract fuel entry details from the bundle
            val fuelEntryId = bundle.getIntOrNull("fuel_entry_id")
            val fuelEntryDate: String =
                bundle.getString("fuel_entry_date", "")

            // Build the snackbar message with the appropriate navigation callback
            val snackBarMessage =
                Message(
                    message = getString(R.string.fuel_entry_created),
                    actionLabel = getString(R.string.view_plain_text),
                    action = {
                        when {
                            // vehicle.id is checked here even though the fuel entry detail takes
                            // only the entry id and date.
                            fuelEntryId == null || vehicle.id == null -> {
                                // Show error message if IDs are invalid
                                val errorMessage =
                                    Message(
                                        message = getString(R.string.error_unknown_message),
                                        actionLabel = getString(R.string.ok_plain_text),
                                    )
                                viewModel.onEvent(HomeScreenContract.Event.ShowSnackBarMessage(errorMessage))
                                Timber.tag("HomeFragment").w(
                                    "Cannot navigate to fuel entry: $fuelEntryId, $vehicle",
                                )
                            }
                            // Navigate to the fuel entry detail if IDs are valid
                            else -> {
                                findNavControllerSafely()?.navigate(
                                    NavGraphDirections.actionGlobalViewFuelEntryDetail(
                                        fuelEntryId = fuelEntryId,
                                        fuelEntryDate = fuelEntryDate,
                                    ),
                                )
                            }
                        }
                    },
                )

            // Send the snackbar message to the view model
            viewModel.onEvent(HomeScreenContract.Event.ShowSnackBarMessage(snackBarMessage))
        }

        sharedAssetViewModel.assetSelected(vehicle)

        // When vehicle.id is null no form opens, though the result listener and the shared vehicle
        // were already set above.
        vehicle.id?.let {
            FuelEntryFormFragment.newInstance(vehicleId = it.toInt()).show(
                requireActivity().supportFragmentManager,
                "FuelEntryForm",
            )
        }
    }

    private fun showAddNewInspectionScreen(vehicle: Vehicle) {
        TODO()
    }
}
