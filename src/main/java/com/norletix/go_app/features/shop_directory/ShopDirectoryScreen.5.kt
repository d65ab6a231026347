package com.norletix.go_app.features.shop_directory

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.norletix.go_app.R
import com.norletix.go_app.theme.GoTheme
import com.norletix.go_app.views.compose.ShopFilterBar
import com.norletix.go_app.views.compose.ShopFilterBarFocusState

@Composable
@Preview(showBackground = true)
fun ShopDirectoryScreenPreview() {
    GoTheme {
        ShopDirectoryScreen(
            viewState = ShopDirectoryViewState(
                isLoading = false,
                numMyShops = 5,
                numNearbyShops = 30,
            ),
            onEvent = {},
        )
    }
}

/**
 * Turns the current filter state into chip selection flags and labels for ShopFilterBar; a chip
 * counts as selected whenever its filter holds a value.
 */
@Composable
private fun ShopFilterBarWithState(
    state: ShopDirectoryViewState,
    focusState: ShopFilterBarFocusState,
    scrollState: ScrollState,
    onEvent: (ShopDirectoryEvent) -> Unit
) {
    val isOpenNowFilterChecked = state.shopFilter.openNow
    // One selected shop shows its name, several show a count plus the shared label (3 selected
    // gives "3 " followed by the shops string), and none gives null.
    val nationalShopLabel = when {
        state.shopFilter.nationalShopsFilters.size == 1 -> state.shopFilter.nationalShopsFilters.first().name
        state.shopFilter.nationalShopsFilters.size > 1 -> "${state.shopFilter.nationalShopsFilters.size} ${stringResource(R.string.fragment_shop_directory_shops)}"
        else -> null
    }
    val nationalShopLabelChipSelected = state.shopFilter.nationalShopsFilters.isNotEmpty()
    val networkStatusSelected = state.shopFilter.networkStatusFilter != null
    // Null when no verified filter is set; otherwise the label follows the chosen status.
    val verifiedShopLabel = state.shopFilter.verifiedShopFilter?.let {
        when (it) {
            ShopDirectoryViewState.VerifiedStatusFilter.Verified -> stringResource(R.string.fragment_shop_directory_shop_verified_status)
            ShopDirectoryViewState.VerifiedStatusFilter.Unverified -> stringResource(R.string.fragment_shop_directory_shop_unverified_status)
        }
    }
    val verifiedShopLabelChipSelected = state.shopFilter.verifiedShopFilter != null
    // Same rule as the shop label: one feature shows its own text, several show a count with the
    // features string, and none gives null.
    val shopFeaturesLabel = when {
        state.shopFilter.shopFeaturesFilters.size == 1 -> state.shopFilter.shopFeaturesFilters.first().feature
        state.shopFilter.shopFeaturesFilters.size > 1 -> "${state.shopFilter.shopFeaturesFilters.size} ${stringResource(R.string.fragment_shop_directory_shop_features)}"
        else -> null
    }
    val shopFeatureLabelChipSelected = state.shopFilter.shopFeaturesFilters.isNotEmpty()
    val topRatedSelected = state.shopFilter.rating != null
    // The clear chip is also selected when only a search query is entered, so clearing stays
    // available with no filters applied.
    val clearFiltersChipSelected = state.shopFilter.isFilterApplied() || state.query.isNotEmpty()

    ShopFilterBar(
        modifier = Modifier.padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 8.dp),
        isOpenNowFilterChecked = isOpenNowFilterChecked,
        onOpenNowClick = { onEvent(ShopDirectoryEvent.ToggleOpenNowFilter) },
        nationalShopLabelChipSelected = nationalShopLabelChipSelected,
        onNationalShopFilterClick = {
            onEvent(ShopDirectoryEvent.ShowScreenState(ShopDirectoryViewState.ScreenState.ShopFilter(
                shopFilterType = ShopDirectoryViewState.ShopFilterType.AllShops
            )))
            onEvent(ShopDirectoryEvent.ExpandBottomSheet)
        },
        networkStatusSelected = networkStatusSelected,
        onNetworkStatusFilterClick = {
            onEvent(ShopDirectoryEvent.ShowScreenState(ShopDirectoryViewState.ScreenState.ShopFilter(
                shopFilterType = ShopDirectoryViewState.ShopFilterType.NetworkStatus
            )))
            onEvent(ShopDirectoryEvent.ExpandBottomSheet)
        },
        verifiedShopLabelChipSelected = verifiedShopLabelChipSelected,
        onVerifiedShopFilterClick = {
            onEvent(ShopDirectoryEvent.ShowScreenState(ShopDirectoryViewState.ScreenState.ShopFilter(
                shopFilterType = ShopDirectoryViewState.ShopFilterType.VerifiedStatus
            )))
            onEvent(ShopDirectoryEvent.ExpandBottomSheet)
        },
        shopFeatureLabelChipSelected = shopFeatureLabelChipSelected,
        onShopFeaturesFilterClick = {
            onEvent(ShopDirectoryEvent.ShowScreenState(ShopDirectoryViewState.ScreenState.ShopFilter(
                shopFilterType = ShopDirectoryViewState.ShopFilterType.ShopFeatures
            )))
            onEvent(ShopDirectoryEvent.ExpandBottomSheet)
        },
        topRatedSelected = topRatedSelected,
        onTopRatedFilterClick = { onEvent(ShopDirectoryEvent.ToggleTopRatingFilter) },
        clearFiltersChipSelected = clearFiltersChipSelected,
        onClearFiltersClick = { onEvent(ShopDirectoryEvent.ClearFilters) },
        nationalShopLabel = nationalShopLabel,
        networkStatusLabel = null,
        verifiedShopLabel = verifiedShopLabel,
        shopFeaturesLabel = shopFeaturesLabel,
        focusState = focusState,
        scrollState = scrollState,
    )
}
