/*
 * Holds one part's stock record at a storage location, decoded from JSON with
 * kotlinx.serialization. Every property is nullable and defaults to null, so a key missing from
 * the payload leaves that property null instead of failing decoding. The @SerialName annotations
 * tie snake_case JSON keys to camelCase properties, and the nested metadata object is decoded as
 * KMetadataDto.
 */
package com.norletix.fleetiomultiplatform.feature.parts.data.model.part

import com.norletix.fleetiomultiplatform.core.data.model.KMetadataDto
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Quantities and reorder points are typed Double, so fractional amounts decode as sent. The
 * timestamp fields stay raw strings because no date parsing happens here.
 */
@Serializable
data class KPartLocationDto(
    val id: Int? = null,
    @SerialName("part_location_name") val partLocationName: String? = null,
    @SerialName("part_location_id") val partLocationId: Int? = null,
    @SerialName("available_quantity") val availableQuantity: Double? = null,
    @SerialName("aisle") val aisle: String? = null,
    @SerialName("row") val row: String? = null,
    @SerialName("bin") val bin: String? = null,
    @SerialName("reorder_point") val reorderPoint: Double? = null,
    @SerialName("reorder_point_enabled") val reorderPointEnabled: Boolean? = null,
    @SerialName("available_quantity_updated_at") val availableQuantityUpdatedAt: String? = null,
    @SerialName("active") val active: Boolean? = null,
    @SerialName("track_inventory") val trackInventory: Boolean? = null,
    @SerialName("quantity_allocated_to_work_orders") val quantityAllocatedToWorkOrders: Double? = null,
    @SerialName("quantity_on_order") val quantityOnOrder: Double? = null,
    @SerialName("name") val name: String? = null,
    @SerialName("created_at") val createdAt: String? = null,
    @SerialName("updated_at") val updatedAt: String? = null,
    @SerialName("metadata") val metadata: KMetadataDto? = null
)
