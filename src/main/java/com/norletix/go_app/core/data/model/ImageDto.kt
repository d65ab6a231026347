package com.norletix.go_app.core.data.model

import com.google.gson.annotations.SerializedName

/**
 * Generic structure for an image that can be attached to certain entities.
 */
data class ImageDto(
    @field:SerializedName("id") val id: Int? = null,
    @field:SerializedName("created_at") val createdAt: String? = null,
    @field:SerializedName("updated_at") val updatedAt: String? = null,
    @field:SerializedName("account_id") val accountId: Int? = null,
    @field:SerializedName("imageable_id") val imageableId: Long? = null,
    @field:SerializedName("imageable_type") val imageableType: String? = null,
    @field:SerializedName("file_name") val fileName: String? = null,
    @field:SerializedName("file_mime_type") val fileMimeType: String? = null,
    @field:SerializedName("file_size") val fileSize: Int? = null,
    @field:SerializedName("file_url") val fileUrl: String? = null,
    @field:SerializedName("full_url") val fullUrl: String? = null,
)
