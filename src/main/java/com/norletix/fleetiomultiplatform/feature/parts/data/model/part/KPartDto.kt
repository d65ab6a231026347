/*
 * Describes one part record as it is read from and written to JSON with kotlinx.serialization. It
 * carries identifiers, catalog text, stock quantity and cost, category, manufacturer and unit
 * references with their display names, image URLs in four sizes, and nested comments, documents,
 * images, locations and attachment permissions, with no logic of its own.
 */
package com.norletix.fleetiomultiplatform.feature.parts.data.model.part

import com.norletix.fleetiomultiplatform.core.data.model.KAttachmentPermissionDto
import com.norletix.fleetiomultiplatform.core.data.model.KCommentDto
import com.norletix.fleetiomultiplatform.core.data.model.KCustomFieldDto
import com.norletix.fleetiomultiplatform.core.data.model.KDocumentDto
import com.norletix.fleetiomultiplatform.core.data.model.KImageDto
import com.norletix.fleetiomultiplatform.core.data.model.KMeasurementUnitDto
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public data class KPartDto(
    val id: Int? = null,
    val description: String? = null,
    @SerialName("manufacturer_part_number") val manufacturerPartNumber: String? = null,
    @SerialName("measurement_unit_id") val measurementUnitId: Int? = null,
    val number: String? = null,
    @SerialName("part_category_id") val partCategoryId: Int? = null,
    @SerialName("part_manufacturer_id") val partManufacturerId: Int? = null,
    val upc: String? = null,
    @SerialName("total_quantity") val totalQuantity: Double? = null,
    @SerialName("comments_count") val commentsCount: Int? = null,
    @SerialName("documents_count") val documentsCount: Int? = null,
    @SerialName("images_count") val imagesCount: Int? = null,
    @SerialName("custom_fields") val customFields: KCustomFieldDto? = null,
    @SerialName("inventory_item") val inventoryItem: Boolean? = null,
    @SerialName("part_category_name") val partCategoryName: String? = null,
    @SerialName("part_manufacturer_name") val partManufacturerName: String? = null,
    @SerialName("measurement_unit_name") val measurementUnitName: String? = null,
    @SerialName("measurement_unit") val measurementUnit: KMeasurementUnitDto? = null,
    @SerialName("default_image_url") val defaultImageUrl: String? = null,
    @SerialName("default_image_url_medium") val defaultImageUrlMedium: String? = null,
    @SerialName("default_image_url_small") val defaultImageUrlSmall: String? = null,
    @SerialName("default_image_url_large") val defaultImageUrlLarge: String? = null,
    @SerialName("unit_cost") val unitCost: Double? = null,
    @SerialName("part_locations") val partLocations: List<KPartLocationDto?>? = null,
    @SerialName("created_at") val createdAt: String? = null,
    @SerialName("updated_at") val updatedAt: String? = null,
    val comments: List<KCommentDto?>? = null,
    val documents: List<KDocumentDto?>? = null,
    val images: List<KImageDto?>? = null,
    @SerialName("attachment_permissions") val attachmentPermissions: KAttachmentPermissionDto? = null,
)
