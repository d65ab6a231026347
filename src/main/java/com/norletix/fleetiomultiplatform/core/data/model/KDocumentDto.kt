package com.norletix.fleetiomultiplatform.core.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A document attached to a record. Every field defaults to null, so a response missing any key
 * still decodes.
 */
@Serializable
data class KDocumentDto(
    val id: Int? = null,
    val name: String? = null,
    val description: String? = null,
    @SerialName("documentable_id") val documentableId: Int? = null,
    @SerialName("documentable_type") val documentableType: String? = null,
    @SerialName("file_name") val fileName: String? = null,
    @SerialName("file_mime_type") val fileMimeType: String? = null,
    @SerialName("file_size") val fileSize: Int? = null,
    @SerialName("file_url") val fileUrl: String? = null,
    @SerialName("created_at") val createdAt: String? = null,
    @SerialName("updated_at") val updatedAt: String? = null,
)
