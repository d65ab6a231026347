/*
 * Carries optional read and manage flags for photos and documents, decoded from snake_case JSON
 * keys.
 */
package com.norletix.fleetiomultiplatform.core.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A null flag means the key was absent or null, which is distinct from false.
 */
@Serializable
data class KAttachmentPermissionDto(
    @SerialName("read_photos")
    val readPhotos: Boolean? = null,
    @SerialName("manage_photos")
    val managePhotos: Boolean? = null,
    @SerialName("read_documents")
    val readDocuments: Boolean? = null,
    @SerialName("manage_documents")
    val manageDocuments: Boolean? = null,
)
