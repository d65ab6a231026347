/*
 * Holds one composable lambda that draws an unchecked checkbox outline icon.
 */
package com.norletix.go_app.features.partWarrantyOpportunity.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckBoxOutlineBlank
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

/**
 * It takes no input, so every call draws the same unchecked box.
 */
internal val sectionListItemLambda1: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Filled.CheckBoxOutlineBlank,
        contentDescription = ""
    )
}
