/*
 * Supplies the claim details bottom sheet's drag handle, tinted from the current theme's gray
 * palette, and an empty content slot.
 */
package com.norletix.go_app.features.work_orders.form

import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.runtime.Composable
import com.norletix.go_app.theme.LocalNorletixColor

@Composable
fun ClaimDetailsBottomSheetDragHandle() {
    BottomSheetDefaults.DragHandle(color = LocalNorletixColor.current.gray.gray100)
}

// Composable slot that intentionally renders nothing.
internal val ClaimDetailsBottomSheetEmptyContent: @Composable () -> Unit = {}
