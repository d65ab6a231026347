/*
 * Holds the id, name, type and status ids, and serial number of one equipment item.
 */
package com.norletix.go_app.features.equipmentv2.presentation.model

data class UpdateEquipmentPayload(
  val id: String,
  val name: String,
  val type_id: Int,
  val status_id: Int,
  val serial_number: String
)
