package com.norletix.go_app.features.vehicles.list.data.model

import O8.c

/**
 * The amount is a whole number of cents in an Int, capped at 2147483647, alongside currencyIso.
 */
data class EstimatedResalePriceDto(
  @c("cents") val cents: Int? = null,
  @c("currency_iso") val currencyIso: String? = null,
)
