/*
 * Display data for one part, with quantity as text and its colour as a resource id defaulting to
 * fl_gray_900.
 */
package com.norletix.go_app.features.partsv2.presentation

import com.norletix.go_app.R

data class PartUiState(
    val id: Int,
    val defaultImageUrl: String? = null,
    val description: String,
    val number: String,
    val categoryName: String,
    val quantity: String,
    val quantityColor: Int = R.color.fl_gray_900
)
