/*
 * Two tax kinds, which Gson reads and writes as "fixed" and "percentage".
 */
package com.norletix.go_app.models

import com.google.gson.annotations.SerializedName

enum class TaxType {
    @SerializedName("fixed")
    FIXED,

    @SerializedName("percentage")
    PERCENTAGE,
}
