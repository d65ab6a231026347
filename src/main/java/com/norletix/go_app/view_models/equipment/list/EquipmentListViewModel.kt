/*
 * Drives an equipment list screen: paged search results, barcode scans, equipment edits and
 * location entry logging. Each public function sets a private MutableLiveData trigger, and the
 * matching map or switchMap chain turns that value into repository calls, mostly wrapped in
 * makeSafeApiRequest. Results and one-shot UI events, wrapped in SingularEvent, are exposed as
 * read-only LiveData. The chains are evaluated only while their exposed LiveData has an active
 * observer, so the screen must observe each result for the work behind it to run.
 */
package com.norletix.go_app.view_models.equipment.list

import android.content.Context
import android.location.Location

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.ViewModel
import androidx.paging.PagedList

import com.norletix.go_app.Environment
import com.norletix.go_app.extensions.formatToServerTimestamp
import com.norletix.go_app.extensions.makeSafeApiRequest
import com.norletix.go_app.features.barcode_scanner.BarcodeScannerActivity
import com.norletix.go_app.globals.NetworkState
import com.norletix.go_app.models.RemotePagedListing
import com.norletix.go_app.models.SingularEvent
import com.norletix.go_app.models.equipment.Equipment
import com.norletix.go_app.models.location_entry.LocationEntry
import com.norletix.go_app.repositories.equipment.EquipmentRepository
import com.norletix.go_app.repositories.location_entry.LocationEntryRepository
import com.norletix.go.common.model.Selectable

import dagger.hilt.android.qualifiers.ApplicationContext

import java.util.Date

import javax.inject.Inject

class EquipmentListViewModel @Inject constructor(
    @ApplicationContext context: Context,
    // repositories
    equipmentRepository: EquipmentRepository,
    locationEntryRepository: LocationEntryRepository
) : ViewModel() {

    // region Equipment List Requests

    data class RepoTrigger(val queryText: String? = null)


    /**
     * Set only by loadEquipment and search; each new value replaces the listing that equipment and
     * networkState follow.
     */
    private val repoTrigger = MutableLiveData<RepoTrigger>()

    /**
     * map calls getEquipmentList whenever the trigger changes, passing a null query when
     * loadEquipment set it.
     */
    private val repoResult: LiveData<RemotePagedListing<Equipment>> =
        repoTrigger.map {
            equipmentRepository.getEquipmentList(it.queryText)
        }

    /**
     * switchMap drops the previous listing's pagedList and follows the new one, so results from an
     * older search stop reaching observers.
     */
    val equipment: LiveData<PagedList<Equipment>> =
        repoResult.switchMap { it.pagedList }

    /**
     * Follows the same listing as equipment, so its state always belongs to the current search.
     */
    val networkState: LiveData<NetworkState<Equipment>> =
        repoResult.switchMap { it.networkState }

    // endregion

    // region Barcode Scanning

    private val scanBarcode = MutableLiveData<String>()

    /**
     * Nothing reaches the API unless this is observed, because scannedBarcode only sets
     * scanBarcode.
     */
    @Suppress("unused")
    val barcodeScanned: LiveData<NetworkState<Unit>> = scanBarcode.switchMap {
        val barcode = it

        makeSafeApiRequest {

            // The environment is read again on every scan.
            val environment = Environment.getInstance(context)

            // check if the scanned barcode points at a Norletix URL
            // if it is, don't hit the API
            if (barcode.startsWith("${environment.norletixDefaultApiUrl}s/") ||
                barcode.startsWith("${environment.norletixDefaultApiUrl}m/v/")) {

                // A barcode that is the default API URL followed by "s/" or "m/v/" is handed to
                // scannableFound, and no lookup is made.
                foundScannable.postValue(SingularEvent(barcode))

            } else {

                // look the barcode up through the API
                val result = equipmentRepository.scanBarcode(barcode)

                // A null result sends the raw barcode to showBarcodeNotFound; a found item is
                // posted first for location capture and then for the detail screen.
                when (result) {
                    // postValue is used because this block may run off the main thread.
                    null -> { _showBarcodeNotFound.postValue(SingularEvent(barcode)) }
                    else -> {
                        _grabLocationForEquipmentLocationEntry.postValue(result)
                        _showEquipmentDetail.postValue(SingularEvent(result))
                    }
                }
            }
        }
    }

    /**
     * Internal so that other code in the module can post detail events.
     */
    internal val _showEquipmentDetail = MutableLiveData<SingularEvent<Equipment>>()

    @Suppress("unused")
    val showEquipmentDetail: LiveData<SingularEvent<Equipment>> = _showEquipmentDetail

    // endregion

    // region Equipment Updates

    private val updateEquipment = MutableLiveData<Equipment>()
    @Suppress("unused")
    val equipmentUpdated: LiveData<NetworkState<Equipment>> =
        updateEquipment.switchMap {
            // customFields is cleared on the passed Equipment object itself, so the caller's
            // instance loses its custom fields too.
            makeSafeApiRequest {
                // Null customFields is skipped by the safe call.
                it.customFields?.clear()
                equipmentRepository.updateEquipment(it.id, it)
            }
        }

    // endregion

    // region Location Entry Logging

    private val _logLocationEntry = MutableLiveData<LocationEntry>()

    @Suppress("unused")
    val locationEntryLogged: LiveData<NetworkState<Unit>> =
        _logLocationEntry.switchMap {
            // Sends the entry built by logLocationEntry.
            makeSafeApiRequest {
                locationEntryRepository.create(it)
            }
        }

    // endregion

    // region Scan Results

    internal val foundScannable = MutableLiveData<SingularEvent<String>>()
    val scannableFound: LiveData<SingularEvent<String>> = foundScannable

    internal val _showBarcodeNotFound = MutableLiveData<SingularEvent<String>>()
    /**
     * Casting exposes the same object with a read-only type.
     */
    val showBarcodeNotFound = _showBarcodeNotFound as LiveData<SingularEvent<String>>

    private val _showBarcodeScanFailed = MutableLiveData<SingularEvent<Unit>>()
    val showBarcodeScanFailed = _showBarcodeScanFailed as LiveData<SingularEvent<Unit>>
    // endregion

    // region Equipment Selector

    private val _showEquipmentSelection = MutableLiveData<SingularEvent<String>>()
    @Suppress("unused")
    val showEquipmentSelection = _showEquipmentSelection as LiveData<SingularEvent<String>>

    // endregion

    // region Location For Location Entry

    internal val _grabLocationForEquipmentLocationEntry = MutableLiveData<Equipment>()

    @Suppress("unused")
    val grabLocationForEquipmentLocationEntry: LiveData<Equipment> =
        _grabLocationForEquipmentLocationEntry

    // endregion

    fun addSerialNumberToEquipment(serialNumber: String) {
        // Setting value requires the main thread; the serial number later comes back through
        // updateSelectedEquipment.
        this._showEquipmentSelection.value = SingularEvent(serialNumber)
    }

    fun loadEquipment() {
        // Same effect as search(null).
        repoTrigger.value = RepoTrigger()
    }

    fun logLocationEntry(equipment: Equipment, contactId: Int?, location: Location) {
        val locationEntry = LocationEntry()
        // The timestamp is the device time when this runs, not the time the location was fixed.
        locationEntry.date = Date().formatToServerTimestamp()
        locationEntry.latitude = location.latitude
        locationEntry.longitude = location.longitude
        locationEntry.itemId = equipment.id
        locationEntry.itemType = "Equipment"
        locationEntry.contactId = contactId

        _logLocationEntry.value = locationEntry
    }

    fun scannedBarcode(scannedBarcode: BarcodeScannerActivity.ScannedBarcode) {
        val barcodeText = scannedBarcode.text

        if (barcodeText != null) {
            scanBarcode.value = barcodeText
        } else {
            // A scan with no text raises the failure event and never calls the API.
            _showBarcodeScanFailed.value = SingularEvent(Unit)
        }
    }

    fun search(queryText: String?) {
        repoTrigger.value = RepoTrigger(queryText)
    }

    fun updateSelectedEquipment(barcode: String, selectable: Selectable?) {
        // A null or non-Equipment selection is ignored without any event.
        if (selectable !is Equipment) return

        selectable.serialNumber = barcode
        // Copies equipmentStatusId and equipmentTypeId into statusId and typeId before sending, so
        // the update carries the item's current status and type.
        selectable.statusId = selectable.equipmentStatusId
        selectable.typeId = selectable.equipmentTypeId

        updateEquipment.value = selectable
    }

}
