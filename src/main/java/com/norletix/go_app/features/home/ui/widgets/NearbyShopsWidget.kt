package com.norletix.go_app.features.home.ui.widgets

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.theme.Spacing2
import com.norletix.go_app.R
import com.norletix.go_app.features.home.HomeScreenContract
import com.norletix.go_app.features.home.ui.composables.NearbyShop
import com.norletix.go_app.features.homev2.ui.NearbyShopLocationPermission
import com.norletix.go_app.models.home.NearbyShopsState
import com.norletix.go_app.models.shop.Shop
import com.norletix.go_app.views.compose.form.FormSectionHeader
import com.fullstory.compose.fsUnmask

class NearbyShopsWidget(
    override val state: NearbyShopsWidgetState,
    val showSheet: () -> Unit,
    val onEvent: (HomeScreenContract.Event) -> Unit,
) : Widget {
    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    override fun Composable() {
        // Binding the state to a local val lets each branch read its subtype's properties, and any
        // other state draws nothing.
        when (val nearbyState = state.state) {
            is NearbyShopsState.HasShops -> {
                // An empty HasShops list renders nothing, not even the header, so the pager is
                // never built with zero pages.
                if (nearbyState.shops.isNotEmpty()) {
                    FormSectionHeader(
                        titleResourceId = R.string.fragment_home_nearby_shops,
                        subtitleResourceId = R.string.fragment_home_view_all,
                        onClick = { onEvent(HomeScreenContract.Event.ViewAllShops) }
                    )

                    // The page count is a lambda, so the pager reads the list size whenever it
                    // needs it, and the same pagerState drives the dots below.
                    val pagerState = rememberPagerState(pageCount = { nearbyState.shops.size })

                    HorizontalPager(state = pagerState) { page ->
                        Box(
                            modifier = Modifier
                                .padding(horizontal = Spacing2.sixteen)
                                .clip(RoundedCornerShape(8.dp))
                                .fsUnmask(),
                        ) {
                            NearbyShop(
                                shop = nearbyState.shops[page],
                                onViewClicked = { shop: Shop -> onEvent(HomeScreenContract.Event.ViewShop(shop)) },
                                onImHereClicked = { shop: Shop ->
                                    onEvent(HomeScreenContract.Event.UpdateSelectedShop(shop))
                                    onEvent(HomeScreenContract.Event.ShowShopBottomSheet(shop))
                                    showSheet()
                                }
                            )
                        }

                    }

                    // Add indicator dots below the pager
                    if (nearbyState.shops.size > 1) {
                        androidx.compose.foundation.layout.Row(
                            modifier = Modifier
                                .height(16.dp)
                                .fillMaxWidth(),
                            horizontalArrangement = Arrangement.Center,
                            verticalAlignment = Alignment.Top
                        ) {
                            // There is one dot per shop, and the dot whose index equals
                            // currentPage is dark. For example, with 3 shops on page 1, the middle
                            // dot is dark.
                            for (i in 0 until nearbyState.shops.size) {
                                val isSelected = pagerState.currentPage == i
                                androidx.compose.foundation.layout.Box(
                                    modifier = Modifier
                                        .padding(2.dp)
                                        .clip(CircleShape)
                                        .background(if (isSelected) Color.DarkGray else Color.LightGray)
                                        .size(10.dp)
                                )
                            }
                        }
                    }
                }
            }

            is NearbyShopsState.NoLocation -> {
                // The header and prompt show only while this flag is set, so a NoLocation state
                // with the flag cleared renders nothing.
                if (nearbyState.showNearbyShopsLocationRequestMsg) {
                    FormSectionHeader(
                        titleResourceId = R.string.fragment_home_nearby_shops,
                        subtitleResourceId = R.string.fragment_home_view_all,
                        onClick = { onEvent(HomeScreenContract.Event.ViewAllShops) }
                    )
                    NearbyShopLocationPermission(
                        onEnableLocationServicesClicked = { onEvent(HomeScreenContract.Event.EnableLocationServices) },
                        onHideClicked = { onEvent(HomeScreenContract.Event.DismissLocationServicesPrompt) }
                    )
                }
            }
        }
    }
}
