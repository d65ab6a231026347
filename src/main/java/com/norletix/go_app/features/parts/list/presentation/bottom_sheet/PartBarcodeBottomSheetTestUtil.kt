/*
 * Test tag constants shared by the sheet's rows and the UI tests that look them up.
 */
package com.norletix.go_app.features.parts.list.presentation.bottom_sheet

object PartBarcodeBottomSheetTestUtil {
    const val CreateItemTestTag = "PartCreateItemTestTag"
    const val UpdateItemTestTag = "PartUpdateItemTestTag"
    const val CancelItemTestTag = "PartCancelItemTestTag"
}
