package com.norletix.go_app.core.data.model

import com.google.gson.annotations.SerializedName as c

/**
 * Every field defaults to null, so an instance builds when any value is absent; documentableId is
 * Long while id is Int.
 */
data class DocumentDto(
    @field:c("id") val id: Int? = null,
    @field:c("name") val name: String? = null,
    @field:c("description") val description: String? = null,
    @field:c("documentable_id") val documentableId: Long? = null,
    @field:c("documentable_type") val documentableType: String? = null,
    @field:c("file_name") val fileName: String? = null,
    @field:c("file_mime_type") val fileMimeType: String? = null,
    @field:c("file_size") val fileSize: Int? = null,
    @field:c("created_at") val createdAt: String? = null,
    @field:c("updated_at") val updatedAt: String? = null,
    @field:c("file_url") val fileUrl: String? = null,
    @field:c("full_file_url") val fullFileUrl: String? = null,
)
