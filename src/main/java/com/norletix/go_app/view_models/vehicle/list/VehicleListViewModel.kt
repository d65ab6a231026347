/*
 * Backs a screen that shows a paged vehicle list, looks up vehicles by scanned barcode and saves a
 * barcode as a vehicle's VIN. Each action writes a value into a private MutableLiveData trigger. A
 * map or switchMap chain turns that value into a repository call and exposes the call's LiveData.
 * As a result, work runs only while the exposed LiveData is observed. Barcode outcomes are
 * delivered as SingularEvent values on separate LiveData streams.
 */
package com.norletix.go_app.view_models.vehicle.list

import javax.inject.Inject

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.paging.PagedList
import com.norletix.go.common.model.Selectable
import com.norletix.go_app.extensions.makeSafeApiRequest
import com.norletix.go_app.extensions.sanitizedBarcode
import com.norletix.go_app.features.barcode_scanner.BarcodeScannerActivity
import com.norletix.go_app.globals.LoadDataState
import com.norletix.go_app.globals.NetworkState
import com.norletix.go_app.models.SingularEvent
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.repositories.vehicle.VehicleRepository

class VehicleListViewModel @Inject constructor(vehicleRepository: VehicleRepository): ViewModel() {

    /**
     * A null inspectionFormId selects the general vehicle listing instead of one tied to an
     * inspection form.
     */
    data class RepoTrigger(val inspectionFormId: Int? = null, val queryText: String? = null)

    private val repoTrigger = MutableLiveData<RepoTrigger>()
    /**
     * Runs once per trigger value and builds a new listing. For example, RepoTrigger(5, "ab")
     * calls getVehiclesForInspectionForm(5, "ab"), while RepoTrigger() calls getVehicles("").
     */
    private val repoResult = repoTrigger.map {
        it.inspectionFormId?.let { inspectionFormId ->
            vehicleRepository.getVehiclesForInspectionForm(inspectionFormId, it.queryText)
        } ?: vehicleRepository.getVehicles(it.queryText.orEmpty())
    }

    /**
     * switchMap drops the previous listing's sources when a new trigger arrives, so observers only
     * see the latest query.
     */
    internal val vehicles = repoResult.switchMap { it.pagedList }
    internal val pagedListNetworkState = repoResult.switchMap { it.networkState }
    internal val refreshState = repoResult.switchMap { it.refreshState }
    internal val noDataState = repoResult.switchMap { it.noDataState }

    fun loadVehicles() {
        repoTrigger.value = RepoTrigger()
    }

    fun loadVehiclesForInspectionForm(inspectionFormId: Int?) {
        repoTrigger.value = RepoTrigger(inspectionFormId = inspectionFormId)
    }

    fun searchVehicles(queryText: String?) {
        // Keeps the current inspection form id so a search stays within that form. Before any
        // load, the id is null and the search runs on the general list.
        repoTrigger.value = RepoTrigger(repoTrigger.value?.inspectionFormId, queryText)
    }

    fun refreshVehicles() {
        // Does nothing until a listing has been produced, because repoResult.value is null before
        // then.
        repoResult.value?.refresh?.invoke()
    }

    fun getVehicles(): LiveData<PagedList<Vehicle>> = vehicles
    fun getPagedListNetworkState(): LiveData<NetworkState<List<Vehicle>>> = pagedListNetworkState
    fun getRefreshState(): LiveData<NetworkState<List<Vehicle>>> = refreshState
    fun getNoDataState(): LiveData<LoadDataState> = noDataState

    // Barcode Scanner
    private val scanBarcode = MutableLiveData<String>()
    internal val barcodeScanned = scanBarcode.switchMap {
        makeSafeApiRequest {
            // All-digit text is matched by id or VIN using the raw text; anything else is
            // sanitized and matched as a VIN. For example, "12345" becomes q[id_or_vin_eq]=12345.
            val filterParams = when (it.toIntOrNull() != null) {
                true -> mapOf("q[id_or_vin_eq]" to it) // is barcode Id
                else -> mapOf("q[vin_eq]" to it.sanitizedBarcode()) // is barcode VIN
            }
            val response = vehicleRepository.getVehicles(filterParams)
            // Only the first match is used. A null or empty response reports the sanitized barcode
            // as not found.
            response?.firstOrNull()?.let {
                _scanFoundVehicle.postValue(SingularEvent(it))
            } ?: run {
                _showBarcodeNotFound.postValue(SingularEvent(it.sanitizedBarcode()))
            }
        }
    }
    fun getBarcodeScanned(): LiveData<NetworkState<Unit>> = barcodeScanned

    private val _showBarcodeNotFound = MutableLiveData<SingularEvent<String>>()
    internal val showBarcodeNotFound: LiveData<SingularEvent<String>> = _showBarcodeNotFound
    fun getShowBarcodeNotFound(): LiveData<SingularEvent<String>> = showBarcodeNotFound

    private val _showBarcodeScanFailed = MutableLiveData<SingularEvent<Unit>>()
    internal val showBarcodeScanFailed: LiveData<SingularEvent<Unit>> = _showBarcodeScanFailed
    fun getShowBarcodeScanFailed(): LiveData<SingularEvent<Unit>> = showBarcodeScanFailed

    private val _scanFoundVehicle = MutableLiveData<SingularEvent<Vehicle>>()
    internal val scanFoundVehicle: LiveData<SingularEvent<Vehicle>> = _scanFoundVehicle
    fun getScanFoundVehicle(): LiveData<SingularEvent<Vehicle>> = scanFoundVehicle

    fun scannedBarcode(scannedBarcode: BarcodeScannerActivity.ScannedBarcode) {
        when (val barcode = scannedBarcode.text) {
            // A scan with no text reports a failure and skips the lookup.
            null -> _showBarcodeScanFailed.value = SingularEvent(Unit)
            else -> scanBarcode.value = barcode
        }
    }

    // Update vehicle
    private val updateVehicle = MutableLiveData<Vehicle>()

    /**
     * Each result is wrapped in a SingularEvent so the update outcome can be handled once.
     */
    internal val vehicleUpdated = updateVehicle.switchMap {
        makeSafeApiRequest {
            // Clears the custom fields on the same Vehicle object the caller passed in, before
            // sending it.
            it.customFields?.clear() // clearing custom fields
            vehicleRepository.update(it)
        }
    }
        .map { SingularEvent(it) }

    fun getVehicleUpdated(): LiveData<SingularEvent<NetworkState<Vehicle>>> = vehicleUpdated
    /**
     *  Sets the given barcode as the VIN of the selected vehicle and saves it.
     */

    fun updateSelectedVehicle(barcode: String, vehicle: Selectable) {
        // Selectable items that are not Vehicle are ignored without any event.
        if (vehicle is Vehicle) {
            vehicle.vin = barcode
            // The VIN is already set on the passed object before postValue schedules the update.
            updateVehicle.postValue(vehicle)
        }
    }
}
