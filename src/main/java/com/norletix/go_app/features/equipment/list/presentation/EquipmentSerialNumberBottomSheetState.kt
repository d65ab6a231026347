/*
 * Holds the serial number a bottom sheet shows; null means none has been set.
 */
package com.norletix.go_app.features.equipment.list.presentation

data class EquipmentSerialNumberBottomSheetState(
    val serialNumber: String? = null
)
