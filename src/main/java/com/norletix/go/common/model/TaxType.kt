/*
 * Parcelable tax kind; Gson reads and writes it as lowercase "fixed" or "percentage".
 */
package com.norletix.go.common.model

import com.google.gson.annotations.SerializedName
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class TaxType : Parcelable {
    @SerializedName("fixed")
    FIXED,
    @SerializedName("percentage")
    PERCENTAGE
}
