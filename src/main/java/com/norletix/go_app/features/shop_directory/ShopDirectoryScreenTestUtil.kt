/*
 * Lets tests render the shop directory screen content with a given view state, permission state,
 * event callback and event flow, and exposes two test tag strings.
 */
package com.norletix.go_app.features.shop_directory

import com.google.accompanist.permissions.MultiplePermissionsState
import kotlinx.coroutines.flow.Flow
import androidx.compose.runtime.Composable

object ShopDirectoryScreenTestUtil {

    const val BackButtonTestTag = "BackButtonTestTag"
    const val GPSButtonTestTag = "GPSButtonTestTag"

    @Composable
    fun Content(
        uiState: ShopDirectoryViewState,
        permissionState: MultiplePermissionsState,
        onEvent: (ShopDirectoryEvent) -> Unit,
        uiEvents: Flow<ShopDirectoryViewEvent>
    ) {
        // Forwards all four arguments unchanged and in the same order.
        ShopDirectoryScreenContent(uiState, permissionState, onEvent, uiEvents)
    }
}
