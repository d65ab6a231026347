/*
 * Builds the padded body of the shop directory screen: a map fills the box, and a sliding pager of
 * shop detail cards appears at the bottom while a shop is selected. The transition decides when
 * the cards are visible, while shopForDetail supplies the shop and list they show. Page changes
 * restart pagerEffect with the same callback the map and cards use. A centred spinner covers
 * everything while shops load.
 */
package com.norletix.go_app.features.shop_directory

import com.google.accompanist.permissions.MultiplePermissionsState
import kotlinx.coroutines.flow.Flow
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.Transition
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.norletix.go_app.models.shop.Shop
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.PagerState

/**
 * Returns a composable lambda rather than drawing directly, so the caller supplies the
 * PaddingValues that inset the whole Box.
 */
internal fun ShopDirectoryScreenContentPadding(
    uiState: ShopDirectoryViewState,
    locationPermissionState: MultiplePermissionsState?,
    onEvent: (ShopDirectoryEvent) -> Unit,
    uiEvents: Flow<ShopDirectoryViewEvent>,
    transition: Transition<Pair<Shop, List<Shop>>?>,
    shopForDetail: MutableState<Pair<Shop, List<Shop>>?>,
): @Composable (PaddingValues) -> Unit = { padding: PaddingValues ->
    Box(modifier = Modifier.padding(padding)) {
        // Drawn first, so the detail cards and the spinner declared later sit on top of it inside
        // the Box.
        Map(
            viewState = uiState,
            locationPermissionState = locationPermissionState,
            onEvent = onEvent,
            uiEvents = uiEvents,
        )

        // Visibility follows the transition's state, shown when it is non-null. Entry starts one
        // full card height below its resting place.
        transition.AnimatedVisibility(
            visible = { it != null },
            modifier = Modifier.align(Alignment.BottomCenter),
            enter = slideInVertically(initialOffsetY = { it }),
            exit = slideOutVertically(),
        ) {
            // Nothing is drawn inside the animated area while shopForDetail holds null.
            shopForDetail.value?.let { (shop, shops) ->
                val pagerState = remember(shop) {
                    // Keyed only on the selected shop: choosing another shop builds a fresh pager
                    // opened at that shop's index, for example index 2 for the third shop, while
                    // other recompositions keep the current page.
                    PagerState(shops.indexOf(shop))
                }

                // Restarts whenever pagerState.currentPage changes, cancelling the running pagerEffect.
                LaunchedEffect(pagerState.currentPage) {
                    pagerEffect(
                        shops = shops,
                        pagerState = pagerState,
                        onEvent = onEvent,
                    )
                }

                // Horizontal pager of shop detail cards
                HorizontalPager(
                    count = shops.size,
                    state = pagerState,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 0.dp),
                    itemSpacing = 8.dp,
                    contentPadding = PaddingValues(horizontal = 16.dp),
                ) { page ->
                    ShopDetailCard(
                        shop = shops[page],
                        onEvent = onEvent,
                    )
                }
            }
        }

        // Declared last in the Box, so it draws over both the map and the cards.
        if (uiState.shopsIsLoading) {
            CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
        }
    }
}
