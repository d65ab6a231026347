/*
 * Display values for an issue's resolution or closure; every field defaults to null.
 */
package com.norletix.go_app.features.issues.view

import com.norletix.go_app.features.issues.data.ResolvableType

data class ResolutionClosureUiState(
    val id: Int? = null,
    val dateTime: String? = null,
    val note: String? = null,
    val type: ResolvableType? = null,
    val resolver: String? = null,
)
