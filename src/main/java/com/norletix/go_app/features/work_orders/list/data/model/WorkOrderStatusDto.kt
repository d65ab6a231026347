package com.norletix.go_app.features.work_orders.list.data.model

import O8.c

/**
 * Every property defaults to null, so callers must handle any missing value. createdAt and
 * updatedAt stay unparsed strings.
 */
data class WorkOrderStatusDto(
    @c("id") val id: Int? = null,
    @c("account_id") val accountId: Int? = null,
    @c("name") val name: String? = null,
    @c("description") val description: String? = null,
    @c("color") val color: String? = null,
    @c("default") val default: Boolean? = null,
    @c("completed") val completed: Boolean? = null,
    @c("created_at") val createdAt: String? = null,
    @c("updated_at") val updatedAt: String? = null,
    @c("position") val position: Int? = null,
    @c("work_orders_count") val workOrdersCount: Int? = null,
)
