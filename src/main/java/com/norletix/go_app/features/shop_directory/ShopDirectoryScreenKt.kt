/*
 * Draws the shop directory screen: a tappable summary row for each shop, the search content of the
 * bottom sheet, a star-rating filter item, and the layout that puts a bottom sheet scaffold under
 * a back button and a location button. Each composable reads the view state it is given and
 * reports user actions only through the onEvent callback as ShopDirectoryEvent values.
 * ShopDirectoryScreenContent keeps a local showDetail state that is filled from the uiEvents flow
 * and drives a transition that hides the sheet while a shop detail is shown. The location
 * permission helpers share a caller-owned locationPromptShown flag and the request history stored
 * by PermissionRequestTrackingUtil. The first request is launched and recorded on resume, and only
 * after that record exists can shouldRequestLocationPermission return true.
 */
package com.norletix.go_app.features.shop_directory

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.norletix.go.common.extensions.formatNumber
import com.norletix.go.common.extensions.round
import com.norletix.go_app.R
import com.norletix.go_app.models.shop.Shop
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.theme.GoTheme
import com.norletix.go_app.views.compose.FLBorderImage
import com.norletix.go_app.views.compose.PreferredLabel
import com.norletix.go_app.views.compose.RatingSummary
import com.norletix.go_app.views.compose.ShopNetworkStatus
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.animation.core.animateDp
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.BottomSheetScaffold
import androidx.compose.material.BottomSheetValue
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.rememberBottomSheetScaffoldState
import androidx.compose.material.rememberBottomSheetState
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.max
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.norletix.go_app.extensions.dpFromPixels
import com.norletix.go_app.util.PermissionRequestTrackingUtil
import kotlinx.coroutines.flow.Flow
import com.google.accompanist.permissions.MultiplePermissionsState
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.draw.clip
import com.norletix.go_app.views.compose.FLDivider
import com.norletix.go_app.views.compose.FLSearchBarPermContainer
import com.norletix.go_app.views.compose.RatingBar

/**
 * One row per shop, and tapping anywhere on it emits ShowShop with this shop; the text column
 * takes all leftover width through weight(1f), so the 48dp logo always keeps its place at the
 * right edge.
 */
@Composable
fun ShopDirectoryItem(shop: Shop, onEvent: (ShopDirectoryEvent) -> Unit) {
    // Because clickable comes before padding, the 16dp padding is part of the touch area.
    Box(
        contentAlignment = Alignment.TopStart,
        modifier = Modifier
            .clickable { onEvent(ShopDirectoryEvent.ShowShop(shop)) }
            .background(NorletixTheme.color.paper)
            .padding(16.dp)
            .fillMaxWidth()
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween,
            modifier = Modifier.fillMaxWidth()
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                modifier = Modifier.weight(1f)
            ) {
                Row(
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The preferred label and its 8dp spacer appear only for preferred shops, so
                    // the network status otherwise starts at the left edge.
                    if (shop.isPreferred) {
                        PreferredLabel(
                            color = NorletixTheme.color.gray.gray700,
                            style = NorletixTheme.typography.caption,
                            useBackgroundStyle = true,
                            spacing = 6.dp
                        )
                        Spacer(modifier = Modifier.width(8.dp))
                    }
                    ShopNetworkStatus(
                        shop = shop,
                        labelColor = NorletixTheme.color.gray.gray700,
                        labelStyle = NorletixTheme.typography.caption,
                        textColor = NorletixTheme.color.gray.gray700,
                        textStyle = NorletixTheme.typography.caption,
                        iconSize = 16.dp,
                        spacing = 6.dp
                    )
                }
                // A null name drops the line entirely, and the row gets shorter instead of showing
                // a blank line.
                shop.name?.let {
                    Text(
                        text = it,
                        color = NorletixTheme.color.gray.gray900,
                        style = NorletixTheme.typography.body1,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                }
                // The address is always shown, cut to one line with an ellipsis.
                Text(
                    text = shop.address(),
                    color = NorletixTheme.color.gray.gray700,
                    style = NorletixTheme.typography.body2,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    if (shop.isUnavailable) {
                        // A missing average rating is passed as 0.0, so shops without reviews
                        // still show a summary.
                        RatingSummary(shop.averageReviewRating ?: 0.0, shop.calculatedReviewsCount)
                        // The distance text, with its bullet separator, appears only when distance
                        // is non-null; the value goes through round(2) and formatNumber before it
                        // is put into the distance format string.
                        shop.distance?.let {
                            Text(
                                text = " \u2022 " + stringResource(
                                    R.string.fragment_shop_directory_distance_format,
                                    it.toDouble().round(2).formatNumber()
                                ),
                                color = NorletixTheme.color.gray.gray600,
                                style = NorletixTheme.typography.body2
                            )
                        }
                    } else {
                        RatingSummary(shop.averageReviewRating ?: 0.0, shop.calculatedReviewsCount)
                        shop.distance?.let {
                            Text(
                                text = " \u2022 " + stringResource(
                                    R.string.fragment_shop_directory_distance_format,
                                    it.toDouble().round(2).formatNumber()
                                ),
                                color = NorletixTheme.color.gray.gray600,
                                style = NorletixTheme.typography.body2
                            )
                        }
                    }
                }
            }
            // Keeps an 8dp gap between the text column and the logo.
            Spacer(modifier = Modifier.width(8.dp))
            // The same building drawable is passed for all three placeholder parameters.
            FLBorderImage(
                modifier = Modifier.size(48.dp),
                imagePath = shop.logo,
                placeholder = painterResource(id = R.drawable.ic_building),
                placeholderLoading = painterResource(id = R.drawable.ic_building),
                placeholderResId = R.drawable.ic_building
            )
        }
    }
}

/**
 * The preview shop is preferred and has a distance, so both the preferred label and the distance
 * text appear.
 */
@Preview(showBackground = true)
@Composable
private fun ShopDirectoryItemPreview() {
    GoTheme {
        ShopDirectoryItem(
            shop = Shop(
                id = 1,
                name = "Fleet Services",
                logo = "",
                averageReviewRating = 4.0,
                calculatedReviewsCount = 2,
                distance = 10.0,
                isPreferred = true,
                featuresByCategory = emptyMap(),
                orderedFeatures = emptyList()
            ),
            onEvent = {}
        )
    }
}

/**
 * True only when the permissions are not all granted, no rationale is due, the prompt flag is
 * still false, and a request was already recorded; the first request is left to
 * onPermissionLifecycleEvent, which needs the opposite request-history result.
 */
internal fun shouldRequestLocationPermission(permissionState: MultiplePermissionsState, locationPromptShown: MutableState<Boolean>, context: Context): Boolean {
    val shouldRequestPermission = !permissionState.allPermissionsGranted && !permissionState.shouldShowRationale && !isLocationPromptShown(
        locationPromptShown
    ) && PermissionRequestTrackingUtil.isPermissionsRequestedBefore(context, permissionState.permissions.map { it.permission })
    return shouldRequestPermission
}

/**
 * Both permission checks read the caller's flag through this function, so they agree on whether
 * the prompt was shown.
 */
private fun isLocationPromptShown(locationPromptShown: MutableState<Boolean>): Boolean = locationPromptShown.value

private fun setLocationPromptShown(locationPromptShown: MutableState<Boolean>, shown: Boolean) {
    locationPromptShown.value = shown
}

/**
 * True when the system says a rationale is due and the prompt flag is still false; like
 * shouldRequestLocationPermission, it returns false once the flag is set.
 */
internal fun needsPermissionPrompt(permissionState: MultiplePermissionsState, locationPromptShown: MutableState<Boolean>): Boolean = permissionState.shouldShowRationale && !isLocationPromptShown(
    locationPromptShown
)

/**
 * Must run inside a DisposableEffect, because the returned onDispose removes the observer; without
 * it the observer would outlive the effect, and a restarted effect would add a second one.
 */
internal fun DisposableEffectScope.observePermissionLifecycle(lifecycleOwner: LifecycleOwner, permissionState: MultiplePermissionsState, context: Context): DisposableEffectResult {
    val observer = LifecycleEventObserver { _, event ->
        onPermissionLifecycleEvent(
            permissionState,
            context,
            event
        )
    }

    lifecycleOwner.lifecycle.addObserver(observer)

    return onDispose {
        lifecycleOwner.lifecycle.removeObserver(observer)
    }
}

private fun onPermissionLifecycleEvent(permissionState: MultiplePermissionsState, context: Context, event: Lifecycle.Event) {
    // Runs on resume while no rationale is due, the permissions are not granted and they were
    // never requested before.
    if (event == Lifecycle.Event.ON_RESUME && !permissionState.shouldShowRationale && !permissionState.allPermissionsGranted &&
        !PermissionRequestTrackingUtil.isPermissionsRequestedBefore(context, permissionState.permissions.map { it.permission })
    ) {
        // The request is recorded right after it is launched, so later resumes fail the
        // requested-before check and do not relaunch it, while shouldRequestLocationPermission can
        // then return true.
        permissionState.launchMultiplePermissionRequest()
        PermissionRequestTrackingUtil.setPermissionsRequested(context, permissionState.permissions.map { it.permission })
    }
}

/**
 * Writing .value notifies any composable that reads the flag; disableFlag below does the reverse.
 */
internal fun enableFlag(flag: MutableState<Boolean>) {
    flag.value = true
}

internal fun disableFlag(flag: MutableState<Boolean>) {
    flag.value = false
}

/**
 * Unlike the resume path, this launch is not recorded in PermissionRequestTrackingUtil.
 */
internal fun launchLocationPermissionRequest(permissionState: MultiplePermissionsState) {
    permissionState.launchMultiplePermissionRequest()
}

// opens the system settings page of this app
internal fun openAppSettings(context: Context) {
    // This action string is the platform's application details settings action, and the package
    // URI picks this app's page.
    val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
    intent.data = Uri.fromParts("package", context.packageName, null)
    context.startActivity(intent)
}

/**
 * Reads the current value out of the State wrapper.
 */
private fun readViewState(state: State<ShopDirectoryViewState>): ShopDirectoryViewState = state.value

@OptIn(ExperimentalMaterialApi::class)
@Suppress("MagicNumber")
@Composable
internal fun ShopDirectoryScreenContent(uiState: ShopDirectoryViewState, locationPermissionState: MultiplePermissionsState?, onEvent: (ShopDirectoryEvent) -> Unit, uiEvents: Flow<ShopDirectoryViewEvent>) {
    // BoxWithConstraints supplies maxHeight, which serves below as the reference for turning the
    // sheet's top offset into a distance from the bottom.
    BoxWithConstraints(modifier = Modifier.fillMaxSize()) {
        val sheetPeekHeight = maxHeight

        val scrollState = rememberScrollState()

        // shop detail state for transitioning to show shop detail
        val showDetail = remember { mutableStateOf<Pair<Shop, List<Shop>>?>(null) }

        // transition between state of showing detail or not
        val transition = updateTransition(targetState = showDetail.value, label = "ShowShopDetailTransition")

        // peek height of bottom sheet
        val peekHeight = remember { mutableStateOf(135.dp) }

        // bottom sheet state
        val sheetState = rememberBottomSheetState(initialValue = BottomSheetValue.Collapsed)
        val scaffoldState = rememberBottomSheetScaffoldState(bottomSheetState = sheetState)

        // sheet height animation being controlled by the transition
        val sheetHeight = transition.animateDp(
            label = "BottomSheetTransition"
        ) { state ->
            if (state != null) {
                // While a shop detail is shown, the peek height animates to zero so the sheet is
                // hidden; otherwise it returns to peekHeight, which the sheet content may change.
                0.dp
            } else {
                peekHeight.value
            }
        }

        // The constant key starts this collection once, when the screen enters composition, and
        // keeps it running through recompositions; a different uiEvents flow passed later is not
        // collected.
        LaunchedEffect(true) {
            collectShopDetailEvents(uiEvents, showDetail, scaffoldState)
        }

        // content
        BottomSheetScaffold(
            sheetContent = { ShopDirectoryBottomSheetContent(uiState, peekHeight, sheetPeekHeight, scrollState, onEvent) },
            scaffoldState = scaffoldState,
            sheetPeekHeight = sheetHeight.value,
            modifier = Modifier.fillMaxSize(),
            backgroundColor = Color.Transparent,
            content = ShopDirectoryScreenContentPadding(uiState, locationPermissionState, onEvent, uiEvents, transition, showDetail)
        )

        // back button, only acts on the shop search screen
        CircleButton(modifier = Modifier
            .align(Alignment.TopStart)
            .padding(start = 16.dp)
            .statusBarsPadding()
            .testTag("BackButtonTestTag"),
            icon = painterResource(id = R.drawable.ic_chevron_left),
            onClick = {
                if (uiState.screenState == ShopDirectoryViewState.ScreenState.ShopSearch) {
                    // In any other screen state the tap does nothing.
                    onEvent(ShopDirectoryEvent.BackClicked)
                }
            })

        // gps button to center map to user's location
        if (locationPermissionState != null && locationPermissionState.allPermissionsGranted) {
            // requireOffset throws before the sheet has been measured, so runCatching falls back
            // to 0; the pixel value is converted with dpFromPixels.
            val currentOffset = runCatching {
                scaffoldState.bottomSheetState.requireOffset()
            }.getOrDefault(0).toInt().dpFromPixels

            val searchButtonOffsetDp by animateDpAsState(152.dp)

            val defaultYOffset = 152.dp
            // Places the button 16dp above the sheet's top edge but never lower than 152dp.
            // Example: maxHeight 800dp and offset 600dp give 200 + 16 = 216dp; an offset of 700dp
            // gives 116dp, so 152dp is used.
            val yOffset = max(
                (sheetPeekHeight - currentOffset.dp) + 16.dp,
                defaultYOffset
            )

            // A negative y offset moves the button up from the bottom end; while a detail is
            // shown, the fixed 152dp value is used instead of the sheet-based one.
            CircleButton(modifier = Modifier
                .align(Alignment.BottomEnd)
                .padding(end = 16.dp)
                .offset(y = if (showDetail.value != null) -searchButtonOffsetDp else -yOffset)
                .testTag("GPSButtonTestTag"),
                icon = painterResource(id = R.drawable.ic_location),
                onClick = {
                    onEvent(ShopDirectoryEvent.CenterToMyLocation)
                })
        }
    }
}

/**
 * Stores a plain Float as Dp; readSheetOffsetDp reverses it, so 12f becomes 12.dp and reads back
 * as 12f.
 */
internal fun setSheetOffsetDp(offsetDpState: MutableState<Dp>, dp: Float) {
    offsetDpState.value = dp.dp
}

internal fun readSheetOffsetDp(offsetState: MutableState<Dp>): Float = offsetState.value.value

@Composable
internal fun ShopSearchContent(
    modifier: Modifier = Modifier,
    uiState: ShopDirectoryViewState,
    filterBarScrollState: ScrollState,
    onEvent: (ShopDirectoryEvent) -> Unit
) {
    // The arguments are positional: padding and height, the query text, hint, colour, a
    // query-change callback, a focus callback and the shape. The trailing lambda receives the
    // SearchBar composable, which is placed inside the column.
    FLSearchBarPermContainer(
        Modifier
            .padding(16.dp, 0.dp, 16.dp, 8.dp)
            .height(40.dp),
        uiState.query,
        stringResource(id = R.string.search_text),
        NorletixTheme.color.white,
        { onEvent(ShopDirectoryEvent.QueryChanged(it)) },
        {
            // Gaining focus asks for the sheet to expand so the list is visible while typing;
            // losing focus sends nothing.
            if (it.hasFocus) {
                onEvent(ShopDirectoryEvent.ExpandBottomSheet)
            }
        },
        CircleShape
    ) { SearchBar ->
        Column(
            modifier = modifier.background(color = NorletixTheme.color.paper),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // A 20dp full-width strip with the 4 by 36dp drag handle centred in it.
            Box(
                modifier = Modifier
                    .height(20.dp)
                    .fillMaxWidth(),
                contentAlignment = Alignment.TopStart
            ) {
                // Drag handle of the bottom sheet
                Box(
                    modifier = Modifier
                        .align(Alignment.Center)
                        .height(4.dp)
                        .width(36.dp)
                        .clip(RoundedCornerShape(10.dp))
                        .background(color = NorletixTheme.color.gray.gray300)
                )
            }

            SearchBar()

            // The scroll state comes from the caller, so the filter bar's horizontal position is
            // kept across recompositions of this content.
            ShopFilterBarWithState(
                uiState,
                null,
                filterBarScrollState,
                onEvent
            )

            FLDivider()

            // The shop list fills the space left under the divider.
            ShopList(
                Modifier.fillMaxSize(),
                uiState,
                onEvent
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun StarFilterItemPreview() {
    GoTheme {
        StarRatingFilterItem(rating = 3.5)
    }
}

/**
 * The label comes from the Double's string form plus "+", so a rating of 4.0 shows "4.0+",
 * followed by a 20dp RatingBar for the same value.
 */
@Composable
private fun StarRatingFilterItem(rating: Double) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Text(
            text = "$rating+",
            color = NorletixTheme.color.yellow.yellow300,
            style = NorletixTheme.typography.body1
        )

        Spacer(modifier = Modifier.width(16.dp))

        RatingBar(
            Modifier.height(20.dp),
            rating
        )
    }
}
