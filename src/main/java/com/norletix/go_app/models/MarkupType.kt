/*
 * Lists the two markup kinds, which Gson maps to lowercase JSON strings and Android can parcel.
 */
package com.norletix.go_app.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
enum class MarkupType: Parcelable {
    @SerializedName(value = "fixed")
    FIXED,

    @SerializedName(value = "percentage")
    PERCENTAGE
}
