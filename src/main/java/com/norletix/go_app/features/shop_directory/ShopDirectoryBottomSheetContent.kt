/*
 * Chooses the bottom sheet body from the screen state, showing search or filter content with a
 * height of wrappedHeight minus a fixed 106 dp search bar height.
 */
package com.norletix.go_app.features.shop_directory

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
internal fun ColumnScope.ShopDirectoryBottomSheetContent(
    uiState: ShopDirectoryViewState,
    defaultPeekHeight: MutableState<Dp>,
    wrappedHeight: Dp,
    filterBarScrollState: ScrollState,
    onEvent: (ShopDirectoryEvent) -> Unit,
) {
    // This value is subtracted from wrappedHeight, so a wrapped height of 600 dp leaves 494 dp for
    // the content.
    val searchBarHeight = 106.dp

    when (uiState.screenState) {
        is ShopDirectoryViewState.ScreenState.ShopSearch -> {
            // Only the search state sets the peek height to 135 dp; the filter state keeps
            // whatever value it last had.
            defaultPeekHeight.value = 135.dp
            ShopSearchContent(
                Modifier.height(wrappedHeight - searchBarHeight),
                uiState,
                filterBarScrollState,
                onEvent,
            )
        }

        is ShopDirectoryViewState.ScreenState.ShopFilter -> {
            ShopFilterContent(
                Modifier.height(wrappedHeight - searchBarHeight),
                uiState,
                filterBarScrollState,
                onEvent,
            )
        }
    }
}
