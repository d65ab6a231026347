/*
 * Lists the issue sources, each with the JSON name Gson maps it to.
 */
package com.norletix.go_app.models.inspection_form

import com.google.gson.annotations.SerializedName

enum class IssueResolutionAndComplianceSource {
    @SerializedName("this_form")
    ThisForm,

    @SerializedName("any_form")
    AnyForm,

    @SerializedName("all")
    All,
}
