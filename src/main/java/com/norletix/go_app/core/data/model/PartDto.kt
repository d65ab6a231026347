package com.norletix.go_app.core.data.model

import com.google.gson.annotations.SerializedName as c

/**
 * Every field is nullable and defaults to null, so an instance can be built with no arguments, and
 * callers must handle null for each field, including id. Nothing here ties commentsCount,
 * documentsCount or imagesCount to the sizes of their lists. customFields values are typed Any and
 * need a type check before use. Timestamps stay unparsed strings.
 */
data class PartDto(
    @c("id")
    val id: Int? = null,

    @c("description")
    val description: String? = null,

    @c("manufacturer_part_number")
    val manufacturerPartNumber: String? = null,

    @c("measurement_unit_id")
    val measurementUnitId: Int? = null,

    @c("number")
    val number: String? = null,

    @c("part_category_id")
    val partCategoryId: Int? = null,

    @c("part_manufacturer_id")
    val partManufacturerId: Int? = null,

    @c("upc")
    val upc: String? = null,

    @c("total_quantity")
    val totalQuantity: Double? = null,

    @c("comments_count")
    val commentsCount: Int? = null,

    @c("documents_count")
    val documentsCount: Int? = null,

    @c("images_count")
    val imagesCount: Int? = null,

    @c("custom_fields")
    val customFields: HashMap<String, Any>? = null,

    @c("inventory_item")
    val inventoryItem: Boolean? = null,

    @c("part_category_name")
    val partCategoryName: String? = null,

    @c("part_manufacturer_name")
    val partManufacturerName: String? = null,

    @c("measurement_unit_name")
    val measurementUnitName: String? = null,

    @c("default_image_url")
    val defaultImageUrl: String? = null,

    @c("default_image_url_medium")
    val defaultImageUrlMedium: String? = null,

    @c("default_image_url_small")
    val defaultImageUrlSmall: String? = null,

    @c("default_image_url_large")
    val defaultImageUrlLarge: String? = null,

    @c("unit_cost")
    val unitCost: Double? = null,

    @c("part_locations")
    val partLocations: List<PartLocationDto>? = null,

    @c("archived_at")
    val archivedAt: String? = null,

    @c("created_at")
    val createdAt: String? = null,

    @c("updated_at")
    val updatedAt: String? = null,

    @c("comments")
    val comments: List<CommentDto>? = null,

    @c("documents")
    val documents: List<DocumentDto>? = null,

    @c("images")
    val images: List<ImageDto>? = null,

    @c("attachment_permissions")
    val attachmentPermissions: HashMap<String, HashMap<String, Boolean>>? = null
)
