package com.norletix.go_app.core.data.model

import com.google.gson.annotations.SerializedName as c

/**
 * Every field is nullable and defaults to null, so an instance can be built with no arguments and
 * any unsupplied value stays null. Quantities are Double, allowing fractional amounts; timestamps
 * stay unparsed strings.
 */
data class PartLocationDto(
    @c("id")
    val id: Int? = null,
    @c("part_location_name")
    val partLocationName: String? = null,
    @c("part_location_id")
    val partLocationId: Int? = null,
    @c("available_quantity")
    val availableQuantity: Double? = null,
    @c("aisle")
    val aisle: String? = null,
    @c("row")
    val row: String? = null,
    @c("bin")
    val bin: String? = null,
    @c("reorder_point")
    val reorderPoint: Double? = null,
    @c("reorder_point_enabled")
    val reorderPointEnabled: Boolean? = null,
    @c("available_quantity_updated_at")
    val availableQuantityUpdatedAt: String? = null,
    @c("active")
    val active: Boolean? = null,
    @c("track_inventory")
    val trackInventory: Boolean? = null,
    @c("quantity_allocated_to_work_orders")
    val quantityAllocatedToWorkOrders: Double? = null,
    @c("quantity_on_order")
    val quantityOnOrder: Double? = null,
    @c("name")
    val name: String? = null,
    @c("created_at")
    val createdAt: String? = null,
    @c("updated_at")
    val updatedAt: String? = null,
)
