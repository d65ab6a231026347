/*
 * Pairs an equipment id with its name as a presentation value.
 */
package com.norletix.go_app.features.equipmentv2.presentation.model

data class EquipmentPayload(val id: Int, val name: String)
