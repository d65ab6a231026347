/*
 * Holds the serial number for the bottom sheet, null by default.
 */
package com.norletix.go_app.features.equipmentv2.presentation.list

data class EquipmentSerialNumberBottomSheetState (
    val serialNumber: String? = null
)
