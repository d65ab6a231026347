/*
 * Test tags that PartBarcodeBottomSheet puts on its update, create and cancel rows, letting UI
 * tests find each one.
 */
package com.norletix.go_app.features.partsv2.presentation.bottom_sheet

/**
 * Test util for PartBarcodeBottomSheet.
 */
internal object PartBarcodeBottomSheetTestUtil {
    const val UpdateItemTestTag = "PartUpdateItemTestTag"
    const val CreateItemTestTag = "PartCreateItemTestTag"
    const val CancelItemTestTag = "PartCancelItemTestTag"
}
