/*
 * Routes a scanned barcode by its prefix, checked against the environment's default API URL.
 */
package com.norletix.go_app.view_models.home

import com.norletix.go_app.models.SingularEvent

internal suspend fun handleBarcodeResult(model: HomeViewModel, barcode: String) {
    // For example, with base URL U, both U + "s/abc" and U + "m/v/abc" are scannable, but U +
    // "x/abc" goes to item matching.
    val isScannable = barcode.startsWith(model.environment.norletixDefaultApiUrl + "s/") ||
            barcode.startsWith(model.environment.norletixDefaultApiUrl + "m/v/")
    if (isScannable) {
        model.foundScannable.postValue(SingularEvent(barcode))
    } else {
        model.findMatchingItems(barcode, NotFoundBarcodeAction(model, barcode))
    }
}
