/*
 * Lists the navigation events the equipment feature can emit, each carrying only its own data.
 * Because the interface is sealed, a when over EquipmentNavEvent must cover every case.
 */
package com.norletix.go_app.features.equipment

import com.norletix.go_app.features.equipment.list.presentation.model.EquipmentPayload

sealed interface EquipmentNavEvent {
    data class SearchMenuPressed(val showSearch: Boolean) : EquipmentNavEvent
    /**
     * payload may be null here, unlike in SelectEquipmentNavigate.
     */
    data class CreateEquipmentNavigate(val payload: String?) : EquipmentNavEvent
    data class SelectEquipmentNavigate(val payload: String) : EquipmentNavEvent
    data class EquipmentDetailNavigate(val payload: EquipmentPayload) : EquipmentNavEvent
    data object RefreshList : EquipmentNavEvent
    data class ShowHideBottomNav(val show: Boolean): EquipmentNavEvent
    data object OpenBarCodeScannerScreen : EquipmentNavEvent
}
