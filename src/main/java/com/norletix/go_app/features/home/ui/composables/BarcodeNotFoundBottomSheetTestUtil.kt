/*
 * Holds test tag constants for vehicle and equipment items in a barcode-not-found sheet.
 */
package com.norletix.go_app.features.home.ui.composables

object BarcodeNotFoundBottomSheetTestUtil {
    const val VEHICLE_ITEM_TEST_TAG = "VehicleItemTestTag"
    const val EQUIPMENT_ITEM_TEST_TAG = "EquipmentItemTestTag"
}
