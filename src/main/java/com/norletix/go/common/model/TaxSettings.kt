/*
 * Parcelable tax configuration; Gson maps snake_case JSON keys onto the second-tax and default-tax
 * fields, with percentage as the default type.
 */
package com.norletix.go.common.model

import com.google.gson.annotations.SerializedName
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TaxSettings(
    val taxFreeLabor: Boolean = false,
    @field:SerializedName("tax_2") val tax2: Boolean = false,
    @field:SerializedName("default_tax_1") val defaultTax1: String? = null,
    @field:SerializedName("default_tax_2") val defaultTax2: String? = null,
    val defaultTaxType: TaxType = TaxType.PERCENTAGE
) : Parcelable
