package com.norletix.go.core.data.remote.dto

import com.google.gson.annotations.SerializedName as c

import com.norletix.go.common.model.AttachmentPermissionable
import com.norletix.go.common.model.Comment
import com.norletix.go.common.model.Document
import com.norletix.go.common.model.Image

/**
 * Every property defaults to null, so callers must handle any field being absent. The paired lists
 * such as comments and commentsAttributes are held separately and nothing here keeps them in sync.
 * Because this is a data class, reassigning attachmentPermissions changes equals and hashCode, so
 * don't reassign it while an instance is a hash key.
 */
data class UserDto(
    @field:c("id") val id: Int? = null,
    @field:c("username") val username: String? = null,
    @field:c("email") val email: String? = null,
    @field:c("time_zone_name") val timeZoneName: String? = null,
    @field:c("time_zone_offset_in_seconds") val timeZoneOffsetInSeconds: Int? = null,
    @field:c("created_at") val createdAt: String? = null,
    @field:c("updated_at") val updatedAt: String? = null,
    @field:c("has_multiple_accounts") val hasMultipleAccounts: Boolean? = null,
    @field:c("first_name") val firstName: String? = null,
    @field:c("last_name") val lastName: String? = null,
    @field:c("default_image_url") val defaultImageUrl: String? = null,
    @field:c("fuel_economy_units") val fuelEconomyUnits: String? = null,
    @field:c("contact_id") val contactId: Int? = null,
    @field:c("technician") val technician: Boolean? = null,
    @field:c("confirmed_at") val confirmedAt: String? = null,
    @field:c("unconfirmed_email") val unconfirmedEmail: String? = null,
    @field:c("current_password") val currentPassword: String? = null,
    @field:c("password") val password: String? = null,
    @field:c("password_confirmation") val passwordConfirmation: String? = null,
    @field:c("comments") val comments: List<Comment>? = null,
    @field:c("comments_attributes") val commentsAttributes: List<Comment>? = null,
    @field:c("documents") val documents: List<Document>? = null,
    @field:c("documents_attributes") val documentsAttributes: List<Document>? = null,
    @field:c("images") val images: List<Image>? = null,
    @field:c("images_attributes") val imagesAttributes: List<Image>? = null,
    @field:c("attachment_permissions") override var attachmentPermissions: HashMap<String, HashMap<String, Boolean>>? = null
) : AttachmentPermissionable
