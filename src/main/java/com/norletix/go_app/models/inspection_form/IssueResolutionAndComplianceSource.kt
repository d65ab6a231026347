package com.norletix.go_app.models.inspection_form

import O8.c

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
