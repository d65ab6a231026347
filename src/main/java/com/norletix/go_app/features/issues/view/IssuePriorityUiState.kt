/*
 * Pairs a priority's id and name with its icon drawable.
 */
package com.norletix.go_app.features.issues.view

import androidx.annotation.DrawableRes

data class IssuePriorityUiState(
    val id: Int,
    val name: String,
    @DrawableRes val iconResourceId: Int,
)
