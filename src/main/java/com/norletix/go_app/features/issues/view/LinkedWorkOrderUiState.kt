/*
 * Display fields for a work order linked to an issue; all are optional.
 */
package com.norletix.go_app.features.issues.view

data class LinkedWorkOrderUiState(
    val id: Int? = null,
    val issuedAt: String? = null,
    val number: String? = null,
)
