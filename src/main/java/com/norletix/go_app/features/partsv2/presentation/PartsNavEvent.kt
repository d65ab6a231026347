/*
 * Defines the closed set of events the parts screens emit for navigation, messages and barcode or
 * UPC handling. Because the interface is sealed, an exhaustive when over it must handle every
 * case. Events with fields carry the data the receiver needs, such as a scanned barcode or the
 * part and new UPC.
 */
package com.norletix.go_app.features.partsv2.presentation

import com.norletix.go_app.features.barcode_scanner.BarcodeScannerActivity
import com.norletix.go_app.features.partsv2.domain.model.Part

sealed interface PartsNavEvent {
    object OnBackFromCompose : PartsNavEvent
    data class DetailNavigate(
        val payload: PartUiState
    ) : PartsNavEvent
    data class ShowHideBottomNav(
        val show: Boolean
    ) : PartsNavEvent
    object ShowQrNotFound : PartsNavEvent
    object ShowPartsPermissionError : PartsNavEvent
    object ShowBarcodeScanFailed : PartsNavEvent
    data class ShowBarcodeActions(
        val barcode: String
    ) : PartsNavEvent

    object PartUpcUpdated : PartsNavEvent
    object PartUpcNotUpdated : PartsNavEvent

    data class SearchForBarcode(
        val barcode: BarcodeScannerActivity.ScannedBarcode
    ) : PartsNavEvent

    object OpenBarCodeScannerScreen : PartsNavEvent
    object PartNotFoundErrorMessage : PartsNavEvent
    data class Create(
        val payload: String?
    ) : PartsNavEvent

    data class LogPartScanned(
        val key: String
    ) : PartsNavEvent

    /**
     * Carries both the part and the new UPC, so the receiver has what it needs to build an
     * UpdatePartUpc afterwards.
     */
    data class ShowPartHasUpcAlert(
        val part: Part,
        val newUpc: String
    ) : PartsNavEvent
    data class UpdatePartUpc(
        val selectedItem: Part,
        val newUpc: String,
        val overwrite: Boolean = false
    ) : PartsNavEvent
}
