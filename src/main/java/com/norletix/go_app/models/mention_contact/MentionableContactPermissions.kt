/*
 * Nine permission flags for a contact, each filled by Gson from its snake_case JSON key.
 */
package com.norletix.go_app.models.mention_contact

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin adds a no-argument constructor that Gson can use; keys
 * absent from the JSON stay false, so {"read": true} yields read true and the other eight false.
 */
data class MentionableContactPermissions(
    @SerializedName("archive")
    val archive: Boolean = false,

    @SerializedName("destroy")
    val destroy: Boolean = false,

    @SerializedName("read")
    val read: Boolean = false,

    @SerializedName("restore")
    val restore: Boolean = false,

    @SerializedName("update")
    val update: Boolean = false,

    @SerializedName("view_basic_info")
    val viewBasicInfo: Boolean = false,

    @SerializedName("view_contact_and_personal_info")
    val viewContactAndPersonalInfo: Boolean = false,

    @SerializedName("view_custom_fields")
    val viewCustomFields: Boolean = false,

    @SerializedName("view_history")
    val viewHistory: Boolean = false
)
