package com.norletix.go_app.models.inspection_form

import com.google.gson.annotations.SerializedName as c

/**
 * Parcels store the Kotlin constant name, not the annotation string.
 */
enum class IssueResolutionAndComplianceSource {
    @c("this_form")
    ThisForm,

    @c("any_form")
    AnyForm,

    @c("all")
    All,
}
