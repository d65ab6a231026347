package com.norletix.go.common.model

import com.google.gson.annotations.SerializedName as ApiFieldName

/**
 * Every flag defaults to false, so an instance built without arguments grants no permission at
 * all.
 */
data class MentionableContactPermissions(
    @ApiFieldName("archive") val archive: Boolean = false,
    @ApiFieldName("destroy") val destroy: Boolean = false,
    @ApiFieldName("read") val read: Boolean = false,
    @ApiFieldName("restore") val restore: Boolean = false,
    @ApiFieldName("update") val update: Boolean = false,
    @ApiFieldName("view_basic_info") val viewBasicInfo: Boolean = false,
    @ApiFieldName("view_contact_and_personal_info") val viewContactAndPersonalInfo: Boolean = false,
    @ApiFieldName("view_custom_fields") val viewCustomFields: Boolean = false,
    @ApiFieldName("view_history") val viewHistory: Boolean = false
)
