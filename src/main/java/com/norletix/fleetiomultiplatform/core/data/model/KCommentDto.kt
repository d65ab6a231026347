/*
 * Holds one comment record read from JSON, mapping snake_case keys such as created_at to camelCase
 * properties through kotlinx.serialization. Each property is nullable and defaults to null, so a
 * payload that leaves out any key still decodes.
 */
package com.norletix.fleetiomultiplatform.core.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The generated serializer also needs KRichContentDto to be serializable, because it decodes the
 * nested rich_content object with that type.
 */
@Serializable
data class KCommentDto(
    val id: Int? = null,
    @SerialName("created_at") val createdAt: String? = null,
    @SerialName("updated_at") val updatedAt: String? = null,
    @SerialName("account_id") val accountId: Int? = null,
    @SerialName("commentable_type") val commentableType: String? = null,
    @SerialName("commentable_id") val commentableId: Int? = null,
    @SerialName("user_id") val userId: Int? = null,
    val comment: String? = null,
    @SerialName("user_full_name") val userFullName: String? = null,
    @SerialName("user_image_url") val userImageUrl: String? = null,
    @SerialName("rich_content") val richContent: KRichContentDto? = null,
    @SerialName("with_mentions") val withMentions: Boolean? = null
)
