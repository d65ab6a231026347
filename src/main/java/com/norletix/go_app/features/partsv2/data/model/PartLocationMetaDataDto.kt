/*
 * Gson maps a location's work-order flags here; each stays null when the JSON omits its key.
 */
package com.norletix.go_app.features.partsv2.data.model

import com.google.gson.annotations.SerializedName

data class PartLocationMetaDataDto(
    @SerializedName("has_work_orders") val hasWorkOrders: Boolean? = null,
    @SerializedName("has_active_work_orders") val hasActiveWorkOrders: Boolean? = null,
)
