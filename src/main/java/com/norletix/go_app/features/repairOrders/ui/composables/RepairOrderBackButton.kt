/*
 * Draws an auto-mirrored back arrow inside an icon button wrapper, which receives the stored
 * onBack callback; calling the instance from a composable renders it.
 */
package com.norletix.go_app.features.repairOrders.ui.composables

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import app.compose.wrappers.Material3IconButtonHeapWrapper

class RepairOrderBackButton(
    private val onBack: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        Material3IconButtonHeapWrapper(onBack) {
            // The AutoMirrored arrow flips direction in right-to-left layouts.
            Icon(
                imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                contentDescription = null,
            )
        }
    }
}
