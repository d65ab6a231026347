/*
 * When invoked, posts the stored barcode to the view model's notFoundBarcode; handleBarcodeResult
 * hands this action to findMatchingItems.
 */
package com.norletix.go_app.view_models.home

import com.norletix.go_app.models.SingularEvent

internal class NotFoundBarcodeAction(
    private val model: HomeViewModel,
    private val barcode: String,
) : () -> Unit {

    override fun invoke() {
        model.notFoundBarcode.postValue(SingularEvent(barcode))
    }
}
