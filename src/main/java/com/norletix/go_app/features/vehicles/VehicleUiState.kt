/*
 * Display model for one vehicle; only the image URL and labels are optional, defaulting to null
 * and an empty list.
 */
package com.norletix.go_app.features.vehicles

import com.norletix.go_app.features.vehicles.label.ui.Label

data class VehicleUiState(
    val id: Int,
    val displayName: String,
    val subTitle: String,
    val defaultImageUrl: String? = null,
    val description: String,
    val labels: List<Label> = emptyList(),
)
