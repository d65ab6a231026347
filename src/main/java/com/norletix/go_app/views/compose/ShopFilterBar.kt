/*
 * Draws a horizontally scrolling row of filter chips for a shop list: an optional "clear all"
 * chip, then rating, all-shops, network-status and shop-features chips, each separated by 8 dp.
 * Selection flags and click callbacks come from the caller, so the bar holds no filter state of
 * its own. The only internal state is a scroll target. When `focusState` names a chip, that chip
 * draws an up chevron and a thick dark border, records its x offset after layout, and a launched
 * effect then scrolls the row to that offset.
 */
package com.norletix.go_app.views.compose

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.ScrollState
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.norletix.go_app.R
import com.norletix.go_app.extensions.truncate
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.theme.GoTheme

/**
 * The caller owns every selected flag and reacts to clicks by changing them. Pass `scrollState` to
 * keep or control the scroll position from outside. Otherwise a remembered state is created here.
 * The given `modifier` styles the inner Row, not the scrolling Box.
 */
@Composable
fun ShopFilterBar(
    modifier: Modifier = Modifier,
    openNowSelected: Boolean,
    onOpenNowClicked: () -> Unit,
    allShopsSelected: Boolean,
    onAllShopsClicked: () -> Unit,
    networkStatusSelected: Boolean,
    onNetworkStatusClicked: () -> Unit,
    verificationStatusSelected: Boolean,
    onVerificationStatusClicked: () -> Unit,
    shopFeaturesSelected: Boolean,
    onShopFeaturesClicked: () -> Unit,
    ratingSelected: Boolean,
    onRatingClicked: () -> Unit,
    showClearAll: Boolean,
    onClearClicked: () -> Unit,
    allShopsSummary: String? = null,
    networkStatusSummary: String? = null,
    verificationStatusSummary: String? = null,
    shopFeaturesSummary: String? = null,
    focusState: ShopFilterBarFocusState? = null,
    scrollState: ScrollState = rememberScrollState(),
) {
    // Stays null until a focused chip reports its position, so nothing scrolls when `focusState`
    // is null. Assigning the same x again leaves the value unchanged, so re-layouts don't restart
    // the effect.
    val initialScrollPosition = remember { mutableStateOf<Int?>(null) }
    // Scroll the row so the focused chip is in view once its position is known.
    LaunchedEffect(key1 = initialScrollPosition.value) {
        // The effect restarts each time the key changes. Moving focus to a chip at a different x
        // therefore scrolls again, while clearing focus keeps the last offset and doesn't scroll
        // back.
        initialScrollPosition.value?.let {
            // The offset is in pixels relative to the Row. A chip at x = 420 is scrolled so its
            // left edge sits at the start of the visible area, as far as the row's width allows.
            scrollState.scrollTo(it)
        }
    }
    // The Box is the scroll viewport and takes a fresh Modifier. The Row inside lays out at full
    // width, which is what makes the chip offsets usable as scroll values.
    Box(
        modifier = Modifier
            .horizontalScroll(state = scrollState)
            .testTag("ShopFilterBarScrollableRowTestTag")
    ) {
        Row(
            modifier = modifier,
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start
        ) {

            // When shown, "clear all" comes first and shifts every later chip's x offset by its
            // width plus 8 dp.
            if (showClearAll) {
                FLChip(
                    text = stringResource(id = R.string.clear_all_plain_text),
                    onClick = onClearClicked,
                    leadingIcon = painterResource(id = R.drawable.ic_close_circle),
                    iconSize = 20.dp,
                    iconSpacing = 8.dp,
                    modifier = Modifier.testTag("ShopFilterBarClearAllChipTestTag").height(32.dp),
                )
                Spacer(modifier = Modifier.width(8.dp))
            }

            // The rating chip never takes focus, has no summary and no chevron, and never sets the
            // scroll target.
            FLChip(
                text = stringResource(id = R.string.fragment_shop_directory_top_rated),
                onClick = onRatingClicked,
                selected = ratingSelected,
                modifier = Modifier.testTag("ShopFilterBarRatingChipTestTag").height(32.dp),
            )
            Spacer(modifier = Modifier.width(8.dp))
            // Summaries go through `truncate(15)` before display, and a null summary shows no sub
            // text. The chevron, border width and border colour all follow the same `focusState ==
            // AllShops` test.
            FLChip(
                text = stringResource(id = R.string.fragment_shop_directory_all_shops),
                subText = allShopsSummary?.truncate(15),
                onClick = onAllShopsClicked,
                selected = allShopsSelected,
                trailingIcon = if (focusState == ShopFilterBarFocusState.AllShops) painterResource(
                    id = R.drawable.ic_chevron_up
                )
                else painterResource(
                    id = R.drawable.ic_chevron_down
                ),
                borderWidth = if (focusState == ShopFilterBarFocusState.AllShops) 2.dp else ButtonDefaults.outlinedBorder.width,
                borderColor = if (focusState == ShopFilterBarFocusState.AllShops) NorletixTheme.color.gray.gray900
                else NorletixTheme.color.gray.gray100,
                modifier = Modifier
                    .onGloballyPositioned {
                        // `onGloballyPositioned` runs after layout and again whenever the chip's
                        // position changes. Only the focused chip writes, so at most one chip sets
                        // the target per pass.
                        if (focusState == ShopFilterBarFocusState.AllShops) {
                            // `positionInParent` is measured against the Row, so it includes any
                            // "clear all" chip and spacers placed before this one.
                            initialScrollPosition.value = it.positionInParent().x.toInt()
                        }
                    }.testTag("ShopFilterBarAllShopsChipTestTag").height(32.dp),
            )
            Spacer(modifier = Modifier.width(8.dp))
            // Same focus styling and position capture as the all-shops chip, keyed to
            // `NetworkStatus`.
            FLChip(
                text = stringResource(id = R.string.fragment_shop_directory_network_status),
                subText = networkStatusSummary?.truncate(15),
                onClick = onNetworkStatusClicked,
                selected = networkStatusSelected,
                trailingIcon = if (focusState == ShopFilterBarFocusState.NetworkStatus) painterResource(
                    id = R.drawable.ic_chevron_up
                )
                else painterResource(
                    id = R.drawable.ic_chevron_down
                ),
                borderWidth = if (focusState == ShopFilterBarFocusState.NetworkStatus) 2.dp else ButtonDefaults.outlinedBorder.width,
                borderColor = if (focusState == ShopFilterBarFocusState.NetworkStatus) NorletixTheme.color.gray.gray900
                else NorletixTheme.color.gray.gray100,
                modifier = Modifier
                    .onGloballyPositioned {
                        // Focus on network status makes this chip the scroll target instead of all
                        // shops, because `focusState` holds only one value.
                        if (focusState == ShopFilterBarFocusState.NetworkStatus) {
                            initialScrollPosition.value = it.positionInParent().x.toInt()
                        }
                    }
                    .testTag("ShopFilterBarNetworkStatusChipTestTag").height(32.dp),
            )
            Spacer(modifier = Modifier.width(8.dp))
            // Last chip in the row. Its focused offset is the largest, so scrolling to it shows
            // the end of the row.
            FLChip(
                text = stringResource(id = R.string.fragment_shop_directory_shop_features),
                subText = shopFeaturesSummary?.truncate(15),
                onClick = onShopFeaturesClicked,
                selected = shopFeaturesSelected,
                trailingIcon = if (focusState == ShopFilterBarFocusState.ShopFeatures) painterResource(
                    id = R.drawable.ic_chevron_up
                )
                else painterResource(
                    id = R.drawable.ic_chevron_down
                ),
                borderWidth = if (focusState == ShopFilterBarFocusState.ShopFeatures) 2.dp else ButtonDefaults.outlinedBorder.width,
                borderColor = if (focusState == ShopFilterBarFocusState.ShopFeatures) NorletixTheme.color.gray.gray900
                else NorletixTheme.color.gray.gray100,
                modifier = Modifier.onGloballyPositioned {
                    // Same rule as the other focusable chips: only a chip whose focus value
                    // matches writes its x.
                    if (focusState == ShopFilterBarFocusState.ShopFeatures) {
                        initialScrollPosition.value = it.positionInParent().x.toInt()
                    }
                }
                    .testTag("ShopFilterBarShopFeaturesChipTestTag")
                    .height(32.dp),
            )
        }
    }

}

/**
 * Preview with `focusState` null and no summaries. Every chip shows a down chevron and a thin
 * light border, and no scroll happens.
 */
@Preview(showBackground = true)
@Composable
private fun ShopFilterBarPreview() {
    GoTheme {
        Column {
            // With `showClearAll` false, the rating chip comes first at offset 0.
            ShopFilterBar(
                openNowSelected = false,
                onOpenNowClicked = {},
                allShopsSelected = true,
                onAllShopsClicked = {},
                networkStatusSelected = false,
                onNetworkStatusClicked = {},
                onVerificationStatusClicked = {},
                verificationStatusSelected = true,
                shopFeaturesSelected = false,
                onShopFeaturesClicked = {},
                ratingSelected = true,
                onRatingClicked = {},
                showClearAll = false,
                onClearClicked = {}
            )
        }
    }
}
