/*
 * Holds one document record for Gson, with each property bound to a snake_case JSON key through a
 * field-level SerializedName annotation.
 */
package com.norletix.go_app.core.data.model

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and defaults to null, so a key that is absent from the JSON leaves
 * its property null.
 */
data class DocumentDto(
    @field:SerializedName("id") val id: Int? = null,
    @field:SerializedName("name") val name: String? = null,
    @field:SerializedName("description") val description: String? = null,
    @field:SerializedName("documentable_id") val documentableId: Long? = null,
    @field:SerializedName("documentable_type") val documentableType: String? = null,
    @field:SerializedName("file_name") val fileName: String? = null,
    @field:SerializedName("file_mime_type") val fileMimeType: String? = null,
    @field:SerializedName("file_size") val fileSize: Int? = null,
    @field:SerializedName("created_at") val createdAt: String? = null,
    @field:SerializedName("updated_at") val updatedAt: String? = null,
    @field:SerializedName("file_url") val fileUrl: String? = null,
    @field:SerializedName("full_file_url") val fullFileUrl: String? = null,
)
