/*
 * Groups the identifier and editable fields of one equipment item.
 */
package com.norletix.go_app.features.equipment.list.presentation.model

data class UpdateEquipmentPayload(
    val id: String,
    val name: String,
    val type_id: Int,
    val status_id: Int,
    val serial_number: String
)
