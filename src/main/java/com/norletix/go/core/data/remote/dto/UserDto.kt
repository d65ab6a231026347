/*
 * Holds one user record as read from or sent to a remote API, with Gson mapping each property's
 * backing field to the snake_case JSON key named in its annotation. Every property is nullable and
 * defaults to null, so the class has a no-argument constructor and a key absent from the JSON
 * leaves its property null. The same shape carries profile data, password-change fields and
 * attachment lists, each attachment kind appearing under both a plain key and an "_attributes"
 * key.
 */
package com.norletix.go.core.data.remote.dto

import com.google.gson.annotations.SerializedName

import com.norletix.go.common.model.AttachmentPermissionable
import com.norletix.go.common.model.Comment
import com.norletix.go.common.model.Document
import com.norletix.go.common.model.Image

/**
 * Every property is a val except attachmentPermissions, the override required by
 * AttachmentPermissionable, which can be reassigned after parsing. It is a two-level map from
 * string keys to string keys to Boolean flags, and it is null when the response has no
 * attachment_permissions key.
 */
data class UserDto(
    @field:SerializedName("id") val id: Int? = null,
    @field:SerializedName("username") val username: String? = null,
    @field:SerializedName("email") val email: String? = null,
    @field:SerializedName("time_zone_name") val timeZoneName: String? = null,
    @field:SerializedName("time_zone_offset_in_seconds") val timeZoneOffsetInSeconds: Int? = null,
    @field:SerializedName("created_at") val createdAt: String? = null,
    @field:SerializedName("updated_at") val updatedAt: String? = null,
    @field:SerializedName("has_multiple_accounts") val hasMultipleAccounts: Boolean? = null,
    @field:SerializedName("first_name") val firstName: String? = null,
    @field:SerializedName("last_name") val lastName: String? = null,
    @field:SerializedName("default_image_url") val defaultImageUrl: String? = null,
    @field:SerializedName("fuel_economy_units") val fuelEconomyUnits: String? = null,
    @field:SerializedName("contact_id") val contactId: Int? = null,
    @field:SerializedName("technician") val technician: Boolean? = null,
    @field:SerializedName("confirmed_at") val confirmedAt: String? = null,
    @field:SerializedName("unconfirmed_email") val unconfirmedEmail: String? = null,
    @field:SerializedName("current_password") val currentPassword: String? = null,
    @field:SerializedName("password") val password: String? = null,
    @field:SerializedName("password_confirmation") val passwordConfirmation: String? = null,
    @field:SerializedName("comments") val comments: List<Comment>? = null,
    @field:SerializedName("comments_attributes") val commentsAttributes: List<Comment>? = null,
    @field:SerializedName("documents") val documents: List<Document>? = null,
    @field:SerializedName("documents_attributes") val documentsAttributes: List<Document>? = null,
    @field:SerializedName("images") val images: List<Image>? = null,
    @field:SerializedName("images_attributes") val imagesAttributes: List<Image>? = null,
    @field:SerializedName("attachment_permissions") override var attachmentPermissions: HashMap<String, HashMap<String, Boolean>>? = null
) : AttachmentPermissionable
