/*
 * Describes one part location with its stock, reorder point and tracking flags.
 */
package com.norletix.go_app.features.partsv2.domain.model

data class PartLocation(
    val id: Int,
    val name: String,
    val active: Boolean,
    val reorderPoint: Double,
    val reorderPointEnabled: Boolean,
    val availableQuantity: Double,
    val trackInventory: Boolean
)
