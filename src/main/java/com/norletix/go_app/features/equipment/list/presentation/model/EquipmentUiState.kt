/*
 * Holds the flat, non-null display fields for one equipment item. Every property has to be
 * supplied when it is built, since none has a default.
 */
package com.norletix.go_app.features.equipment.list.presentation.model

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
