/*
 * Drives a paged parts list and barcode or QR part lookups. The location, availability and sort
 * choices start from the session and are written back to it when they change. Each time those
 * choices or a search query are sent to a trigger, the repository builds a new listing, and the
 * paged list and network state follow only the newest listing. Scans are routed by format into one
 * of two request streams, each logged to analytics first. A UPC edit either saves the part
 * directly or raises an alert when an existing UPC would be replaced.
 */
package com.norletix.go_app.view_models.parts

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.ViewModel
import androidx.paging.PagedList

import com.norletix.go_app.extensions.makeSafeApiRequest
import com.norletix.go_app.features.barcode_scanner.BarcodeScannerActivity
import com.norletix.go_app.features.parts.list.UpdatePartEvent
import com.norletix.go_app.features.parts.list_filter.PartListAvailabilityFilterOption
import com.norletix.go_app.features.parts.list_filter.PartListSortOption
import com.norletix.go_app.globals.NetworkState
import com.norletix.go_app.models.Event
import com.norletix.go_app.models.QrCode
import com.norletix.go_app.models.RemotePagedListing
import com.norletix.go_app.models.ResourceType
import com.norletix.go_app.models.ScanType
import com.norletix.go_app.models.SingularEvent
import com.norletix.go_app.models.part.Part
import com.norletix.go.common.model.PartLocation
import com.norletix.go_app.repositories.part.PartRepository
import com.norletix.go_app.services.AnalyticsService
import com.norletix.go.common.session.services.SessionService
import com.norletix.go.common.network.di.IoDispatcher

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

class PartListViewModel
@Inject constructor(
    private val partRepository: PartRepository,
    private val session: SessionService,
    private val analytics: AnalyticsService,
    val state: SavedStateHandle,
    @IoDispatcher dispatcher: CoroutineDispatcher = Dispatchers.IO,
) : ViewModel() {

    // Holds every input for one list request. Each value set on the trigger, even one equal to the
    // last, produces a fresh repository listing, because map does not filter duplicates.
    data class RepoTrigger(
        val query: String? = null,
        val activePartLocation: PartLocation? = null,
        val selectedSortBy: PartListSortOption? = null,
        val selectedAvailabilityFilter: PartListAvailabilityFilterOption? = null,
    )

    private val repoTrigger = MutableLiveData<RepoTrigger>()

    // The repository is only called once fetchParts or one of the search overloads has set the
    // trigger, since the trigger starts with no value.
    private val repoResult: LiveData<RemotePagedListing<Part>> =
        repoTrigger.map {
            partRepository.getPartsList(
                it.query,
                it.activePartLocation,
                it.selectedSortBy,
                it.selectedAvailabilityFilter
            )
        }

    val account by lazy { session.account }

    // These fields start from the session. updateActivePartLocation and updateListFilters write
    // changes back to the session.
    var activePartLocation: PartLocation? = session.activePartLocationFilter
    var selectedAvailabilityFilter: PartListAvailabilityFilterOption? =
        session.partAvailabilityFilter
    var selectedSortBy: PartListSortOption? = session.partListSort

    // Leaves query null, so calling this after search clears the search text from the listing.
    fun fetchParts() {
        repoTrigger.value = RepoTrigger(
            activePartLocation = activePartLocation,
            selectedSortBy = selectedSortBy,
            selectedAvailabilityFilter = selectedAvailabilityFilter
        )
    }

    fun search(query: String?) {
        repoTrigger.value = RepoTrigger(
            query = query,
            activePartLocation = activePartLocation,
            selectedSortBy = selectedSortBy,
            selectedAvailabilityFilter = selectedAvailabilityFilter
        )
    }

    // switchMap drops the previous listing's streams. After a new trigger, only the newest
    // listing's pages reach observers, and the same holds for networkState below.
    val parts: LiveData<PagedList<Part>> =
        repoResult.switchMap { it.pagedList }

    val networkState: LiveData<NetworkState<Part>> =
        repoResult.switchMap { it.networkState }

    private val _activePartLocationChanged = MutableLiveData<SingularEvent<Unit>>()
    val activePartLocationChanged: LiveData<SingularEvent<Unit>> get() = _activePartLocationChanged

    private val filterPartsListingSelected = MutableLiveData<SingularEvent<Unit>>()
    val filterPartsListing: LiveData<SingularEvent<Unit>> get() = filterPartsListingSelected

    fun filterPartsListSelected() {
        filterPartsListingSelected.value = SingularEvent(Unit)
    }

    private val _showBarcodeNotFound = MutableLiveData<Event<String>>()
    val showBarcodeNotFound: LiveData<Event<String>> get() = _showBarcodeNotFound

    private val _showBarcodeScanFailed = MutableLiveData<Event<Unit>>()
    val showBarcodeScanFailed: LiveData<Event<Unit>> get() = _showBarcodeScanFailed

    // Null or blank text raises the scan-failed event with no analytics call and no lookup. Format
    // 256 takes the QR path and any other format takes the barcode path. For example, format 13
    // with text "ABC" calls searchByBarcode("ABC").
    fun search(scannedBarcode: BarcodeScannerActivity.ScannedBarcode) {
        when {
            scannedBarcode.text.isNullOrBlank() -> _showBarcodeScanFailed.value = Event(Unit)
            // 256 is the QR code barcode format
            scannedBarcode.format == 256 ->
                searchByQr(QrCode(scannedBarcode.text))
            else -> searchByBarcode(scannedBarcode.text)
        }
    }

    private val scanBarcode = MutableLiveData<String>()
    // Each scanned string triggers a getPart lookup. A null result posts the not-found event
    // carrying the scanned text, and the emitted Event still holds the null part. postValue is
    // used because it may be called from any thread.
    val barcodeScanned = scanBarcode.switchMap {
        makeSafeApiRequest(dispatcher) {
            val part = partRepository.getPart(it)
            if (part == null) _showBarcodeNotFound.postValue(Event(it))
            Event(part)
        }
    }

    private val scanQr = MutableLiveData<QrCode>()
    val qrScanned = scanQr.switchMap {
        makeSafeApiRequest(dispatcher) {
            // A Norletix code is looked up by its part id. Any other code's raw data is matched
            // against either id or UPC.
            val queryParams =
                if (it.isNorletix)
                    mapOf("q[id_eq]" to it.partId.toString())
                else mapOf("q[id_or_upc_eq]" to it.data)

            // Only the first matching part is used. The QR's partLocationId, when present, is
            // passed on as a string. An empty result becomes NotFound.
            Event(
                partRepository.queryPart(queryParams).firstOrNull()?.let { part ->
                    ScanPartResult.Found(
                        part,
                        it.partLocationId?.toString()
                    )
                }
                    ?: ScanPartResult.NotFound
            )
        }
    }

    private val _updatePart = MutableLiveData<Part>()
    val updatePart = _updatePart.switchMap {
        // The custom fields are cleared on the same Part instance the caller passed to
        // updatePartUpc, so that object also loses them. A part without an id is not saved, and
        // the Event then holds null.
        makeSafeApiRequest(dispatcher) {
            Event(
                it.apply { it.customFields?.clear() }.id
                    ?.let { _ -> partRepository.save(false, it) }
            )
        }
    }

    private val _showPartHasUpcAlert = MutableLiveData<UpdatePartEvent>()
    val showPartHasUpcAlert: MutableLiveData<UpdatePartEvent> get() = _showPartHasUpcAlert

    // The new UPC is written only when the part has none or overwrite is true. Otherwise the part
    // stays unchanged and the alert event carries the part and the new UPC. For example, upc "123"
    // with overwrite false raises the alert, and a later call with overwrite true saves. In the
    // save case the upc is set on the part before the update stream runs.
    fun updatePartUpc(
        part: Part,
        newUpc: String,
        overwrite: Boolean = false
    ) {
        if (part.upc.isNullOrEmpty() || overwrite) {
            part.upc = newUpc
            _updatePart.value = part
        } else {
            _showPartHasUpcAlert.value = UpdatePartEvent(part, newUpc)
        }
    }

    sealed class ScanPartResult {
        data class Found(val part: Part, val partLocationId: String? = null) : ScanPartResult()
        object NotFound : ScanPartResult()
    }

    private fun searchByBarcode(barcode: String) {
        logPartScanned(ScanType.BARCODE)
        scanBarcode.value = barcode
    }

    private fun searchByQr(qr: QrCode) {
        logPartScanned(ScanType.QR)
        scanQr.value = qr
    }

    // The field is assigned before the event fires, so observers reading activePartLocation during
    // the event see the new value. The session is then updated and the list reloads without any
    // search query.
    fun updateActivePartLocation(partLocation: PartLocation?) {
        activePartLocation = partLocation
        _activePartLocationChanged.value = SingularEvent(Unit)
        session.activePartLocationFilter = partLocation
        fetchParts()
    }

    // Both choices are persisted before the reload. Like any call to fetchParts, the reload drops
    // the current search query.
    fun updateListFilters(listFilters: PartViewModel.ListFilters) {
        selectedAvailabilityFilter = listFilters.availabilityFilter
        selectedSortBy = listFilters.sortBy

        session.partAvailabilityFilter = selectedAvailabilityFilter
        session.partListSort = selectedSortBy
        fetchParts()
    }

    // Sends one "scanned_barcode" event per non-blank scan, tagged with the part resource type,
    // the scan type key and a fixed navigation source.
    private fun logPartScanned(scanType: ScanType) {
        val eventInfo = mapOf(
            "resource_type" to ResourceType.PART.type,
            "scan_type" to scanType.key,
            "navigation_source" to "parts_list",
        )

        analytics.track("scanned_barcode", eventInfo)
    }
}
