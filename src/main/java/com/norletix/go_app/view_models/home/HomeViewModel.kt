/*
 * Backs the home screen by turning UI calls into LiveData streams the screen observes. Request
 * streams such as home items, barcode and QR searches, and equipment or vehicle updates are driven
 * by private trigger LiveData. Each one is switchMapped into makeSafeApiRequest, so setting a
 * trigger starts a new request and yields a NetworkState stream. The helpers that do the work
 * (HomeItemsLoader, QrCodeResultHandler, VehicleUpdate, ShowPendingServiceEntry and the barcode
 * and update functions) receive the view model itself and can reach its internal repositories and
 * LiveData. Selection methods wrap their argument in SingularEvent or Event for one-shot
 * navigation, while nearbyShopsState and homeLastLoadedAtDate carry state between home reloads.
 */
package com.norletix.go_app.view_models.home

import android.Manifest
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.norletix.go_app.Environment
import com.norletix.go_app.AlviVioApplication
import com.norletix.go_app.extensions.makeSafeApiRequest
import com.norletix.go_app.features.barcode_scanner.BarcodeScannerActivity
import com.norletix.go_app.features.home.HomeBuilder
import com.norletix.go_app.features.home.SuggestedInspectionViewHolder
import com.norletix.go_app.globals.NetworkState
import com.norletix.go_app.models.Event
import com.norletix.go_app.models.QrCode
import com.norletix.go_app.models.SingularEvent
import com.norletix.go.common.model.Account
import com.norletix.go_app.models.equipment.Equipment
import com.norletix.go_app.models.norletix_pay.CardWalletStatus
import com.norletix.go_app.models.home.HomeResult
import com.norletix.go_app.models.home.NearbyShopsState
import com.norletix.go_app.models.issue.Issue
import com.norletix.go_app.models.part.Part
import com.norletix.go_app.models.pending_service_entry.PendingServiceEntry
import com.norletix.go.common.model.PermissionTypes
import com.norletix.go_app.models.shop.Shop
import com.norletix.go.common.model.User
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.models.work_order.WorkOrder
import com.norletix.go_app.repositories.account.AccountRepository
import com.norletix.go_app.repositories.config.RemoteConfigRepository
import com.norletix.go_app.repositories.equipment.EquipmentRepository
import com.norletix.go_app.repositories.norletix_pay.PayAsYouGoRepository
import com.norletix.go_app.repositories.home.HomeRepository
import com.norletix.go_app.repositories.part.PartRepository
import com.norletix.go_app.repositories.service_entry.ServiceEntryRepository
import com.norletix.go_app.repositories.shop_directory.MaintenanceProviderRepository
import com.norletix.go_app.repositories.submitted_inspection_form.SubmittedInspectionFormRepository
import com.norletix.go_app.repositories.user.UserRepository
import com.norletix.go_app.repositories.vehicle.VehicleRepository
import com.norletix.go_app.services.FeatureLaunchService
import com.norletix.go_app.services.FileService
import com.norletix.go.common.session.services.SessionService
import com.norletix.go_app.util.feature_flag.MobileFeatureFlag
import com.norletix.go_app.views.dialog.select.Selectable
import com.norletix.go_app.views.list.form.ListData
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.maps.model.LatLng
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * The internal constructor properties and internal LiveData fields are visible to the helper
 * classes given this@HomeViewModel. Repositories passed without val are only captured by the
 * homeItems switchMap below.
 */
class HomeViewModel @Inject constructor(
    internal val session: SessionService,
    private val featureLaunchService: FeatureLaunchService,
    internal val remoteConfigRepository: RemoteConfigRepository,
    accountRepository: AccountRepository,
    internal val equipmentRepository: EquipmentRepository,
    homeRepository: HomeRepository,
    internal val submittedInspectionFormRepository: SubmittedInspectionFormRepository,
    userRepository: UserRepository,
    internal val vehicleRepository: VehicleRepository,
    internal val partRepository: PartRepository,
    internal val serviceEntryRepository: ServiceEntryRepository,
    internal val shopDirectoryRepository: MaintenanceProviderRepository,
    internal val payAsYouGoRepository: PayAsYouGoRepository,
    internal val fileService: FileService,
    internal val environment: Environment
) : ViewModel() {

    /**
     * account and user are read from the session once, when the view model is built.
     * currencySymbol is derived from that first account, so reassigning account later leaves the
     * symbol unchanged.
     */
    internal var account = session.account
    internal var user = session.user
    internal val currencySymbol = account.currencySymbol ?: ""

    /**
     * Each FetchTrigger set here starts a new HomeItemsLoader run. switchMap detaches the previous
     * source, so only the latest request reaches homeItems. MutableLiveData does not skip equal
     * values, so refreshing with the same location still reloads.
     */
    private val fetchTrigger = MutableLiveData<FetchTrigger>()
    val homeItems: LiveData<NetworkState<List<ListData>>> = fetchTrigger.switchMap { trigger ->
        makeSafeApiRequest {
            HomeItemsLoader(this@HomeViewModel, accountRepository, userRepository, homeRepository, trigger).load()
        }
    }

    /**
     * Holds the plain barcode text from searchForBarcode. A new value replaces any search still in
     * flight.
     */
    private val searchByBarcode = MutableLiveData<String>()
    val barcodeResult: LiveData<NetworkState<Unit>> = searchByBarcode.switchMap { barcode ->
        makeSafeApiRequest {
            handleBarcodeResult(this@HomeViewModel, barcode)
        }
    }

    /**
     * Only QR-format scans reach this trigger; searchForBarcode chooses between it and
     * searchByBarcode.
     */
    private val searchByQrCode = MutableLiveData<QrCode>()
    val qrCodeResult: LiveData<NetworkState<Unit>> = searchByQrCode.switchMap { qrCode ->
        makeSafeApiRequest {
            QrCodeResultHandler(qrCode, this@HomeViewModel).handle()
        }
    }

    /**
     * Fed by updateSelectedEquipment. The switchMap result is mapped into a new SingularEvent for
     * every emitted NetworkState.
     */
    private val updateEquipment = MutableLiveData<Equipment>()
    val equipmentUpdated: LiveData<SingularEvent<NetworkState<Equipment>>> = updateEquipment
        .switchMap { equipment -> makeSafeApiRequest { updateEquipmentChanges(this@HomeViewModel, equipment) } }
        .map { SingularEvent(it) }

    private val updateVehicle = MutableLiveData<Vehicle>()
    /**
     * Fed by updateSelectedVehicle; VehicleUpdate does the work and each state is wrapped the same
     * way as equipmentUpdated.
     */
    val vehicleUpdated: LiveData<SingularEvent<NetworkState<Vehicle>>> = updateVehicle
        .switchMap { vehicle -> makeSafeApiRequest { VehicleUpdate(vehicle, this@HomeViewModel).run() } }
        .map { SingularEvent(it) }

    /**
     * Internal so module code working with this view model can post the unmatched barcode;
     * observers only see the read-only barcodeNotFound.
     */
    internal val notFoundBarcode = MutableLiveData<SingularEvent<String>>()
    val barcodeNotFound: LiveData<SingularEvent<String>> = notFoundBarcode

    internal val notFoundQrCode = MutableLiveData<SingularEvent<String>>()
    val qrCodeNotFound: LiveData<SingularEvent<String>> = notFoundQrCode

    private val _showPartsPermissionError = MutableLiveData<SingularEvent<Unit>>()
    val showPartsPermissionError: LiveData<SingularEvent<Unit>> = _showPartsPermissionError

    internal val foundScannable = MutableLiveData<SingularEvent<String>>()
    val scannableFound: LiveData<SingularEvent<String>> = foundScannable

    private val foundVehicle = MutableLiveData<SingularEvent<Vehicle>>()
    val vehicleFound: LiveData<SingularEvent<Vehicle>> = foundVehicle

    private val foundEquipment = MutableLiveData<SingularEvent<Equipment>>()
    val equipmentFound: LiveData<SingularEvent<Equipment>> = foundEquipment

    /**
     * findMatchingItems posts here when a part is the single match, wrapping the Part in a
     * ScanPartResult with no location id.
     */
    internal val foundPart = MutableLiveData<SingularEvent<ScanPartResult>>()
    val partFound: LiveData<SingularEvent<ScanPartResult>> = foundPart

    /**
     * Receives one ScanResults when two or three of the vehicle, equipment and part lookups match.
     */
    private val foundMultiple = MutableLiveData<SingularEvent<ScanResults>>()
    val multipleFound: LiveData<SingularEvent<ScanResults>> = foundMultiple

    /**
     * The refreshed user, account and account-count streams are internal mutable fields with
     * public read-only views.
     */
    internal val refreshedUser = MutableLiveData<User>()
    val userRefreshed: LiveData<User> = refreshedUser

    internal val refreshedAccount = MutableLiveData<Account>()
    val accountRefreshed: LiveData<Account> = refreshedAccount

    internal val refreshedNumOfAccounts = MutableLiveData<Int>()
    val numOfAccountsRefreshed: LiveData<Int> = refreshedNumOfAccounts

    /**
     * Holds a bare Unit; the map turns each emission into a fresh SingularEvent.
     */
    private val enablePushNotificationsSelected = MutableLiveData<Unit>()
    val enablePushNotifications: LiveData<SingularEvent<Unit>> = enablePushNotificationsSelected
        .map { SingularEvent(it) }

    private val selectedEquipment = MutableLiveData<SingularEvent<Equipment>>()
    val equipmentSelected: LiveData<SingularEvent<Equipment>> = selectedEquipment

    private val selectedVehicle = MutableLiveData<Event<Vehicle>>()
    val vehicleSelected: LiveData<Event<Vehicle>> = selectedVehicle

    private val selectedPart = MutableLiveData<SingularEvent<ScanPartResult>>()
    val partSelected: LiveData<SingularEvent<ScanPartResult>> = selectedPart

    private val viewAllVehiclesSelected = MutableLiveData<Event<Unit>>()
    val viewAllVehicles: LiveData<Event<Unit>> = viewAllVehiclesSelected

    private val selectedScanBarcode = MutableLiveData<SingularEvent<Unit>>()
    val scanBarcodeSelected: LiveData<SingularEvent<Unit>> = selectedScanBarcode

    internal val addIssue = MutableLiveData<SingularEvent<Unit>>()
    val addIssueSelected: LiveData<SingularEvent<Unit>> = addIssue

    private val selectedIssue = MutableLiveData<Event<Issue>>()
    val issueSelected: LiveData<Event<Issue>> = selectedIssue

    private val selectedInspection = MutableLiveData<SuggestedInspectionViewHolder.Model>()
    val inspectionSelected: LiveData<SuggestedInspectionViewHolder.Model> = selectedInspection

    private val selectedStartInspection = MutableLiveData<SingularEvent<Unit>>()
    val startInspectionSelected: LiveData<SingularEvent<Unit>> = selectedStartInspection

    private val viewAllWatchedIssuesSelected = MutableLiveData<Event<Unit>>()
    val viewAllWatchedIssues: LiveData<Event<Unit>> = viewAllWatchedIssuesSelected

    private val viewAllWorkOrdersSelected = MutableLiveData<Event<Unit>>()
    val viewAllWorkOrders: LiveData<Event<Unit>> = viewAllWorkOrdersSelected

    private val viewAllShopsSelected = MutableLiveData<Event<Unit>>()
    val viewAllShops: LiveData<Event<Unit>> = viewAllShopsSelected

    private val selectedWorkOrder = MutableLiveData<Event<WorkOrder>>()
    val workOrderSelected: LiveData<Event<WorkOrder>> = selectedWorkOrder

    /**
     * Carried between home reloads so the shops carousel position survives; rewritten by
     * updateNearbyShopsState and the public setter.
     */
    internal var nearbyShopsState: NearbyShopsState? = null

    /**
     * Only stored here; callers read and write it through the getter and setter below.
     */
    private var homeLastLoadedAtDate: Date? = null

    /**
     * Internal so ShowPendingServiceEntry can post to it; the public stream wraps each entry in a
     * SingularEvent.
     */
    internal val _displayPendingServiceEntry = MutableLiveData<PendingServiceEntry>()
    val displayPendingServiceEntry: LiveData<SingularEvent<PendingServiceEntry>> = _displayPendingServiceEntry
        .map { SingularEvent(it) }

    internal val _displayAlreadyApproved = MutableLiveData<Unit>()
    val displayAlreadyApproved: LiveData<SingularEvent<Unit>> = _displayAlreadyApproved
        .map { SingularEvent(it) }

    private val _showFeatureAlert = MutableLiveData<SingularEvent<FeatureLaunchService.FeatureAlert>>()
    val showFeatureAlert: LiveData<SingularEvent<FeatureLaunchService.FeatureAlert>> = _showFeatureAlert

    private val _offlineHomeScreenItems = MutableLiveData<SingularEvent<OfflineHomeItemsResult>>()
    val offlineHomeScreenItems: LiveData<SingularEvent<OfflineHomeItemsResult>> = _offlineHomeScreenItems

    internal var homeResult: HomeResult? = null

    /**
     * Builds the home list from session data and account permissions, without the home repository,
     * and posts it as a one-shot result.
     */
    fun loadOfflineHomeItems() {
        viewModelScope.launch {
            val homeBuilder = HomeBuilder(
                AlviVioApplication.applicationContext(),
                user?.contactId,
                currencySymbol
            )
            // A signed URL is fetched only when the user has a default image URL; otherwise null
            // is passed. Shop instructions need both the AUTO_INTEGRATE_MODULE feature and
            // navigation rights to the shop directory.
            val listData = homeBuilder.buildOffline(
                user?.defaultImageUrl?.let { fileService.getSignedFileUrl(it) },
                showPushNotificationPrompt = session.showEnablePushNotificationPrompt,
                canCreateIssue = account.canCreate(PermissionTypes.ISSUES),
                canSubmitInspections = account.canNavigate(PermissionTypes.INSPECTIONS),
                canAccessShopInstructions = account.hasFeature(Account.AccountFeatures.AUTO_INTEGRATE_MODULE) && account.canNavigate(PermissionTypes.SHOP_DIRECTORY)
            )
            _offlineHomeScreenItems.postValue(
                SingularEvent(OfflineHomeItemsResult(listData))
            )
        }
    }

    data class OfflineHomeItemsResult(val list: List<ListData>)

    fun getHomeLastLoadedAtDate() = homeLastLoadedAtDate

    fun setHomeLastLoadedAtDate(homeLastLoadedAtDate: Date?) {
        this.homeLastLoadedAtDate = homeLastLoadedAtDate
    }

    fun getNearbyShopsState() = nearbyShopsState

    fun setNearbyShopsState(nearbyShopsState: NearbyShopsState?) {
        this.nearbyShopsState = nearbyShopsState
    }

    fun addIssueSelected() {
        addIssue.value = SingularEvent(Unit)
    }

    fun dismissPushNotificationPrompt() {
        // Reuses the location from the last trigger so the reload keeps the same map centre.
        // Before any refresh the location is null.
        val location = fetchTrigger.value?.location
        refresh(location)
    }

    fun enablePushNotifications() {
        enablePushNotificationsSelected.value = Unit
    }

    fun equipmentSelected(equipment: Equipment) {
        selectedEquipment.value = SingularEvent(equipment)
    }

    fun partSelected(partResult: ScanPartResult) {
        selectedPart.value = SingularEvent(partResult)
    }

    /**
     * Each call sets a new FetchTrigger, which restarts the homeItems request through switchMap.
     */
    fun refresh(center: LatLng?) {
        fetchTrigger.value = FetchTrigger(center)
    }

    fun scanBarcodeSelected() {
        selectedScanBarcode.value = SingularEvent(Unit)
    }

    fun searchForBarcode(barcode: BarcodeScannerActivity.ScannedBarcode) {
        // A scan with null text is ignored.
        barcode.text?.let { text ->
            val qrCode = QrCode(text)
            // 256 is the QR code barcode format
            val isQrBarcode = barcode.format == 256
            // Only QR scans that are part codes need the parts read check.
            val shouldHandleQrCode = isQrBarcode && qrCode.isPartQrCode
            val missingPermissions = account.canRead(PermissionTypes.PARTS).not()

            // Routing by case: a part QR without parts read access shows the permission error. Any
            // other QR, including a non-part one without that access, goes to the QR search. Every
            // other format goes to the barcode search.
            if (shouldHandleQrCode && missingPermissions) {
                _showPartsPermissionError.postValue(SingularEvent(Unit))
            } else if (isQrBarcode) {
                // postValue delivers on the main thread later. The barcode branch uses setValue,
                // so this method must be called on the main thread.
                searchByQrCode.postValue(qrCode)
            } else {
                searchByBarcode.value = text
            }
        }
    }

    fun startInspectionSelected() {
        selectedStartInspection.value = SingularEvent(Unit)
    }

    fun inspectionSelected(inspection: SuggestedInspectionViewHolder.Model) {
        selectedInspection.value = inspection
    }

    fun vehicleSelected(vehicle: Vehicle) {
        selectedVehicle.value = Event(vehicle)
    }

    fun viewAllSelected(key: String) {
        // Keys that match none of the four HomeBuilder keys are ignored.
        when (key) {
            HomeBuilder.Key.VEHICLES.key -> viewAllVehiclesSelected.value = Event(Unit)
            HomeBuilder.Key.WATCHED_ISSUES.key -> viewAllWatchedIssuesSelected.value = Event(Unit)
            HomeBuilder.Key.WORK_ORDERS.key -> viewAllWorkOrdersSelected.value = Event(Unit)
            HomeBuilder.Key.NEARBY_SHOPS.key -> viewAllShopsSelected.value = Event(Unit)
        }
    }

    fun viewWorkOrder(workOrder: WorkOrder) {
        selectedWorkOrder.value = Event(workOrder)
    }

    fun watchedIssueSelected(issue: Issue) {
        selectedIssue.value = Event(issue)
    }

    fun showPendingServiceEntry(pendingServiceEntry: PendingServiceEntry) {
        // The work runs on the IO dispatcher, so any LiveData it updates must use postValue rather
        // than setValue.
        viewModelScope.launch(Dispatchers.IO) {
            // The entry is fetched first: a still pending one is shown, an approved one gives the
            // already-approved notice.
            ShowPendingServiceEntry(pendingServiceEntry, this@HomeViewModel).run()
        }
    }

    fun checkFeatureLaunches() {
        // The flow body runs once when launchIn collects it in viewModelScope.
        flow<Unit> {
            val showAlways = MobileFeatureFlag.ShowFeatureAlertsAlways.enabled
            // The check passes if the launch message is due for the NORLETIX_PAY feature or the
            // ShowFeatureAlertsAlways flag is on. The alert is then posted only when the wallet
            // status is NotAdded.
            if (featureLaunchService.shouldShowLaunchMsg(
                    "feature_norletix_pay_home_screen",
                    listOf(Account.AccountFeatures.NORLETIX_PAY)
                ) || showAlways) {
                try {
                    val status = payAsYouGoRepository.getIssuedCardWalletStatus()
                    if (status is CardWalletStatus.NotAdded) {
                        _showFeatureAlert.postValue(SingularEvent(FeatureLaunchService.FeatureAlert.NorletixPay(status)))
                    }
                } catch (e: ApiException) {
                    // An ApiException from the wallet status call is logged here; any other
                    // failure reaches the catch operator below and is also logged.
                    Timber.e(e)
                }
            }
        }
            .catch { Timber.e(it) }
            .launchIn(viewModelScope)
    }

    /**
     * Updates the serial number on a selected equipment barcode
     *
     * @param barcode new barcode value
     * @param equipment equipment to update
     */
    fun updateSelectedEquipment(barcode: String, equipment: Selectable?) {
        // Selections that are not Equipment, including null, do nothing.
        when (equipment) {
            is Equipment -> {
                // The passed object is changed in place before it is posted, so the caller's
                // instance also holds the new serial number. Status and type ids are copied from
                // equipmentStatusId and equipmentTypeId on the same object.
                equipment.apply {
                    serialNumber = barcode
                    statusId = equipment.equipmentStatusId
                    typeId = equipment.equipmentTypeId
                }.also {
                    updateEquipment.postValue(it)
                }
            }
            else -> Unit
        }
    }

    /**
     * Updates the vin on a selected vehicle barcode
     *
     * @param barcode new barcode value
     * @param vehicle vehicle to update
     */
    fun updateSelectedVehicle(barcode: String, vehicle: Selectable?) {
        // Anything other than a Vehicle, including null, is ignored. The vin is set on the
        // caller's own instance before it is posted.
        when (vehicle) {
            is Vehicle -> {
                vehicle.apply {
                    vin = barcode
                }.also {
                    updateVehicle.postValue(it)
                }
            }
            else -> Unit
        }
    }

    /**
     * Searches for an object with the given barcode in the vehicle, equipment and part datasets.
     *
     * @param searchData the scanned barcode text (also matched against IDs when numeric)
     * @param nothingFoundCallback is called if there are no matching vehicles, equipment or parts for the data
     */
    internal suspend fun findMatchingItems(searchData: String, nothingFoundCallback: (() -> Unit)) {
        // A value that parses as Int is matched against id or VIN. Otherwise text of 17 or more
        // characters has every o, i and q (any case) removed before the VIN match. For example,
        // "12345" uses id_or_vin_eq. "12345678901234567" is beyond Int range, so toIntOrNull gives
        // null and it takes the 17-character branch.
        val vehicleParams = when {
            searchData.toIntOrNull() != null -> mapOf("q[id_or_vin_eq]" to searchData)
            searchData.length >= 17 -> mapOf("q[vin_eq]" to Regex("[oiqOIQ]").replace(searchData, ""))
            else -> mapOf("q[vin_eq]" to searchData)
        }

        // Vehicles are searched without a permission check. A null list or an empty list leaves
        // vehicle as null, and only the first match is kept.
        val vehicle = vehicleRepository.getVehicles(vehicleParams)?.firstOrNull()

        val equipment = when {
            // Equipment is skipped entirely when the account cannot read equipment. The numeric
            // rule matches the vehicle one: an Int-parsable value also matches by id.
            session.account.canRead(PermissionTypes.EQUIPMENTS).not() -> null
            searchData.toIntOrNull() != null ->
                equipmentRepository.queryEquipment(mapOf("q[id_or_serial_number_eq]" to searchData))
            else ->
                equipmentRepository.queryEquipment(mapOf("q[serial_number_eq]" to searchData))
        }?.firstOrNull()

        val part = when {
            // The same gating applies to parts: no parts read access means no part query. Numeric
            // input matches id or UPC; other input matches UPC only.
            session.account.canRead(PermissionTypes.PARTS).not() -> null
            searchData.toIntOrNull() != null ->
                partRepository.queryPart(mapOf("q[id_or_upc_eq]" to searchData))
            else ->
                partRepository.queryPart(mapOf("q[upc_eq]" to searchData))
        }?.firstOrNull()

        // The three lookups run one after another, and the number of non-null hits picks the
        // outcome. With 0 the callback runs; with 1 the matching single-type stream is posted.
        // With 2 or 3, one ScanResults is posted; for example, a vehicle and a part hit give
        // foundEquipment = null.
        listOfNotNull(vehicle, equipment, part).let { returnedResult ->
            when (returnedResult.size) {
                0 -> nothingFoundCallback.invoke()
                1 -> when (val result = returnedResult.first()) {
                    is Vehicle -> foundVehicle.postValue(SingularEvent(result))
                    is Equipment -> foundEquipment.postValue(SingularEvent(result))
                    is Part -> foundPart.postValue(SingularEvent(ScanPartResult(result)))
                    else -> Unit
                }
                else -> foundMultiple.postValue(
                    SingularEvent(
                        ScanResults(
                            searchData = searchData,
                            foundVehicle = returnedResult.filterIsInstance<Vehicle>().firstOrNull(),
                            foundEquipment = returnedResult.filterIsInstance<Equipment>().firstOrNull(),
                            foundPart = when (val foundPart = returnedResult.filterIsInstance<Part>().firstOrNull()) {
                                // The part is wrapped in a ScanPartResult only when one was found,
                                // so foundPart stays null otherwise.
                                null -> null
                                else -> ScanPartResult(foundPart)
                            }
                        )
                    )
                )
            }
        }
    }

    internal fun updateNearbyShopsState(shops: List<Shop>?) {
        // Any status other than PERMISSION_DENIED counts as granted.
        val permissionGranted = ContextCompat.checkSelfPermission(
            AlviVioApplication.applicationContext(),
            Manifest.permission.ACCESS_FINE_LOCATION
        ) != PackageManager.PERMISSION_DENIED

        val locationRequestMessageHidden = session.hideNearbyShopsLocationRequestMsg
        // The limit check is strict, and the count rises after each display. With a limit of 3,
        // the message shows at counts 0, 1, 2 and 3, then stops once the count reaches 4.
        val viewCountExceeded = session.getNearbyShopsLocationRequestViewCount() >
                remoteConfigRepository.getNearbyShopsLocationsRequestViewLimit()

        // The message is offered only when all three hold: location permission is missing, the
        // user has not hidden it, and the view limit is not exceeded.
        val showLocationRequestMsg = !permissionGranted && !locationRequestMessageHidden && !viewCountExceeded

        // Count each time the location request message is shown.
        if (showLocationRequestMsg) {
            session.incrementNearbyShopsLocationRequestViewCount()
        }

        if (shops != null) {
            // currentShops is null unless the previous state was HasShops, for example after
            // NoLocation.
            val currentShops = (nearbyShopsState as? NearbyShopsState.HasShops)?.shops
            // contentDeepEquals compares the lists element by element with equals. Identical
            // content keeps the carousel index, while any difference resets it to 0. For example,
            // index 2 with the same shops stays 2, and a changed list starts at 0.
            val shouldResetIndex = currentShops != null &&
                    !currentShops.toTypedArray().contentDeepEquals(shops.toTypedArray())
            val newIndex = (nearbyShopsState as? NearbyShopsState.HasShops)?.currentIndex ?: 0
            nearbyShopsState = NearbyShopsState.HasShops(shops, if (shouldResetIndex) 0 else newIndex)
        } else {
            // A null shop list means no location was available, and the state records whether to
            // show the location request message.
            nearbyShopsState = NearbyShopsState.NoLocation(showLocationRequestMsg)
        }
    }

    /**
     * Each refresh builds a new instance; a null location asks for home items without a map
     * centre.
     */
    data class FetchTrigger(val location: LatLng?)

    /**
     * partLocationId defaults to null; findMatchingItems never sets it.
     */
    data class ScanPartResult(
        val part: Part,
        val partLocationId: String? = null
    )

    /**
     * Groups the hits from a multi-match scan with the original search text. Any type that did not
     * match stays null.
     */
    data class ScanResults(
        var searchData: String,
        var foundVehicle: Vehicle? = null,
        var foundEquipment: Equipment? = null,
        var foundPart: ScanPartResult? = null
    )
}
