/*
 * Holds the display values for one part: only id and number are required, and the rest default to
 * null, empty text or a gray color resource.
 */
package com.norletix.go_app.features.parts.list.presentation

import androidx.annotation.ColorRes
import com.norletix.go_app.R

data class PartUiState(
    val id: Int,
    val number: String,
    val defaultImageUrl: String? = null,
    val description: String = "",
    val categoryName: String = "",
    val quantity: String = "",
    @ColorRes val quantityColor: Int = R.color.fl_gray_900,
)
