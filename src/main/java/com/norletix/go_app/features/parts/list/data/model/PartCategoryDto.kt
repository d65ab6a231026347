/*
 * Gson fills this class from a part category JSON object by matching the snake_case keys in each
 * @SerializedName. Every field is nullable and defaults to null, so a missing key leaves null
 * instead of failing.
 */
package com.norletix.go_app.features.parts.list.data.model

import com.google.gson.annotations.SerializedName

/**
 * Equality and hashCode cover all seven fields, including the timestamps, so two copies of one
 * category differ if updated_at differs.
 */
data class PartCategoryDto(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("default") val default: Boolean? = null,
    @SerializedName("account_id") val accountId: Int? = null,
    @SerializedName("created_at") val createdAt: String? = null,
    @SerializedName("updated_at") val updatedAt: String? = null
)
