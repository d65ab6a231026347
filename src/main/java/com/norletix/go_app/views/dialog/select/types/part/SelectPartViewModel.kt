/*
 * Turns a scanned barcode into a part lookup and exposes the result and two error signals as
 * LiveData. handleBarcode sends QR payloads that parse to handleQRCode and all other non-null text
 * to handleUPCCode. Both push a (query, location id) pair into _getPart, and getPart switches to a
 * new request for each pair. The request takes the first matching part and preselects its
 * location. It raises showErrorAlert when nothing matches, and showInactiveErrorAlert when the
 * account requires an active inventory location that the part lacks.
 */
package com.norletix.go_app.views.dialog.select.types.part

import android.app.Application
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import com.norletix.go.common.session.services.SessionService
import com.norletix.go.common.session.tracker.AnalyticsService
import com.norletix.go_app.extensions.makeSafeApiRequest
import com.norletix.go_app.features.barcode_scanner.BarcodeScannerActivity
import com.norletix.go_app.globals.NetworkState
import com.norletix.go_app.models.QrCode
import com.norletix.go_app.models.part.Part
import com.norletix.go_app.repositories.part.PartRepository

@StabilityInferred(parameters = 0)
class SelectPartViewModel(
    application: Application,
    private val partRepository: PartRepository,
    private val analyticsService: AnalyticsService) : AndroidViewModel(application) {

    private var partLocationId: Int? = null

    /**
     * This is read inside getPart for the account's requireLocationForPartLineItems flag.
     */
    private val session = SessionService(application)

    private val _getPart = MutableLiveData<Pair<String, Int?>>()

    val getPart: LiveData<NetworkState<Part?>> = _getPart.switchMap {
        makeSafeApiRequest {
            // Text that fits an Int searches by id or UPC; anything else searches by UPC only. For
            // example, "1234" uses q[id_or_upc_eq]. "AB12", or a 12-digit code that exceeds Int's
            // 2147483647 limit, uses q[upc_eq].
            val queryParams = if (it.first.toIntOrNull() != null) "q[id_or_upc_eq]" to it.first else "q[upc_eq]" to it.first
            val partResponse = partRepository.queryPart(mapOf(queryParams)).firstOrNull()

            if (partResponse != null) {
                // Keeps the id of the location whose partLocationId equals the pair's second
                // value. UPC scans pass null there, and when nothing matches the selection is left
                // null.
                partResponse.selectedPartLocationId = partResponse.partLocations?.firstOrNull { location -> location.partLocationId == it.second }?.id

                // Accounts that require a location for part line items need an active inventory location
                if (session.account.requireLocationForPartLineItems == true && !partResponse.hasActiveInventoryPartLocation) {
                    // postValue can be called from whatever thread the request block runs on. The
                    // payload is the Pair's text; for example, Pair("123", 4) gives "(123, 4)".
                    _showInactiveErrorAlert.postValue(it.toString())
                    return@makeSafeApiRequest null
                }

                return@makeSafeApiRequest partResponse
            } else {
                // No part matched the query, so the generic alert is posted and the request yields
                // null.
                _showErrorAlert.postValue(Unit)
                return@makeSafeApiRequest null
            }
        }
    }

    /**
     * getPart's lambda reads this field and the next one even though they are declared later. That
     * works because the lambda only runs once _getPart has a value, which happens after
     * construction.
     */
    private val _showErrorAlert = MutableLiveData<Unit>()
    val showErrorAlert: LiveData<Unit> = _showErrorAlert

    private val _showInactiveErrorAlert = MutableLiveData<String>()
    val showInactiveErrorAlert: LiveData<String> = _showInactiveErrorAlert

    /**
     * Only codes marked isNorletix that carry a partId start a lookup. The QR's partLocationId
     * travels with the lookup so the result can preselect that location; any other QR code raises
     * the generic error.
     */
    private fun handleQRCode(code: QrCode) {
        if (code.isNorletix && code.partId != null) {
            _getPart.value = Pair(code.partId.toString(), code.partLocationId)
        } else {
            _showErrorAlert.value = Unit
        }
    }

    private fun handleUPCCode(code: String?) {
        if (code != null) {
            // A UPC carries no location, so the second value of the pair is null.
            _getPart.value = Pair(code, null)
        } else {
            _showErrorAlert.value = Unit
        }
    }

    fun handleBarcode(scannedBarcode: BarcodeScannerActivity.ScannedBarcode) {
        val text = scannedBarcode.text
        if (text == null) {
            _showErrorAlert.value = Unit
            return
        }

        // The code is parsed once here so that both the analytics check and the routing below use
        // the same result.
        val qrCode = QrCode.create(text)

        // 256 is the QR code barcode format
        if (scannedBarcode.format == 256 && qrCode == null) {
            // An unparseable QR code is logged with its format and raw text. Because qrCode is
            // null, it then still takes the UPC path below.
            analyticsService.track("scanned_qr_code_invalid_type", mapOf("format" to scannedBarcode.format, "data" to text))
        }

        if (scannedBarcode.format == 256 && qrCode != null) {
            handleQRCode(qrCode)
        } else {
            handleUPCCode(text)
        }
    }
}
