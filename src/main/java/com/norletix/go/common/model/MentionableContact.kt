/*
 * Holds one contact read from JSON, with each property mapped to its snake_case key by
 * SerializedName. defaultImage is the only property declared nullable; every other one is typed as
 * non-null.
 */
package com.norletix.go.common.model

import com.google.gson.annotations.SerializedName

data class MentionableContact(
    @SerializedName("archived") val archived: Boolean,
    @SerializedName("can_watch_watchable") val canWatchWatchable: Boolean,
    @SerializedName("default_image") val defaultImage: DefaultImage?,
    @SerializedName("first_name") val firstName: String,
    @SerializedName("full_name") val fullName: String,
    @SerializedName("id") val id: Int,
    @SerializedName("last_name") val lastName: String,
    @SerializedName("permissions") val permissions: MentionableContactPermissions,
    @SerializedName("secure_email") val secureEmail: String
)
