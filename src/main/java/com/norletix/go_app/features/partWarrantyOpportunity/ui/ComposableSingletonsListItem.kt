/*
 * Holds composable lambdas for list item slots: an empty placeholder, a check-mark icon and a
 * fixed sample label, each kept as a single top-level value.
 */
package com.norletix.go_app.features.partWarrantyOpportunity.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

// Empty content slot.
internal val listItemLambda1: @Composable () -> Unit = {
}

/**
 * The icon carries a "Check" content description for accessibility services.
 */
internal val listItemLambda2: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Filled.Check,
        contentDescription = "Check"
    )
}

internal val listItemLambda3: @Composable () -> Unit = {
    Text("A List Item")
}
