/*
 * Holds one work order status that Gson reads from JSON, with each property bound to its
 * snake_case key by SerializedName.
 */
package com.norletix.go_app.features.work_orders.list.data.model

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and defaults to null, so a key that is missing or null in the JSON
 * leaves that property null, and callers must check each one.
 */
data class WorkOrderStatusDto(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("account_id") val accountId: Int? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("color") val color: String? = null,
    @SerializedName("default") val default: Boolean? = null,
    @SerializedName("completed") val completed: Boolean? = null,
    @SerializedName("created_at") val createdAt: String? = null,
    @SerializedName("updated_at") val updatedAt: String? = null,
    @SerializedName("position") val position: Int? = null,
    @SerializedName("work_orders_count") val workOrdersCount: Int? = null,
)
