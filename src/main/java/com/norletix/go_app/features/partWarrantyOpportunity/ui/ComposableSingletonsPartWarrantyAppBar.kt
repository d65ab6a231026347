/*
 * Holds two composable lambdas for an app bar's row content: an empty placeholder and a check-mark
 * icon labelled Save. Their RowScope receiver means they can only be invoked from within a
 * Row-based slot.
 */
package com.norletix.go_app.features.partWarrantyOpportunity.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.theme.Spacing

// Empty row content.
internal val partWarrantyAppBarLambda1: @Composable RowScope.() -> Unit = {
}

/**
 * Padding comes before size, so the icon is 24 dp and the Spacing.sm gap is added around it,
 * making the slot 24 dp plus twice Spacing.sm wide.
 */
internal val partWarrantyAppBarLambda2: @Composable RowScope.() -> Unit = {
    Icon(
        imageVector = Icons.Filled.Check,
        contentDescription = "Save",
        modifier = Modifier
            .padding(Spacing.sm)
            .size(24.dp),
        tint = NorletixTheme.color.green.brand
    )
}
