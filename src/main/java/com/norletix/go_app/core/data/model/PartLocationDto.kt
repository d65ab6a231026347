/*
 * Holds one part-location record decoded by Gson, each @SerializedName mapping a snake_case JSON
 * key to a camelCase property. Every property is nullable and defaults to null, so a key absent
 * from the JSON leaves its property null instead of failing decoding, and readers must handle null
 * for each field.
 */
package com.norletix.go_app.core.data.model

import com.google.gson.annotations.SerializedName

/**
 * Quantity and reorder fields are Double, so fractional values decode; timestamp fields stay as
 * unparsed strings.
 */
data class PartLocationDto(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("part_location_name")
    val partLocationName: String? = null,
    @SerializedName("part_location_id")
    val partLocationId: Int? = null,
    @SerializedName("available_quantity")
    val availableQuantity: Double? = null,
    @SerializedName("aisle")
    val aisle: String? = null,
    @SerializedName("row")
    val row: String? = null,
    @SerializedName("bin")
    val bin: String? = null,
    @SerializedName("reorder_point")
    val reorderPoint: Double? = null,
    @SerializedName("reorder_point_enabled")
    val reorderPointEnabled: Boolean? = null,
    @SerializedName("available_quantity_updated_at")
    val availableQuantityUpdatedAt: String? = null,
    @SerializedName("active")
    val active: Boolean? = null,
    @SerializedName("track_inventory")
    val trackInventory: Boolean? = null,
    @SerializedName("quantity_allocated_to_work_orders")
    val quantityAllocatedToWorkOrders: Double? = null,
    @SerializedName("quantity_on_order")
    val quantityOnOrder: Double? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("created_at")
    val createdAt: String? = null,
    @SerializedName("updated_at")
    val updatedAt: String? = null,
)
