/*
 * Holds a resale price as whole cents plus a currency ISO code, both nullable.
 */
package com.norletix.go_app.features.vehicles.list.data.model

import com.google.gson.annotations.SerializedName

data class EstimatedResalePriceDto(
  @SerializedName("cents") val cents: Int? = null,
  @SerializedName("currency_iso") val currencyIso: String? = null,
)
