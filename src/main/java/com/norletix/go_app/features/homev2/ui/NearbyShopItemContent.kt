package com.norletix.go_app.features.homev2.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.norletix.go_app.features.homev2.ActivityEvents
import com.norletix.go_app.features.homev2.HomeEvent
import com.norletix.go_app.models.home.NearbyShopsState
import com.norletix.go_app.models.shop.Shop

/**
 * A composable that displays a nearby shop item.
 *
 * @param index the position of the shop in the list of nearby shops.
 * @param nearbyShops the state of the nearby shops.
 * @param onActivityEvent lambda to trigger the activity event.
 * @param onEvent lambda to trigger the event.
 * @param showSheetDelegate the delegate to show the bottom sheet.
 * @param selectedShopDelegate the delegate to select the shop.
 */
@Composable
internal fun NearbyShopItemContent(
    index: Int,
    nearbyShops: NearbyShopsState,
    onActivityEvent: (ActivityEvents) -> Unit,
    onEvent: (HomeEvent) -> Unit,
    showSheetDelegate: MutableState<Boolean>,
    selectedShopDelegate: MutableState<Shop?>
) {
    Box(Modifier) {
        // The cast throws unless nearbyShops is HasShops, and indexing throws when index is out of
        // range, so callers must pass a valid position of a HasShops state.
        val shop = (nearbyShops as NearbyShopsState.HasShops).shops[index]
        val showShopDetails = remember(onActivityEvent) {
            { clickedShop: Shop -> onActivityEvent(ActivityEvents.ViewShop(clickedShop)) }
        }
        // Keyed on all three captured values so the lambda is rebuilt when any of them changes;
        // the event is sent before the sheet is shown and the shop selected.
        val showBottomSheetAndLogAnalytics = remember(
            onEvent, showSheetDelegate, selectedShopDelegate
        ) {
            { clickedShop: Shop ->
                onEvent(HomeEvent.ShowShopBottomSheet(clickedShop))
                showSheetDelegate.value = true
                selectedShopDelegate.value = clickedShop
            }
        }
        NearbyShop(shop, showShopDetails, showBottomSheetAndLogAnalytics)
    }
}
