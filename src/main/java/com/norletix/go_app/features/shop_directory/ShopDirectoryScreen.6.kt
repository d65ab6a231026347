package com.norletix.go_app.features.shop_directory

import android.widget.Toast
import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.norletix.go_app.R
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

@Composable
fun ShopFilterContent(
    modifier: Modifier = Modifier,
    state: ShopDirectoryViewState,
    scrollState: ScrollState,
    onEvent: (event: ShopDirectoryEvent) -> Unit,
) {
    // The scroll state comes from the caller so ShopFilter can reset it when the sheet appears.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .verticalScroll(scrollState)
            .padding(16.dp),
    ) {
        Text(
            text = stringResourceSafe(id = R.string.shop_directory_sort_filter_by),
            style = Theme.typography.h5.medium,
        )

        Spacer(modifier = Modifier.height(8.dp))

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = stringResourceSafe(id = R.string.shop_directory_preferred_shops_only),
                    style = Theme.typography.h5.medium,
                )
                Text(
                    text = stringResourceSafe(id = R.string.shop_directory_preferred_shops_only_description),
                    style = Theme.typography.description,
                )
            }
            // The event carries no new value. The toggled result comes back through
            // state.loadPreferredVendors.
            Switch(
                checked = state.loadPreferredVendors,
                onCheckedChange = {
                    onEvent(ShopDirectoryEvent.LoadPreferredVendorsSwitchChanged)
                },
            )
        }

        Spacer(modifier = Modifier.height(8.dp))

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = stringResourceSafe(id = R.string.shop_directory_mobile_availability),
                    style = Theme.typography.h5.medium,
                )
                Text(
                    text = stringResourceSafe(id = R.string.shop_directory_mobile_availability_description),
                    style = Theme.typography.description,
                )
            }

            // The event carries no new value. The toggled result comes back through
            // state.mobileServicesOnly.
            Switch(
                checked = state.mobileServicesOnly,
                onCheckedChange = {
                    onEvent(ShopDirectoryEvent.MobileServicesOnlySwitchChanged)
                },
            )
        }

        Spacer(modifier = Modifier.height(16.dp))
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ShopFilter(
    modifier: Modifier = Modifier,
    state: ShopDirectoryViewState,
    onEvent: (ShopDirectoryEvent) -> Unit,
    showFilterBottomSheet: Boolean,
    onCloseSheet: (filterShops: Boolean) -> Unit,
) {
    val scrollState = rememberScrollState()
    if (showFilterBottomSheet) {
        // Starting as Expanded makes isVisible true on the first composition. Starting as Hidden
        // would take the else branch and call onCloseSheet(true) at once. Because this state is
        // remembered inside the if, each reopening gets a fresh state.
        val sheetState =
            rememberModalBottomSheetState(initialValue = ModalBottomSheetValue.Expanded)

        // Keyed on sheetState, so it runs once for each sheet state rather than on every
        // recomposition.
        LaunchedEffect(key1 = sheetState) {
            try {
                launch { sheetState.show() }
            } catch (ignored: CancellationException) {
                Timber.w("LaunchedEffect cancellation exception: ${ignored.message}")
            }
        }

        if (sheetState.isVisible) {
            ModalBottomSheet(
                modifier =
                    modifier
                        .pointerInput(Unit) {
                            // The Unit key means this block starts once, when the sheet's modifier
                            // attaches. scrollState is created outside the if and keeps its offset
                            // between openings, so this puts the content back at the top each time
                            // the sheet appears.
                            scrollState.scrollTo(0)
                        }
                        .testTag(tag = "filterShopsBottomSheet"),
                sheetState = sheetState,
                windowInsets = WindowInsets(left = 16.dp, top = 16.dp, bottom = 16.dp),
                onDismissRequest = {
                    if (sheetState.targetValue == ModalBottomSheetValue.Hidden) {
                        onCloseSheet(false)
                    }
                },
                content = {
                    ShopFilterContent(
                        state = state,
                        scrollState = scrollState,
                        onEvent = onEvent,
                    )
                },
            )
        } else {
            // Reached during composition when the sheet is no longer visible but
            // showFilterBottomSheet is still true. This reports filterShops = true, while a
            // dismiss request reports false.
            onCloseSheet(true)
        }
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun LazyItemScope.HistoricalShops(
    modifier: Modifier = Modifier,
    state: ShopDirectoryViewState,
    onEvent: (ShopDirectoryEvent) -> Unit,
) {
    // A null recentSearches renders nothing for this item.
    state.recentSearches?.let { historicalSearches ->
        RecentShopSearchContent(
            modifier = modifier.animateItemPlacement(),
            historicalShops = historicalSearches,
            onClearHistoricalResults = { onEvent(ShopDirectoryEvent.ClearHistoricalShopsSearch) },
            onHistoricalShopClick = { clickedShop ->
                onEvent(ShopDirectoryEvent.ShowShopProfile(clickedShop))
            },
        )
    }
}

private fun showLastScreenState(
    onEvent: (ShopDirectoryEvent) -> Unit,
    state: ShopDirectoryViewState,
) {
    onEvent(
        ShopDirectoryEvent.ShowScreenState(
            state.screenState.lastState ?: ShopDirectoryViewState.ScreenState.ShopSearch,
        ),
    )
}

private fun onQueryChanged(
    onEvent: (ShopDirectoryEvent) -> Unit,
    it: String,
) {
    onEvent(ShopDirectoryEvent.QueryChanged(query = it))
}

@OptIn(ExperimentalComposeUiApi::class)
private fun onSearchFocusChanged(
    focusManager: FocusManager,
    onEvent: (ShopDirectoryEvent) -> Unit,
    it: FocusState,
) {
    if (it.hasFocus) {
        // Focus is dropped as soon as it arrives, so the field never keeps it. Only the
        // SearchFieldFocused event goes on to the caller.
        focusManager.clearFocus()
        onEvent(ShopDirectoryEvent.SearchFieldFocused)
    }
}

@Composable
private fun ShopList(
    modifier: Modifier = Modifier,
    state: ShopDirectoryViewState,
    onEvent: (ShopDirectoryEvent) -> Unit,
) {
    val context = LocalContext.current

    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart,
    ) {
        LazyColumn {
            // Sections appear in a fixed order: mobile, preferred, other. A null list skips its
            // header too. An empty list still shows its header.
            state.mobileShops?.let { localMobileShops ->
                item { ShopSectionHeader(titleId = R.string.shop_directory_mobile_shops_near_you, isOptIn = true) }
                // The item argument is unused. The shop is read back from the captured list by
                // index, both for display and for the click event.
                itemsIndexed(localMobileShops) { index, _ ->
                    ShopListItem(
                        modifier = Modifier.animateItemPlacement(),
                        shop = localMobileShops[index],
                        showShopDetails = {
                            onEvent(
                                ShopDirectoryEvent.ShowShopProfile(
                                    localMobileShops[index],
                                ),
                            )
                        },
                    )
                }
            }
            state.preferredShops?.let { localPreferredShops ->
                item { ShopSectionHeader(titleId = R.string.shop_directory_preferred_shops) }
                itemsIndexed(localPreferredShops) { index, _ ->
                    ShopListItem(
                        modifier = Modifier.animateItemPlacement(),
                        shop = localPreferredShops[index],
                        showShopDetails = {
                            onEvent(
                                ShopDirectoryEvent.ShowShopProfile(
                                    localPreferredShops[index],
                                ),
                            )
                        },
                    )
                }
            }

            state.otherShops?.let { localOtherShops ->
                item {
                    ShopSectionHeader(
                        titleId = R.string.shop_directory_other_shops,
                    )
                }
                itemsIndexed(localOtherShops) { index, _ ->
                    ShopListItem(
                        modifier = Modifier.animateItemPlacement(),
                        shop = localOtherShops[index],
                        showShopDetails = {
                            onEvent(
                                ShopDirectoryEvent.ShowShopProfile(
                                    localOtherShops[index],
                                ),
                            )
                        },
                    )
                }
            }
        }

        // Kept across recompositions. It is written only here and by the delayed effect below.
        var showEmptyMessage by remember { mutableStateOf(false) }

        if (state.shopsIsLoading) {
            // Clears the flag at the start of every load so an empty message from the last result
            // is not shown over the spinner.
            showEmptyMessage = false
            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.TopStart,
            ) {
                CircularProgressIndicator(
                    modifier =
                        Modifier
                            .align(Alignment.Center)
                            .padding(top = 16.dp),
                )
            }
        } else if (state.shopsHasError) {
            // This runs during composition, so the toast is shown again on each recomposition
            // while shopsHasError stays true.
            Toast.makeText(
                context,
                context.getString(R.string.fragment_shop_directory_failed_to_load_shops),
                Toast.LENGTH_SHORT,
            ).show()
        } else if (state.shops != null) {
            // Waits briefly before showing the empty message so it does not flash between loads
            LaunchedEffect(key1 = state.shops.size) {
                // The wait is 500 ms. The effect restarts only when the list size changes, which
                // cancels any pending wait. A new list with the same count keeps the flag's
                // previous value.
                delay(500)
                showEmptyMessage = state.shops.isEmpty()
            }

            if (showEmptyMessage) {
                Box(
                    modifier = Modifier.fillMaxWidth(),
                    contentAlignment = Alignment.TopStart,
                ) {
                    EmptyShopsResult(Modifier.align(Alignment.TopCenter))
                }
            }
        }
    }
}

@OptIn(ExperimentalComposeUiApi::class)
@Composable
private fun EmptyShopsResult(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier.padding(top = 16.dp),
    ) {
        Image(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .size(128.dp, 128.dp),
            alignment = Alignment.Center,
            painter = painterResource(id = R.drawable.ic_sad_emoji),
            contentDescription = null,
        )
        // The fixed content description is a stable handle for finding this message. It does not
        // depend on the localized text.
        EmptyMessage(
            title = stringResource(id = R.string.shop_directory_no_shops_found_title),
            description = stringResource(id = R.string.shop_directory_no_shops_found_description),
            modifier =
                Modifier
                    .fillMaxWidth()
                    .semantics { contentDescription = "EmptyShopsResultMessage" },
        )
    }
}
