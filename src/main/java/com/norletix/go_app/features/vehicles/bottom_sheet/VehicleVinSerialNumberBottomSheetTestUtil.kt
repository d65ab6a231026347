/*
 * Holds the tag strings that the bottom sheet puts on its rows, so that UI tests can find each
 * row.
 */
package com.norletix.go_app.features.vehicles.bottom_sheet

object VehicleVinSerialNumberBottomSheetTestUtil {
    const val CreateItemTestTag: String = "CreateItemTestTag"
    const val UpdateItemTestTag: String = "UpdateItemTestTag"
    const val CancelItemTestTag: String = "CancelItemTestTag"
}
