/*
 * Test tag strings attached to the bottom sheet's cancel, create and update items.
 */
package com.norletix.go_app.features.equipment.bottom_sheet

object EquipmentSerialNumberBottomSheetTestUtil {
    const val CANCEL_ITEM_TEST_TAG = "CancelItemTestTag"
    const val CREATE_ITEM_TEST_TAG = "CreateItemTestTag"
    const val UPDATE_ITEM_TEST_TAG = "UpdateItemTestTag"
}
