/*
 * Renders the shop directory's filter sheet: a search bar container whose slot body holds a drag
 * handle, the filter bar, and, when a filter type is active, a panel for that type followed by
 * Cancel and View buttons. The composable keeps no state of its own; it reads everything from
 * ShopDirectoryViewState and reports every interaction as a ShopDirectoryEvent through onEvent.
 * The active filter type comes from the current screen state or, failing that, from its lastState.
 * Back presses, search-bar focus and both buttons all move the screen back to ShopSearch. The
 * national shop and shop feature lists are requested through cursor events each time their panel
 * enters composition.
 */
package com.norletix.go_app.features.shop_directory

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.norletix.go_app.R
import com.norletix.go_app.features.shop_directory.ShopDirectoryViewState.ScreenState.ShopFilter
import com.norletix.go_app.features.shop_directory.ShopDirectoryViewState.ShopFilterType.AllShops
import com.norletix.go_app.features.shop_directory.ShopDirectoryViewState.ShopFilterType.NetworkStatus
import com.norletix.go_app.features.shop_directory.ShopDirectoryViewState.ShopFilterType.ShopFeatures
import com.norletix.go_app.features.shop_directory.ShopDirectoryViewState.ShopFilterType.VerifiedStatus
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.views.compose.FLButton
import com.norletix.go_app.views.compose.FLDivider
import com.norletix.go_app.views.compose.FLSearchBarPermContainer
import com.norletix.go_app.views.compose.ShopFilterBarFocusState
import com.norletix.go_app.views.compose.selection.SelectorItem
import app.theme.ThemeColorsProvider

/**
 * Stateless body of the filter sheet. modifier goes to the inner Column, not to the search bar
 * container, so the caller must give that Column a bounded height for the weighted panel below to
 * size properly. filterBarScrollState is passed through to ShopFilterBarWithState so the filter
 * bar keeps its scroll position across recompositions.
 */
@Composable
internal fun ShopFilterContent(
    modifier: Modifier = Modifier,
    state: ShopDirectoryViewState,
    filterBarScrollState: ScrollState,
    onEvent: (ShopDirectoryEvent) -> Unit
) {
    // Used only to drop focus from the search field right after a focus-driven jump back to
    // search.
    val focusManager = LocalFocusManager.current
    val isSystemInDarkMode = isSystemInDarkTheme()
    // Picks the dark or default palette from the system setting; only the View button's container
    // and content colors read from it.
    val colors = if (isSystemInDarkMode) ThemeColorsProvider.darkColors else ThemeColorsProvider.defaultColors

    // Active while this content is composed, so back never leaves the screen directly from the
    // filter sheet. The sheet is always collapsed first, then a target state is chosen.
    BackHandler {
        onEvent(ShopDirectoryEvent.CollapseBottomSheet)
        // On a phone with an empty query the screen goes to Empty. On a tablet, or whenever text
        // is present, it returns to ShopSearch and clears both the selected filter and the query.
        // Example: a phone with query "cafe" takes the else branch and ends with an empty query.
        if (!state.isTabletDevice && state.query.isEmpty()) {
            onEvent(ShopDirectoryEvent.ShowScreenState(ShopDirectoryViewState.ScreenState.Empty))
        } else {
            // The screen state is switched before the filter and query are reset, so those two
            // events are handled while already in ShopSearch.
            onEvent(ShopDirectoryEvent.ShowScreenState(ShopDirectoryViewState.ScreenState.ShopSearch))
            onEvent(ShopDirectoryEvent.UnselectFilter)
            onEvent(ShopDirectoryEvent.UpdateQuery(""))
        }
    }

    // The trailing lambda is this container's slot content. The composable the container hands it
    // as `it` is invoked further down, between the drag handle and the filter bar.
    FLSearchBarPermContainer(
        modifier = Modifier
            .padding(top = 8.dp, bottom = 8.dp, start = 16.dp, end = 16.dp)
            .height(40.dp),
        query = state.query,
        onQueryChange = {
            onEvent(ShopDirectoryEvent.UpdateQuery(it))
        },
        onFocusChange = {
            if (it.isFocused) {
                // Focusing the bar acts as a shortcut out of the filter panel. It switches to
                // ShopSearch, expands the sheet, clears the search and resets the cursor to null,
                // all in that order.
                onEvent(ShopDirectoryEvent.ShowScreenState(ShopDirectoryViewState.ScreenState.ShopSearch))
                onEvent(ShopDirectoryEvent.ExpandBottomSheet)
                onEvent(ShopDirectoryEvent.ClearSearch)
                onEvent(ShopDirectoryEvent.UpdateCursor(null))
                with (focusManager) {
                    // Focus is force-cleared at once, so the field does not stay focused. The
                    // resulting focus change reports isFocused false, which this handler ignores,
                    // so the events are not sent twice.
                    clearFocus(force = true)
                }
            }
        },
        shape = CircleShape,
        hintText = stringResource(R.string.search_text)
    ) {
        val screenState = state.screenState
        // Current filter type, or the one of the previous screen state
        val filterType = (screenState as? ShopFilter)?.filterType
            ?: (screenState.lastState as? ShopFilter)?.filterType

        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // A 20dp full-width strip holding a centered 36x4dp rounded pill used as the sheet's
            // drag handle. The inner align(Center) overrides the outer TopStart alignment.
            Box(
                modifier = Modifier
                    .height(20.dp)
                    .fillMaxWidth(),
                contentAlignment = Alignment.TopStart
            ) {
                Box(
                    modifier = Modifier
                        .align(Alignment.Center)
                        .height(4.dp)
                        .width(36.dp)
                        .clip(RoundedCornerShape(10.dp))
                        .background(NorletixTheme.color.gray.gray300)
                )
            }
            // Draws the slot content supplied by FLSearchBarPermContainer at this position in the
            // column.
            it()
            // Maps the filter type onto the bar's own focus enum; VerifiedStatus becomes
            // VerificationStatus. A null filterType yields null, which is what the else branch
            // catches.
            ShopFilterBarWithState(
                state = state,
                focusState = when (filterType) {
                    AllShops -> ShopFilterBarFocusState.AllShops
                    NetworkStatus -> ShopFilterBarFocusState.NetworkStatus
                    VerifiedStatus -> ShopFilterBarFocusState.VerificationStatus
                    ShopFeatures -> ShopFilterBarFocusState.ShopFeatures
                    else -> null
                },
                filterBarScrollState = filterBarScrollState,
                onEvent = onEvent
            )
            FLDivider()
            // The header text, panel, divider and buttons exist only while a filter type is known.
            // With none, the sheet shows just the handle, slot, filter bar and divider.
            filterType?.let {
                // Written without else; as an expression this when compiles only because these
                // four branches cover every ShopFilterType value.
                val actionText = when (it) {
                    AllShops -> stringResource(R.string.fragment_shop_directory_filter_by_shop)
                    NetworkStatus -> stringResource(R.string.fragment_shop_directory_filter_by_network_status)
                    VerifiedStatus -> stringResource(R.string.fragment_shop_directory_filter_by_verification_status)
                    ShopFeatures -> stringResource(R.string.fragment_shop_directory_filter_by_shop_features)
                }
                Text(
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
                    text = actionText,
                    style = NorletixTheme.typography.body2,
                    color = NorletixTheme.color.gray.gray900
                )
                // weight(1F) lets the panel take whatever column height remains, which keeps the
                // divider and buttons pinned below it.
                Box(
                    modifier = Modifier
                        .weight(1F)
                        .fillMaxWidth(),
                    contentAlignment = Alignment.TopStart
                ) {
                    when (it) {
                        AllShops -> {
                            // Keyed on Unit, so it runs once each time the AllShops branch enters
                            // composition, and again if the user switches away and back. The
                            // cursor is set to null first and then to the empty string, in that
                            // order.
                            LaunchedEffect(Unit) {
                                onEvent(ShopDirectoryEvent.UpdateNationalShopsCursor(cursor = null))
                                onEvent(ShopDirectoryEvent.UpdateNationalShopsCursor(cursor = ""))
                            }
                            when {
                                // The checks are ordered: loading wins over error, and error wins
                                // over data. With nationalShops null and both flags false, the
                                // panel stays empty.
                                state.nationalShopsIsLoading -> {
                                    CircularProgressIndicator(
                                        modifier = Modifier.align(Alignment.Center)
                                    )
                                }
                                // The inner Box has no size of its own, so it wraps the text and
                                // sits at the panel's top start.
                                state.nationalShopsHasError -> {
                                    Box(modifier = Modifier, contentAlignment = Alignment.TopStart) {
                                        Text(
                                            text = stringResource(R.string.fragment_shop_directory_failed_to_load_shops),
                                            modifier = Modifier.align(Alignment.Center),
                                            textAlign = TextAlign.Center,
                                            style = NorletixTheme.typography.body1,
                                            color = NorletixTheme.color.gray.gray900
                                        )
                                    }
                                }
                                state.nationalShops != null -> {
                                    LazyColumn {
                                        val nationalShops = state.nationalShops
                                        items(items = nationalShops) {
                                            // A tap opens the shop's detail, passing its id, its
                                            // vendorId and false. It then puts the shop name in
                                            // the query, clears the features and stores the shop
                                            // id in a copy of the current filter. state.shopFilter
                                            // is read from the state captured at composition time,
                                            // so the other filter fields are carried over
                                            // unchanged.
                                            ShopItem(
                                                shop = it,
                                                modifier = Modifier.clickable {
                                                    onEvent(ShopDirectoryEvent.NavigateTo(ShopDirectoryDestination.ShopDetail(it.id, it.vendorId, false)))
                                                    onEvent(ShopDirectoryEvent.UpdateQuery(it.name))
                                                    onEvent(ShopDirectoryEvent.UpdateShopFeatures(emptyList()))
                                                    onEvent(ShopDirectoryEvent.UpdateShopFilter(state.shopFilter.copy(nationalShopId = it.id)))
                                                }
                                            )
                                        }
                                    }
                                }
                            }
                        }
                        // Four rows for a single nullable value, where null means all statuses. A
                        // row is shown as selected by equality with the stored value, so picking
                        // one replaces the previous choice once the new state arrives.
                        NetworkStatus -> {
                            Column(
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.Start
                            ) {
                                SelectorItem(
                                    modifier = Modifier.padding(horizontal = 16.dp),
                                    selected = state.shopFilter.networkStatusFilter == null,
                                    onSelect = {
                                        onEvent(ShopDirectoryEvent.UpdateNetworkStateFilter(
                                            null
                                        ))
                                    },
                                    text = stringResource(R.string.fragment_shop_directory_all_network_statuses),
                                    isMultiSelectable = true
                                )
                                SelectorItem(
                                    modifier = Modifier.padding(horizontal = 16.dp),
                                    selected = state.shopFilter.networkStatusFilter == ShopDirectoryViewState.NetworkStatusFilter.Verified,
                                    onSelect = {
                                        onEvent(ShopDirectoryEvent.UpdateNetworkStateFilter(
                                            ShopDirectoryViewState.NetworkStatusFilter.Verified
                                        ))
                                    },
                                    text = stringResource(R.string.verified),
                                    isMultiSelectable = true
                                )
                                SelectorItem(
                                    modifier = Modifier.padding(horizontal = 16.dp),
                                    selected = state.shopFilter.networkStatusFilter == ShopDirectoryViewState.NetworkStatusFilter.Unverified,
                                    onSelect = {
                                        onEvent(ShopDirectoryEvent.UpdateNetworkStateFilter(
                                            ShopDirectoryViewState.NetworkStatusFilter.Unverified
                                        ))
                                    },
                                    text = stringResource(R.string.unverified),
                                    isMultiSelectable = true
                                )
                                SelectorItem(
                                    modifier = Modifier.padding(horizontal = 16.dp),
                                    selected = state.shopFilter.networkStatusFilter == ShopDirectoryViewState.NetworkStatusFilter.Unavailable,
                                    onSelect = {
                                        onEvent(ShopDirectoryEvent.UpdateNetworkStateFilter(
                                            ShopDirectoryViewState.NetworkStatusFilter.Unavailable
                                        ))
                                    },
                                    text = stringResource(R.string.unavailable),
                                    isMultiSelectable = true
                                )
                            }
                        }
                        // Same pattern as the network rows, but with three rows over
                        // verifiedShopFilter; null means all verification statuses.
                        VerifiedStatus -> {
                            Column(
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.Start
                            ) {
                                SelectorItem(
                                    modifier = Modifier.padding(horizontal = 16.dp),
                                    selected = state.shopFilter.verifiedShopFilter == null,
                                    onSelect = {
                                        onEvent(ShopDirectoryEvent.UpdateVerifiedStatusFilter(null))
                                    },
                                    text = stringResource(R.string.fragment_shop_directory_shop_all_verified_status),
                                    isMultiSelectable = true
                                )
                                SelectorItem(
                                    modifier = Modifier.padding(horizontal = 16.dp),
                                    selected = state.shopFilter.verifiedShopFilter == ShopDirectoryViewState.VerifiedStatusFilter.Verified,
                                    onSelect = {
                                        onEvent(ShopDirectoryEvent.UpdateVerifiedStatusFilter(
                                            ShopDirectoryViewState.VerifiedStatusFilter.Verified
                                        ))
                                    },
                                    text = stringResource(R.string.fragment_shop_directory_shop_verified_status),
                                    isMultiSelectable = true
                                )
                                SelectorItem(
                                    modifier = Modifier.padding(horizontal = 16.dp),
                                    selected = state.shopFilter.verifiedShopFilter == ShopDirectoryViewState.VerifiedStatusFilter.Unverified,
                                    onSelect = {
                                        onEvent(ShopDirectoryEvent.UpdateVerifiedStatusFilter(
                                            ShopDirectoryViewState.VerifiedStatusFilter.Unverified
                                        ))
                                    },
                                    text = stringResource(R.string.fragment_shop_directory_shop_unverified_status),
                                    isMultiSelectable = true
                                )
                            }
                        }
                        ShopFeatures -> {
                            // Same once-per-entry cursor pair as the AllShops panel, sent for shop
                            // features: null first, then the empty string.
                            LaunchedEffect(Unit) {
                                onEvent(ShopDirectoryEvent.UpdateShopFeaturesCursor(cursor = null))
                                onEvent(ShopDirectoryEvent.UpdateShopFeaturesCursor(cursor = ""))
                            }
                            when {
                                // Uses the same ordering as the shop list: loading, then error,
                                // then data. Nothing is shown when shopFeatures is null and
                                // neither flag is set.
                                state.shopFeaturesIsLoading -> {
                                    CircularProgressIndicator(
                                        modifier = Modifier.align(Alignment.Center)
                                    )
                                }
                                state.shopFeaturesHasError -> {
                                    Box(modifier = Modifier, contentAlignment = Alignment.TopStart) {
                                        Text(
                                            text = stringResource(R.string.fragment_shop_directory_failed_to_load_shop_features),
                                            modifier = Modifier.align(Alignment.Center),
                                            textAlign = TextAlign.Center,
                                            style = NorletixTheme.typography.body1,
                                            color = NorletixTheme.color.gray.gray900
                                        )
                                    }
                                }
                                state.shopFeatures != null -> {
                                    LazyColumn {
                                        val shopFeatures = state.shopFeatures
                                        items(items = shopFeatures) {
                                            // A tap first clears the national shop filter, so
                                            // choosing a feature replaces any shop picked in the
                                            // AllShops panel. It then toggles the slug through
                                            // withShopFeatures. isAdded is true only when the slug
                                            // is absent from shopFilter.shopFeatureSlugs. Example:
                                            // with ["wifi"] stored, tapping wifi passes false,
                                            // while tapping parking passes true.
                                            FeatureItem(
                                                shopFeature = it,
                                                modifier = Modifier.clickable {
                                                    onEvent(ShopDirectoryEvent.UpdateNationalShopFilter(null))
                                                    withShopFeatures(
                                                        state = state,
                                                        shopFeatureSlug = it.slug,
                                                        isAdded = !state.shopFilter.shopFeatureSlugs.contains(it.slug),
                                                        onEvent = onEvent
                                                    )
                                                }
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // This divider and the button row are inside the filterType block, so they never
                // render without an active filter type.
                FLDivider()
                Row(
                    modifier = Modifier.padding(16.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // Cancel only returns to ShopSearch and collapses the sheet; it sends no event
                    // that resets filter values. Choices already dispatched from the panel
                    // therefore stay in place.
                    FLButton(
                        modifier = Modifier.weight(1F),
                        text = stringResource(R.string.cancel_plain_text).uppercase(),
                        containerColor = NorletixTheme.color.gray.gray50,
                        contentColor = NorletixTheme.color.gray.gray900,
                        textStyle = NorletixTheme.typography.callout2,
                        onClick = {
                            onEvent(ShopDirectoryEvent.ShowScreenState(ShopDirectoryViewState.ScreenState.ShopSearch))
                            onEvent(ShopDirectoryEvent.CollapseBottomSheet)
                        }
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                    // Sends exactly the same two events as Cancel. It differs only in its label,
                    // taken from state.viewFilteredButtonText, and in its theme-dependent colors.
                    // Filter choices are already applied as they are picked, so this button just
                    // closes the panel.
                    FLButton(
                        modifier = Modifier.weight(1F),
                        text = state.viewFilteredButtonText.asString().uppercase(),
                        containerColor = colors.fills.roles.fills.roles,
                        contentColor = colors.text.fills.fills.icon,
                        textStyle = NorletixTheme.typography.callout2,
                        onClick = {
                            onEvent(ShopDirectoryEvent.ShowScreenState(ShopDirectoryViewState.ScreenState.ShopSearch))
                            onEvent(ShopDirectoryEvent.CollapseBottomSheet)
                        }
                    )
                }
            }
        }
    }
}
