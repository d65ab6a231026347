/*
 * Two Parcelable discount kinds, which Gson reads and writes as the strings percentage and fixed.
 */
package com.norletix.go_app.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

@Parcelize
enum class DiscountType : Parcelable {
    @SerializedName("percentage")
    PERCENTAGE,

    @SerializedName("fixed")
    FIXED
}
