package com.norletix.go_app.core.data.model

import com.google.gson.annotations.SerializedName as c

/**
 * Every field is nullable with a null default, so a label can be built from any subset of fields.
 */
data class LabelDto(
    @c("id")
    val id: Int? = null,
    @c("name")
    val name: String? = null,
    @c("taggings_count")
    val taggingsCount: Int? = null,
    @c("account_id")
    val accountId: Int? = null,
)
