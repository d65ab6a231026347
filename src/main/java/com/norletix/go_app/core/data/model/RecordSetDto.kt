package com.norletix.go_app.core.data.model

import com.google.gson.annotations.SerializedName as c

/**
 * Both fields default to null, so callers must handle a missing id or name.
 */
data class RecordSetDto(
    @c("id")
    val id: Int? = null,
    @c("name")
    val name: String? = null
)
