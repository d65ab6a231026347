package com.norletix.go_app.features.shop_directory

import A5.a_2
import Le.g
import androidx.compose.runtime.Composable

/**
 * Gives tests the screen content and tag strings for rendering and finding nodes.
 */
object ShopDirectoryScreenTestUtil {

    const val BackButtonTestTag = "BackButtonTestTag"
    const val GPSButtonTestTag = "GPSButtonTestTag"

    @Composable
    fun Content(
        uiState: ShopDirectoryViewState,
        permissionState: a_2,
        onEvent: (ShopDirectoryEvent) -> Unit,
        uiEvents: g<ShopDirectoryViewEvent>
    ) {
        // Passes every argument through unchanged.
        ShopDirectoryScreenContent(uiState, permissionState, onEvent, uiEvents)
    }
}
