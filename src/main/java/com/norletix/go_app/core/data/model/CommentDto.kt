/*
 * Gson model of one comment from JSON; every field is nullable and defaults to null, so a key
 * missing from the payload leaves its field null rather than failing.
 */
package com.norletix.go_app.core.data.model

import com.google.gson.annotations.SerializedName

data class CommentDto(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("comment") val comment: String? = null,
    @SerializedName("commentable_type") val commentableType: String? = null,
    @SerializedName("commentable_id") val commentableId: Long? = null,
    @SerializedName("user_id") val userId: Int? = null,
    @SerializedName("user_full_name") val userFullName: String? = null,
    @SerializedName("user_image_url") val userImageUrl: String? = null,
    @SerializedName("with_mentions") val withMentions: Boolean? = null,
    @SerializedName("created_at") val createdAt: String? = null,
    @SerializedName("updated_at") val updatedAt: String? = null,
)
