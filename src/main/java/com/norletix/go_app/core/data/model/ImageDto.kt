package com.norletix.go_app.core.data.model

import com.google.gson.annotations.SerializedName as c

/**
 * Generic structure for an image that can be attached to certain entities.
 */
data class ImageDto(
    @field:c("id") val id: Int? = null,
    @field:c("created_at") val createdAt: String? = null,
    @field:c("updated_at") val updatedAt: String? = null,
    @field:c("account_id") val accountId: Int? = null,
    @field:c("imageable_id") val imageableId: Long? = null,
    @field:c("imageable_type") val imageableType: String? = null,
    @field:c("file_name") val fileName: String? = null,
    @field:c("file_mime_type") val fileMimeType: String? = null,
    @field:c("file_size") val fileSize: Int? = null,
    @field:c("file_url") val fileUrl: String? = null,
    @field:c("full_url") val fullUrl: String? = null,
)
