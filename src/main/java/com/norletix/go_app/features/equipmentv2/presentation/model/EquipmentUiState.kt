/*
 * Holds one equipment item's display data as plain values, so the presentation layer can render it
 * without further lookups.
 */
package com.norletix.go_app.features.equipmentv2.presentation.model

data class EquipmentUiState(
    val id: Int,
    val defaultImageUrl: String,
    val statusColor: Int,
    val statusName: String,
    val name: String,
    val description: String,
    val summary: String,
    val assignedContactImageUrl: String,
    val assignedContactName: String,
    val hasAssignment: Boolean,
    val typeName: String,
    val groupName: String,
)
