/*
 * Three text fields with defaults, so any may be omitted when building one.
 */
package com.norletix.go_app.features.warranties.domain.model

data class Resolution(
    val complaint: String = "",
    val cause: String = "",
    val correction: String = "",
)
