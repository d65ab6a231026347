/*
 * Defines, as a sealed hierarchy, the events of the parts list presentation layer: navigation,
 * barcode scanning and lookup, UPC updates, alerts and bottom-nav visibility. Because the
 * interface is sealed, a `when` over it can cover every case without an else branch.
 */
package com.norletix.go_app.features.parts.list.presentation

import com.norletix.go_app.features.barcode_scanner.BarcodeScannerActivity
import com.norletix.go_app.features.parts.list.domain.model.Part

sealed interface PartsNavEvent {
    data class DetailNavigate(val payload: PartUiState) : PartsNavEvent
    /**
     * `partLocationId` may be null, and `popUpToHome` is false unless the sender sets it.
     */
    data class Navigate(
        val part: Part,
        val partLocationId: Int?,
        val popUpToHome: Boolean = false
    ) : PartsNavEvent
    data object OnBackFromCompose : PartsNavEvent
    data object RefreshList : PartsNavEvent
    data class Create(val payload: String?) : PartsNavEvent
    data object ShowBarcodeScanFailed : PartsNavEvent
    data class ShowHideBottomNav(val show: Boolean) : PartsNavEvent
    data class ShowBarcodeActions(val barcode: String) : PartsNavEvent
    data object ShowPartsPermissionError : PartsNavEvent
    /**
     * Holds the scanner activity's `ScannedBarcode` type, while `ShowBarcodeActions` takes only a
     * plain string.
     */
    data class SearchForBarcode(val barcode: BarcodeScannerActivity.ScannedBarcode) :
        PartsNavEvent

    data object PartNotFoundErrorMessage : PartsNavEvent
    data object ShowQrNotFound : PartsNavEvent
    data class LogPartScanned(val key: String) : PartsNavEvent
    /**
     * `overwrite` defaults to false, so a sender must pass true explicitly.
     */
    data class UpdatePartUpc(
        val selectedItem: Part,
        val newUpc: String,
        val overwrite: Boolean = false
    ) : PartsNavEvent

    data class ShowPartHasUpcAlert(val part: Part, val newUpc: String) : PartsNavEvent
    data object PartUpcUpdated : PartsNavEvent
    data object PartUpcNotUpdated : PartsNavEvent
    data object OpenBarCodeScannerScreen: PartsNavEvent
    data object ShowList: PartsNavEvent
}
