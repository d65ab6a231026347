/*
 * Holds one custom field as a display title and text value.
 */
package com.norletix.go_app.features.issues.view

data class CustomFieldUiState(
    val title: String,
    val value: String,
)
