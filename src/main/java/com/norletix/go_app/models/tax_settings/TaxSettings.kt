/*
 * Holds tax settings as an immutable Serializable value; Gson reads three fields from snake_case
 * JSON keys and the others under their property names.
 */
package com.norletix.go_app.models.tax_settings

import com.norletix.go_app.models.TaxType
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * All parameters have defaults: flags false, default taxes null, type PERCENTAGE.
 */
data class TaxSettings(
    val taxFreeLabor: Boolean = false,
    @SerializedName("tax_2")
    val tax2: Boolean = false,
    @SerializedName("default_tax_1")
    val defaultTax1: String? = null,
    @SerializedName("default_tax_2")
    val defaultTax2: String? = null,
    val defaultTaxType: TaxType = TaxType.PERCENTAGE
): Serializable
