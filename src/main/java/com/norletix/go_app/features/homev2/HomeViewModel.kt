/*
 * Drives the home screen: HomeEvent values from the UI arrive at onEvent, which either changes the
 * Compose-observed uiState directly or starts load, processScan or a use-case call inside a
 * launched coroutine. One-off actions such as navigation, toasts and web views leave through the
 * delegated EventFlowEmitter as ViewModelEvents, not through uiState. load skips reloads while the
 * last load is recent. It also keeps the last map center and location permission so that Refresh
 * and ReloadFromOffline can repeat them. Scanned codes are routed by URL prefix, format and part
 * permission to a web view, a direct part lookup or a general item search.
 */
package com.norletix.go_app.features.homev2

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import com.norletix.go_app.Environment
import com.norletix.go_app.R
import com.norletix.go_app.delegate.EventFlowEmitter
import com.norletix.go_app.extensions.hasBeenOver
import com.norletix.go_app.extensions.launch
import com.norletix.go_app.features.barcode_scanner.BarcodeScannerActivity
import com.norletix.go_app.features.homev2.ui.HomeUiState
import com.norletix.go_app.features.homev2.usecases.ScanPartResult
import com.norletix.go_app.features.homev2.usecases.UseCases
import com.norletix.go_app.models.QrCode
import com.norletix.go_app.models.ResourceType
import com.norletix.go.common.model.PermissionTypes
import com.norletix.go_app.repositories.account.AccountRepository
import com.norletix.go_app.repositories.config.RemoteConfigRepository
import com.norletix.go_app.repositories.equipment.EquipmentRepository
import com.norletix.go_app.repositories.norletix_pay.PayAsYouGoRepository
import com.norletix.go_app.repositories.home.HomeRepository
import com.norletix.go_app.repositories.location_entry.LocationEntryRepository
import com.norletix.go_app.repositories.part.PartRepository
import com.norletix.go_app.repositories.shop_directory.MaintenanceProviderRepository
import com.norletix.go_app.repositories.submitted_inspection_form.SubmittedInspectionFormRepository
import com.norletix.go_app.repositories.vehicle.VehicleRepository
import com.norletix.go_app.services.AnalyticsService
import com.norletix.go_app.services.AssetLocationService
import com.norletix.go_app.services.FeatureLaunchService
import com.norletix.go.common.session.services.SessionService
import com.norletix.go_app.util.connectivity.Connectivity
import com.norletix.go.common.global.utils.connectivity.GoConnectivity
import com.norletix.go_app.view_models.EventFlowViewModel
import com.norletix.go_app.views.UiText
import com.google.android.gms.maps.model.LatLng
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.withTimeout
import timber.log.Timber

@HiltViewModel
class HomeViewModel @Inject constructor(
    private val session: SessionService,
    private val analyticsService: AnalyticsService,
    private val connectivity: GoConnectivity,
    private val environment: Environment,
    private val accountRepository: AccountRepository,
    featureLaunchService: FeatureLaunchService,
    remoteConfigRepository: RemoteConfigRepository,
    homeRepository: HomeRepository,
    shopDirectoryRepository: MaintenanceProviderRepository,
    vehicleRepository: VehicleRepository,
    private val partRepository: PartRepository,
    private val locationEntryRepository: LocationEntryRepository,
    equipmentRepository: EquipmentRepository,
    submittedInspectionFormRepository: SubmittedInspectionFormRepository,
    payAsYouGoRepository: PayAsYouGoRepository
) : ViewModel(),
    EventFlowEmitter<ViewModelEvents> by EventFlowViewModel(),
    Connectivity {

    /**
     * Set by load on every pass that gets past the freshness check. Refresh and ReloadFromOffline
     * read it, because their events carry no permission flag of their own.
     */
    var hasLocationPermission = false

    /**
     * Set when a launched load finishes without throwing. It stays null until then, so the first
     * connected load always goes through to the API.
     */
    private var homeLastLoadedAtDate: Date? = null
    /**
     * Only a non-null center overwrites this, so a load without a center reuses the last known
     * one.
     */
    private var currentLocation: LatLng? = null

    /**
     * Property initializers and init blocks run in declaration order, so this must stay above the
     * init block and uiState, which both read useCases.
     */
    private val useCases: UseCases = UseCases(session = session,
                                              featureLaunchService = featureLaunchService,
                                              remoteConfigRepository = remoteConfigRepository,
                                              homeRepository = homeRepository,
                                              shopDirectoryRepository = shopDirectoryRepository,
                                              vehicleRepository = vehicleRepository,
                                              partRepository = partRepository,
                                              equipmentRepository = equipmentRepository,
                                              submittedInspectionFormRepository = submittedInspectionFormRepository,
                                              payAsYouGoRepository = payAsYouGoRepository)

    init {
        // A failed feature-alert check is only logged, and the screen loads as usual.
        launch(onCatch = {
            Timber.e(
                it,
                "Error checking for new feature alert"
            )
        }) {
            // A null result means there is nothing to show, so no event is sent.
            val alert = useCases.featureAlertUseCase.invoke()
            if (alert != null) {
                sendEvent(ViewModelEvents.ShowNewFeatureAlert(alert))
            }
        }
    }

    /**
     * The first state depends on connectivity at construction time. Later changes to connectivity
     * only take effect through load.
     */
    val uiState: MutableState<HomeUiState> =
        mutableStateOf<HomeUiState>(useCases.homeItemsUseCase.getInitialState(isConnected()))

    /**
     * Null whenever the screen is not in the Loaded state. Every `loadedUiState?.let` below is
     * therefore a no-op while loading or offline.
     */
    private val loadedUiState: HomeUiState.Loaded? get() = uiState.value as? HomeUiState.Loaded

    fun onEvent(event: HomeEvent) {
        when (event) {
            is HomeEvent.Load -> {
                load(
                    refreshing = event.refreshing,
                    updateShopsOnly = event.updateShopsOnly,
                    hasLocationPermission = event.hasLocationPermission,
                    center = event.center
                )
            }

            // reloadTopSection resets the screen to the initial state first, and force skips the
            // freshness check. The stored permission flag is reused and no center is passed, so
            // currentLocation supplies it.
            HomeEvent.ReloadFromOffline -> {
                load(
                    reloadTopSection = true,
                    refreshing = true,
                    force = true,
                    hasLocationPermission = hasLocationPermission
                )
            }

            HomeEvent.DismissPushNotificationsPrompt -> {
                // The choice is saved in the session so that it outlasts this screen, and then it
                // is hidden from the current state.
                session.setShowEnablePushNotificationPrompt(false)
                loadedUiState?.let {
                    uiState.value = it.copy(showEnablePushNotificationsPrompt = false)
                }
            }

            HomeEvent.DismissLocationServicesPrompt -> {
                session.setHideNearbyShopsLocationRequestMsg(true)
                loadedUiState?.let {
                    uiState.value = it.copy(nearbyShopsState = null)
                }
            }

            is HomeEvent.Refresh -> {
                // Ignored unless the screen is Loaded. Setting refreshing here and passing
                // refreshing = true keeps load from replacing the visible items with the initial
                // state.
                loadedUiState?.let {
                    uiState.value = it.copy(refreshing = true)
                    load(refreshing = true, force = true, hasLocationPermission = hasLocationPermission)
                }
            }

            is HomeEvent.ProcessScanResult -> processScan(event.scannedBarcode)

            is HomeEvent.ShowShopBottomSheet -> {
                loadedUiState?.let {
                    uiState.value = it.copy(showShopBottomSheet = true)
                }
            }

            HomeEvent.DismissBottomSheet -> {
                loadedUiState?.let {
                    // Also clears scanResults, so the results of an ambiguous search do not
                    // reappear the next time the sheet opens.
                    uiState.value = it.copy(showShopBottomSheet = false, scanResults = null)
                }
            }

            is HomeEvent.UpdateEquipment -> {
                launch(onCatch = { sendEvent(ViewModelEvents.ShowToast(UiText.StringResource(R.string.fragment_home_failed_to_update_equipment))) }) {
                    // The scanned serial number is written into the event's equipment object
                    // before it is sent. Only a failure produces a toast here.
                    event.equipment.serialNumber = event.serialNumber
                    useCases.equipmentUpdateUseCase.invoke(event.equipment)
                }
            }

            is HomeEvent.UpdateVehicle -> {
                launch(onCatch = { sendEvent(ViewModelEvents.ShowToast(UiText.StringResource(R.string.fragment_home_failed_to_update_vehicle))) }) {
                    // The scanned barcode is stored as the vehicle's VIN, and a success toast
                    // follows only if the update call returns without throwing.
                    event.vehicle.vin = event.barcode
                    useCases.vehicleUpdateUseCase.invoke(event.vehicle)
                    sendEvent(ViewModelEvents.ShowToast(UiText.StringResource(R.string.fragment_home_vehicle_updated)))
                }
            }

            is HomeEvent.LogAssetLocation -> {
                launch(onCatch = { Timber.e(it) }) {
                    // The contact id is null when the session has no user.
                    locationEntryRepository.create(
                        AssetLocationService.buildLocationEntry(
                            event.location,
                            event.asset,
                            session.user?.contactId
                        )
                    )
                }
            }
        }
    }

    private fun processScan(barcode: BarcodeScannerActivity.ScannedBarcode) {
        val barcodeText = barcode.text
        val qrCode = QrCode(barcodeText)
        // 256 is the QR code barcode format
        val isQrCode = barcode.format == 256

        // Branch order matters. Matching URLs open a web view whatever the barcode format is, and
        // the permission check comes before any part lookup.
        when {
            // Only scans that start with the configured API URL followed by "s/" or "m/v/" count
            // as scannable links.
            barcodeText.startsWith(environment.norletixDefaultApiUrl + "s/") || barcodeText.startsWith(
                environment.norletixDefaultApiUrl + "m/v/"
            ) -> {
                analyticsService.track(
                    "Scanned URL QR Code", mapOf(
                        Pair("resource_type", ResourceType.SCANNABLE.type),
                        Pair("navigation_source", ResourceType.HOME.type),
                        Pair("url", barcodeText)
                    )
                )
                sendEvent(ViewModelEvents.ShowWebView(barcodeText))
            }
            // A part QR code scanned without read permission on parts only shows a toast, and no
            // search is made.
            isQrCode && qrCode.isPartQrCode && !session.account.canRead(PermissionTypes.PARTS) -> {
                sendEvent(ViewModelEvents.ShowToast(UiText.StringResource(R.string.fragment_home_scan_qrcode_not_found_message_parts_permission_error)))
            }
            isQrCode -> searchAsQRCode(qrCode)
            else -> searchAsBarcode(barcodeText)
        }
    }

    private fun searchAsQRCode(qrCode: QrCode) {
        launch(onCatch = {
            Timber.e(it)
        }) {
            if (qrCode.isPartQrCode) {
                // The lookup filters by the part id and takes only the first match. If nothing is
                // found, no event is sent and the user gets no feedback.
                val part = partRepository.queryPart(
                    mapOf("q[id_eq]" to qrCode.partId.toString()),
                ).firstOrNull()

                part?.let {
                    sendEvent(
                        ViewModelEvents.ShowPart(
                            ScanPartResult(
                                it,
                                qrCode.partLocationId?.toString()
                            )
                        )
                    )
                }
            } else {
                // Handle QR Code not related to a part.
                searchAsBarcode(qrCode.data)
            }
        }
    }

    private fun searchAsBarcode(barcodeText: String) {
        launch(onCatch = { Timber.e(it) }) {
            val scanResults = useCases.itemSearchUseCase.invoke(barcodeText)

            // A search that finds exactly one kind of item navigates straight to it. Mixed results
            // or no results go into the Loaded state instead, but only when the screen is Loaded.
            when {
                scanResults.foundOnlyVehicle() -> scanResults.foundVehicle?.let {
                    sendEvent(ViewModelEvents.ShowVehicle(it))
                }
                scanResults.foundOnlyEquipment() -> scanResults.foundEquipment?.let {
                    sendEvent(ViewModelEvents.ShowEquipment(it))
                }

                scanResults.foundOnlyPart() -> scanResults.foundPart?.let {
                    sendEvent(ViewModelEvents.ShowPart(it))
                }

                else -> {
                    loadedUiState?.let {
                        uiState.value = it.copy(scanResults = scanResults)
                    }
                }
            }
        }
    }

    /**
     * Only the first call with reloadTopSection = true resets the screen immediately. Every other
     * reset or load depends on connectivity, and when offline the call just shows the offline
     * state.
     */
    private fun load(
        reloadTopSection: Boolean = false,
        refreshing: Boolean = false,
        force: Boolean = false,
        updateShopsOnly: Boolean = false,
        hasLocationPermission: Boolean = false,
        center: LatLng? = null
    ) {
        if (reloadTopSection) {
            uiState.value = useCases.homeItemsUseCase.getInitialState(isConnected())
        }

        if (isConnected()) {
            // The account count is fetched on each connected call, even one that is skipped by the
            // freshness check below. A failure here is only logged at debug level.
            launch(onCatch = { Timber.d(it, "Error updating account count") }) {
                session.setHasMultipleAccounts(accountRepository.getAccounts().size > 1)
            }

            if (force || updateShopsOnly) {
                // Do not return. Immediately reload from API
            } else {
                // Without force or updateShopsOnly, a load returns early unless `hasBeenOver(1,
                // 12)` holds for the last completed load. An early return also discards this
                // call's center and permission.
                val lastLoadedAt = homeLastLoadedAtDate
                if (lastLoadedAt != null) {
                    if (!lastLoadedAt.hasBeenOver(1, 12)) {
                        return
                    }
                }
            }

            center?.let {
                currentLocation = center
            }

            this.hasLocationPermission = hasLocationPermission

            // A non-refreshing load shows the initial state while it fetches. A refresh keeps the
            // current items visible until the new ones arrive.
            if (!refreshing) {
                uiState.value = useCases.homeItemsUseCase.getInitialState(isConnected())
            }

            // Any failure caught by this handler replaces the whole screen with the offline state,
            // including a failure in a shops-only update.
            launch(onCatch = {
                uiState.value = useCases.homeItemsUseCase.getOfflineState()
            }) {
                // A shops-only update without a center falls through to the full reload. The
                // shops-only path changes only nearbyShopsState, and only when the screen is
                // already Loaded.
                if (updateShopsOnly && center != null) {
                    loadedUiState?.let {
                        uiState.value = it.copy(
                            nearbyShopsState = useCases.nearbyShopsUseCase.invoke(
                                center,
                                hasLocationPermission
                            )
                        )
                    }
                } else {
                    // withTimeout counts milliseconds, so the full reload is cancelled with
                    // TimeoutCancellationException after ten seconds. If that exception reaches
                    // the onCatch handler, the screen switches to the offline state.
                    withTimeout(10_000) {
                        uiState.value = useCases.homeItemsUseCase.invoke(
                            connected = isConnected(),
                            currentState = uiState.value,
                            hasLocationPermission = hasLocationPermission,
                            center = currentLocation
                        )
                    }
                }

                // The timestamp is recorded after both the shops-only path and the full path.
                homeLastLoadedAtDate = Date()
            }
        } else {
            uiState.value = useCases.homeItemsUseCase.getOfflineState()
        }
    }

    /**
     * Used both for the initial uiState and for each load decision. Every call asks GoConnectivity
     * again rather than caching the answer.
     */
    override fun isConnected(): Boolean = connectivity.isConnected()
}
