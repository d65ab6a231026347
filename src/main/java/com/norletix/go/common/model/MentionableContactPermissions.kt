/*
 * Holds a contact's permission flags, which Gson fills from JSON by matching each property to the
 * snake_case key in its SerializedName annotation.
 */
package com.norletix.go.common.model

import com.google.gson.annotations.SerializedName

/**
 * Every flag defaults to false, so an instance built with no arguments grants no permission.
 */
data class MentionableContactPermissions(
    @SerializedName("archive") val archive: Boolean = false,
    @SerializedName("destroy") val destroy: Boolean = false,
    @SerializedName("read") val read: Boolean = false,
    @SerializedName("restore") val restore: Boolean = false,
    @SerializedName("update") val update: Boolean = false,
    @SerializedName("view_basic_info") val viewBasicInfo: Boolean = false,
    @SerializedName("view_contact_and_personal_info") val viewContactAndPersonalInfo: Boolean = false,
    @SerializedName("view_custom_fields") val viewCustomFields: Boolean = false,
    @SerializedName("view_history") val viewHistory: Boolean = false
)
