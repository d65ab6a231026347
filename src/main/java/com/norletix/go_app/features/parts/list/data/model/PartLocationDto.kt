/*
 * Holds one part-at-a-location record as Gson decodes it, including stock counts, reorder
 * settings, shelf position and a nested metadata object decoded into PartLocationMetaDataDto.
 * Quantities and the reorder point are Doubles, so fractional amounts are kept. Every field is
 * nullable with a null default, so a payload missing any key still yields an object, and callers
 * must null-check each value.
 */
package com.norletix.go_app.features.parts.list.data.model

import com.google.gson.annotations.SerializedName

/**
 * Each property is tied to its JSON key only by the annotation string. Renaming a property, such
 * as metaData, is harmless, but changing a string breaks decoding. The id and part_location_id
 * keys are read separately, and nothing here links them.
 */
data class PartLocationDto(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("account_id") val accountId: Int? = null,
    @SerializedName("part_location_name") val partLocationName: String? = null,
    @SerializedName("part_location_id") val partLocationId: Int? = null,
    @SerializedName("available_quantity") val availableQuantity: Double? = null,
    @SerializedName("aisle") val aisle: String? = null,
    @SerializedName("row") val row: String? = null,
    @SerializedName("bin") val bin: String? = null,
    @SerializedName("reorder_point") val reorderPoint: Double? = null,
    @SerializedName("reorder_point_enabled") val reorderPointEnabled: Boolean? = null,
    @SerializedName("available_quantity_updated_at") val availableQuantityUpdatedAt: String? = null,
    @SerializedName("active") val active: Boolean? = null,
    @SerializedName("track_inventory") val trackInventory: Boolean? = null,
    @SerializedName("quantity_allocated_to_work_orders") val quantityAllocatedToWorkOrders: Double? = null,
    @SerializedName("quantity_on_order") val quantityOnOrder: Double? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("created_at") val createdAt: String? = null,
    @SerializedName("updated_at") val updatedAt: String? = null,
    @SerializedName("metadata") val metaData: PartLocationMetaDataDto? = null
)
