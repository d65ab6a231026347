/*
 * Gson-read work-order flags for a part location; each stays null when its JSON key is absent.
 */
package com.norletix.go_app.features.parts.list.data.model

import com.google.gson.annotations.SerializedName

data class PartLocationMetaDataDto(
    @SerializedName("has_work_orders")
    val hasWorkOrders: Boolean? = null,
    @SerializedName("has_active_work_orders")
    val hasActiveWorkOrders: Boolean? = null,
)
