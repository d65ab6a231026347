/*
 * Closed set of navigation and screen-chrome events for the equipment screens, each carrying only
 * the data its destination or toggle needs.
 */
package com.norletix.go_app.features.equipmentv2.presentation

import com.norletix.go_app.features.equipmentv2.presentation.model.EquipmentPayload

sealed interface EquipmentNavEvent {
    data class SelectEquipmentNavigate(val payload: String) : EquipmentNavEvent
    /**
     * Unlike the selection payload, this payload may be null.
     */
    data class CreateEquipmentNavigate(val payload: String?) : EquipmentNavEvent
    data class EquipmentDetailNavigate(val payload: EquipmentPayload) : EquipmentNavEvent
    /**
     * A singleton object, since opening the scanner carries no data.
     */
    object OpenBarCodeScannerScreen : EquipmentNavEvent
    data class SearchMenuPressed(val showSearch: Boolean) : EquipmentNavEvent
    data class ShowHideBottomNav(val show: Boolean) : EquipmentNavEvent
}
