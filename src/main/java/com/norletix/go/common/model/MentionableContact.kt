package com.norletix.go.common.model

import com.google.gson.annotations.SerializedName as c

/**
 * defaultImage is the only nullable field. Every other field needs a value at construction.
 */
data class MentionableContact(
    @c("archived") val archived: Boolean,
    @c("can_watch_watchable") val canWatchWatchable: Boolean,
    @c("default_image") val defaultImage: DefaultImage?,
    @c("first_name") val firstName: String,
    @c("full_name") val fullName: String,
    @c("id") val id: Int,
    @c("last_name") val lastName: String,
    @c("permissions") val permissions: MentionableContactPermissions,
    @c("secure_email") val secureEmail: String
)
