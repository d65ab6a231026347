/*
 * Holds the test tag strings that the two sheet rows attach.
 */
package com.norletix.go_app.features.home.bottom_sheet

object BarcodeNotFoundBottomSheetTestUtil {
    const val EquipmentItemTestTag = "EquipmentItemTestTag"
    const val VehicleItemTestTag = "VehicleItemTestTag"
}
