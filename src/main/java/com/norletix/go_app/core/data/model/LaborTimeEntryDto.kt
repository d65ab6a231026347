package com.norletix.go_app.core.data.model

import com.google.gson.annotations.SerializedName as c

/**
 * destroy is the only mutable field and defaults to false rather than null, so an entry can be
 * flagged after it is built.
 */
data class LaborTimeEntryDto(
    @c("id")
    val id: Int? = null,
    @c("account_id")
    val accountId: Int? = null,
    @c("contact_id")
    val contactId: Int? = null,
    @c("laborable_type")
    val laborableType: String? = null,
    @c("laborable_id")
    val laborableId: Int? = null,
    @c("started_at")
    val startedAt: String? = null,
    @c("ended_at")
    val endedAt: String? = null,
    @c("created_at")
    val createdAt: String? = null,
    @c("updated_at")
    val updatedAt: String? = null,
    @c("duration_in_seconds")
    val durationInSeconds: Int? = null,
    @c("active")
    val active: Boolean? = null,
    @c("_destroy")
    var destroy: Boolean? = false,
)
