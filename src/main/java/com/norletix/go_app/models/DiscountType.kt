package com.norletix.go_app.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import serialization.ApiFieldName

@Parcelize
enum class DiscountType : Parcelable {
    /**
     * Each constant maps to its lowercase API field name.
     */
    @ApiFieldName("percentage")
    PERCENTAGE,

    @ApiFieldName("fixed")
    FIXED
}
