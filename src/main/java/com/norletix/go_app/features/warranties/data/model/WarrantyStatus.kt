/*
 * Holds a warranty status name and color as Gson reads them from JSON; either may be null.
 */
package com.norletix.go_app.features.warranties.data.model

import com.google.gson.annotations.SerializedName

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
data class WarrantyStatus(
    @SerializedName("name") val name: String? = null,
    @SerializedName("color") val color: String? = null
)
