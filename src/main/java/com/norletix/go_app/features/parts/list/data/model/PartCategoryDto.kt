package com.norletix.go_app.features.parts.list.data.model

import O8.c

/**
 * Every field is nullable and defaults to null, so an instance can be built empty and callers must
 * null-check each value.
 */
data class PartCategoryDto(
    @c("id") val id: Int? = null,
    @c("name") val name: String? = null,
    @c("description") val description: String? = null,
    @c("default") val default: Boolean? = null,
    @c("account_id") val accountId: Int? = null,
    @c("created_at") val createdAt: String? = null,
    @c("updated_at") val updatedAt: String? = null
)
