/*
 * A contact as Gson reads it from JSON, with each property bound to its snake_case key and with
 * nested image and permissions objects.
 */
package com.norletix.go_app.models.mention_contact

import com.google.gson.annotations.SerializedName

/**
 * Only defaultImage is declared nullable here, and unlike the permissions class, no parameter has
 * a default value.
 */
data class MentionableContact(
    @SerializedName("archived")
    val archived: Boolean,

    @SerializedName("can_watch_watchable")
    val canWatchWatchable: Boolean,

    @SerializedName("default_image")
    val defaultImage: DefaultImage?,

    @SerializedName("first_name")
    val firstName: String,

    @SerializedName("full_name")
    val fullName: String,

    @SerializedName("id")
    val id: Int,

    @SerializedName("last_name")
    val lastName: String,

    @SerializedName("permissions")
    val permissions: MentionableContactPermissions,

    @SerializedName("secure_email")
    val secureEmail: String,
)
