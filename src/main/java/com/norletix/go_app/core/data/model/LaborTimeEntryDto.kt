/*
 * Carries one labor time entry for Gson, tying a contact to a laborable record by type and id,
 * along with its timing.
 */
package com.norletix.go_app.core.data.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin adds a no-argument constructor, and JSON keys that are
 * absent keep their defaults: null, or false for destroy, which is the only var.
 */
data class LaborTimeEntryDto(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("account_id")
    val accountId: Int? = null,
    @SerializedName("contact_id")
    val contactId: Int? = null,
    @SerializedName("laborable_type")
    val laborableType: String? = null,
    @SerializedName("laborable_id")
    val laborableId: Int? = null,
    @SerializedName("started_at")
    val startedAt: String? = null,
    @SerializedName("ended_at")
    val endedAt: String? = null,
    @SerializedName("created_at")
    val createdAt: String? = null,
    @SerializedName("updated_at")
    val updatedAt: String? = null,
    @SerializedName("duration_in_seconds")
    val durationInSeconds: Int? = null,
    @SerializedName("active")
    val active: Boolean? = null,
    @SerializedName("_destroy")
    var destroy: Boolean? = false,
)
