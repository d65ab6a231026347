/*
 * Holds one part record as parsed by Gson, with each property bound to its snake_case JSON key
 * through @SerializedName. Every property is nullable and defaults to null, so a key missing from
 * the JSON simply leaves that field null. Because every constructor parameter has a default,
 * Kotlin also emits a no-argument constructor that Gson can use. Related records nest as lists of
 * PartLocationDto, CommentDto, DocumentDto and ImageDto.
 */
package com.norletix.go_app.core.data.model

import com.google.gson.annotations.SerializedName

/**
 * Timestamps such as createdAt stay raw strings and are never parsed here. With Gson's default
 * handling, any number inside customFields is read as a Double, because its values are typed only
 * as Any. The attachmentPermissions field maps each outer key to an inner map of Boolean flags.
 */
data class PartDto(
    @SerializedName("id")
    val id: Int? = null,

    @SerializedName("description")
    val description: String? = null,

    @SerializedName("manufacturer_part_number")
    val manufacturerPartNumber: String? = null,

    @SerializedName("measurement_unit_id")
    val measurementUnitId: Int? = null,

    @SerializedName("number")
    val number: String? = null,

    @SerializedName("part_category_id")
    val partCategoryId: Int? = null,

    @SerializedName("part_manufacturer_id")
    val partManufacturerId: Int? = null,

    @SerializedName("upc")
    val upc: String? = null,

    @SerializedName("total_quantity")
    val totalQuantity: Double? = null,

    @SerializedName("comments_count")
    val commentsCount: Int? = null,

    @SerializedName("documents_count")
    val documentsCount: Int? = null,

    @SerializedName("images_count")
    val imagesCount: Int? = null,

    @SerializedName("custom_fields")
    val customFields: HashMap<String, Any>? = null,

    @SerializedName("inventory_item")
    val inventoryItem: Boolean? = null,

    @SerializedName("part_category_name")
    val partCategoryName: String? = null,

    @SerializedName("part_manufacturer_name")
    val partManufacturerName: String? = null,

    @SerializedName("measurement_unit_name")
    val measurementUnitName: String? = null,

    @SerializedName("default_image_url")
    val defaultImageUrl: String? = null,

    @SerializedName("default_image_url_medium")
    val defaultImageUrlMedium: String? = null,

    @SerializedName("default_image_url_small")
    val defaultImageUrlSmall: String? = null,

    @SerializedName("default_image_url_large")
    val defaultImageUrlLarge: String? = null,

    @SerializedName("unit_cost")
    val unitCost: Double? = null,

    @SerializedName("part_locations")
    val partLocations: List<PartLocationDto>? = null,

    @SerializedName("archived_at")
    val archivedAt: String? = null,

    @SerializedName("created_at")
    val createdAt: String? = null,

    @SerializedName("updated_at")
    val updatedAt: String? = null,

    @SerializedName("comments")
    val comments: List<CommentDto>? = null,

    @SerializedName("documents")
    val documents: List<DocumentDto>? = null,

    @SerializedName("images")
    val images: List<ImageDto>? = null,

    @SerializedName("attachment_permissions")
    val attachmentPermissions: HashMap<String, HashMap<String, Boolean>>? = null
)
