/*
 * Builds the shop directory screen in Compose, with a Google map, a filter bar, filter sheets and
 * a sectioned shop list. ShopDirectoryScreen owns the location permission, the keyboard-height
 * tracking and the dialogs, and passes the view model's state and event flow down to
 * ShopDirectoryScreenContent. The child composables read ShopDirectoryViewState and report every
 * tap as a ShopDirectoryEvent through onEvent. State changes therefore leave as events and come
 * back as a new view state, never as local edits. Map also listens to the view model's event flow
 * so it can recenter the camera or track the selected shop, and it sends LoadShops once on first
 * load and again on each tap of its search-area button.
 */
package com.norletix.go_app.features.shop_directory

import com.google.accompanist.permissions.rememberMultiplePermissionsState
import app.theme.ThemeSchemes.AppTheme
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.compose.wrappers.OutlinedButtonWrapper
import app.theme.ThemeAccessor
import com.norletix.go_app.R
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.theme.GoTheme
import ui.buttons.SecondaryAltButtonStyle
import android.annotation.SuppressLint
import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import ui.buttons.SecondaryAltButton
import com.norletix.go_app.extensions.findActivity
import com.norletix.go_app.models.shop.Shop
import com.norletix.go_app.services.LocationService
import com.norletix.go_app.views.compose.ShopMapMarker
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.MultiplePermissionsState
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.maps.android.compose.CameraPositionState
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.MapProperties
import com.google.maps.android.compose.MapUiSettings
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.Job
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.width
import androidx.compose.material.Card
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.style.TextOverflow
import com.norletix.go.common.extensions.formatNumber
import com.norletix.go.common.extensions.round
import com.norletix.go_app.views.compose.FLBorderImage
import com.norletix.go_app.views.compose.RatingSummary
import com.norletix.go_app.views.compose.ShopNetworkStatus
import kotlinx.coroutines.CoroutineScope
import android.Manifest
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.norletix.go.common.services.SprigEventType
import com.norletix.go.common.services.SprigService
import com.norletix.go_app.view_models.shop_directory.ShopDirectoryViewModel
import com.norletix.go_app.views.compose.FLMessageDialog
import com.norletix.go_app.views.compose.FLButton
import com.norletix.go_app.views.compose.FLDivider
import com.norletix.go_app.views.compose.SectionHeader
import com.norletix.go_app.views.compose.selection.SelectorItem
import kotlinx.coroutines.flow.emptyFlow
import androidx.compose.foundation.ScrollState
import com.norletix.go_app.views.compose.ShopFilterBar
import com.norletix.go_app.views.compose.ShopFilterBarFocusState
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Switch
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import timber.log.Timber

/**
 * Draws a 50dp circular outlined button that holds only an image. The image has a null
 * contentDescription, so it has no accessibility label of its own. The end padding of 2dp with
 * zero elsewhere nudges the image slightly left of centre.
 */
@Composable
internal fun CircleButton(
    modifier: Modifier = Modifier,
    icon: Painter,
    onClick: () -> Unit,
) {
    // This inner theme follows the system dark setting, not any theme the caller applied.
    // ThemeAccessor.colors.stroke.default and SecondaryAltButtonStyle.buttonColors() are resolved
    // inside it.
    AppTheme(
        darkTheme = isSystemInDarkTheme()
    ) {
        OutlinedButtonWrapper(
            onClick = onClick,
            modifier = modifier
                .size(50.dp),
            shape = CircleShape,
            elevation = ButtonDefaults.buttonElevation(defaultElevation = 4.dp, pressedElevation = 4.dp),
            content = {
                Image(painter = icon, contentDescription = null)
            },
            border = BorderStroke(width = 1.dp, color = ThemeAccessor.colors.stroke.default),
            colors = SecondaryAltButtonStyle.buttonColors(),
            contentPadding = PaddingValues(start = 0.dp, top = 0.dp, end = 2.dp, bottom = 0.dp)
        )
    }
}

/**
 * Shows the "no matching shops" state as a search icon and two centred lines of text. ShopList
 * places it only after a loaded, empty shop list has stayed empty for its delay.
 */
@Composable
fun EmptyShopsResult(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier
            .padding(16.dp)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Icon(
            painterResource(id = R.drawable.ic_line_search),
            contentDescription = stringResource(id = R.string.cd_search_icon),
            tint = NorletixTheme.color.gray.gray900
        )
        Spacer(modifier = Modifier.height(4.dp))
        Text(
            text = stringResource(id = R.string.fragment_shop_directory_no_matching_shops_line_1),
            style = NorletixTheme.typography.body1,
            color = NorletixTheme.color.gray.gray900,
            textAlign = TextAlign.Center
        )
       Spacer(modifier = Modifier.height(10.dp))
        Text(
            text = stringResource(id = R.string.fragment_shop_directory_no_matching_shops_line_2),
            style = NorletixTheme.typography.body2,
            color = NorletixTheme.color.gray.gray900,
            textAlign = TextAlign.Center
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun EmptyShopsResultPreview() {
    // Wraps the preview in GoTheme so that the NorletixTheme colours and typography used inside
    // resolve.
    GoTheme {
        EmptyShopsResult()
    }
}

// Shows the shop map with its markers and the search-area button, and loads the shops
// around the user's last known location once the map is ready.
@OptIn(ExperimentalPermissionsApi::class)
@SuppressLint("MissingPermission")
@Composable
internal fun Map(
    viewState: ShopDirectoryViewState,
    locationPermissionState: MultiplePermissionsState?,
    onEvent: (ShopDirectoryEvent) -> Unit,
    uiEvents: Flow<ShopDirectoryViewEvent>,
) {
    // In previews and the layout inspector, this draws a plain blue box and returns before any
    // map, location or effect code runs. The check does not change during a composition's
    // lifetime, so the early return keeps the call order stable.
    if (LocalInspectionMode.current) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(NorletixTheme.color.blue.blue300)
        )
        return
    }

    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()

    // A null style keeps the default map look in light mode, and dark mode loads the raw JSON
    // style resource.
    val mapStyleOptions = if (isSystemInDarkTheme()) {
        MapStyleOptions.loadRawResourceStyle(
            context,
            R.raw.dark_map_style,
        )
    } else {
        null
    }
    // The map properties are kept in state so that moveToMe can switch on isMyLocationEnabled with
    // copy(). remember computes the initial value, including the style, only on the first
    // composition.
    var mapProperties by remember {
        mutableStateOf(
            MapProperties(
                mapStyleOptions = mapStyleOptions,
            ),
        )
    }
    // The built-in my-location and zoom buttons are hidden. Recentering comes only from the
    // CenterToMyLocation view event, which is handled below.
    val mapUiSettings by remember { mutableStateOf(MapUiSettings(
        myLocationButtonEnabled = false,
        zoomControlsEnabled = false,
    )) }

    // The Saver lets the camera position survive configuration changes and saved-state restore, so
    // the map does not jump back to a default view.
    val cameraPositionState: CameraPositionState = rememberSaveable(saver = CameraPositionState.Saver) {
        CameraPositionState()
    }
    // This is set by onMapLoaded. It gates both the search-area button and the re-keying of the
    // initial-load effect.
    val mapFinishedLoading = remember { mutableStateOf(false) }
    // This becomes true when the camera starts moving after the map has loaded, and false whenever
    // a new shops list arrives.
    val showSearchAreaButton = remember { mutableStateOf(false) }
    val selectedShop = remember { mutableStateOf<Shop?>(null) }
    // This becomes true once the initial load attempt has passed its permission and projection
    // checks. It removes the initial-load effect from composition.
    val finishedInitialShopLoad = remember { mutableStateOf(false) }
    // Turns on the user's location on the map and moves the camera to it.
    val moveToMe: (Boolean) -> Job? =
        remember(locationPermissionState, coroutineScope, context, cameraPositionState) {
            // Returns null when location access is not fully granted, so the caller's join() is
            // skipped. Otherwise it returns the launched Job. The remember keys rebuild the lambda
            // only when the permission state, scope, context or camera state instance changes.
            moveToMe@{ animate ->
                if (locationPermissionState?.allPermissionsGranted != true) return@moveToMe null
                // A new LocationService is created from the hosting activity on every call.
                val service = LocationService.create(context.findActivity())

                // copy() keeps the dark style while it enables the my-location layer. Assigning
                // the delegated state recomposes GoogleMap with the new properties.
                mapProperties =
                    mapProperties.copy(isMyLocationEnabled = true)
                coroutineScope.launch {
                    // When getLastLocation() yields null, the camera still moves, to this fixed
                    // fallback coordinate.
                    val latLng = service.getLastLocation()?.run { LatLng(latitude, longitude) }
                        ?: LatLng(51.511445, -0.123188)
                    // Targets the location at zoom 12 with the default bearing and tilt.
                    val position = CameraPosition.Builder().target(latLng).zoom(12f).build()
                    val cameraUpdate =
                        CameraUpdateFactory.newCameraPosition(position)
                    // The event-driven recentre animates over 1000 ms. The initial call passes
                    // false, so the camera jumps at once before the visible region is read.
                    if (animate) {
                        cameraPositionState.animate(update = cameraUpdate, durationMs = 1000)
                    } else {
                        cameraPositionState.move(update = cameraUpdate)
                    }
                }
            }
        }

    // The effect stays in composition only until one of two things happens: the local flag is set,
    // or the view state reports that the initial load is done. It is keyed on mapFinishedLoading.
    // If a first run ends early because the projection is null before the map loads, it runs again
    // when onMapLoaded flips the flag to true.
    if (!finishedInitialShopLoad.value && !viewState.initialLoadCompleted) {
        LaunchedEffect(locationPermissionState, mapFinishedLoading.value) {
            // Leaving early does not set finishedInitialShopLoad, so a later run under new keys
            // can still perform the initial load.
            if (locationPermissionState?.allPermissionsGranted != true) return@LaunchedEffect

            // moveToMe launches its own coroutine; joining it makes the region read below wait for
            // the camera move.
            moveToMe(false)?.join()
            // The projection and visible region are null until the map is laid out. Returning here
            // leaves the flag unset, so the mapFinishedLoading key can retry.
            val projection =
                cameraPositionState.projection ?: return@LaunchedEffect
            val visibleRegion = projection.visibleRegion ?: return@LaunchedEffect

            // The location is fetched a second time here, independent of the camera move. If it is
            // null, no LoadShops is sent, but the flag below is still set, so this effect does not
            // try again.
            val service = LocationService.create(activity = context.findActivity())
            service.getLastLocation()?.let { LatLng(it.latitude, it.longitude) }
                ?.let {
                    onEvent(
                        ShopDirectoryEvent.LoadShops(
                            center = it,
                            visibleRegion = visibleRegion,
                        ),
                    )
                }
            // Setting this makes the condition above false on the next composition, which removes
            // and cancels this effect.
            finishedInitialShopLoad.value = true
        }
    }

    // Restarts whenever isMoving flips. Each camera move that starts after onMapLoaded shows the
    // button, including the animated moves from moveToMe. A move that starts before the map has
    // loaded leaves the button hidden.
    LaunchedEffect(cameraPositionState.isMoving) {
        if (cameraPositionState.isMoving) showSearchAreaButton.value = mapFinishedLoading.value
    }

    // Any new shops list hides the button again. After a LoadShops result, the button reappears
    // only on the next camera move.
    LaunchedEffect(viewState.shops) { showSearchAreaButton.value = false }

    // The constant key collects uiEvents for as long as Map stays composed. The handler keeps the
    // moveToMe lambda from the composition in which the effect first launched. Events other than
    // the two handled here are ignored.
    LaunchedEffect(true) {
        uiEvents.collect {
            when (it) {
                ShopDirectoryViewEvent.CenterToMyLocation -> moveToMe(true)
                is ShopDirectoryViewEvent.SelectedShopChanged -> {
                    selectedShop.value = it.shop
                }
                else -> Unit
            }
        }
    }

    Box(contentAlignment = Alignment.TopStart) {
        // A tap on empty map area sends ClearedShopSelection. Marker taps are handled by the
        // markers themselves.
        GoogleMap(
            modifier = Modifier.fillMaxSize(),
            cameraPositionState = cameraPositionState,
            properties = mapProperties,
            uiSettings = mapUiSettings,
            onMapClick = {
                onMapClick(onEvent, it)
            },
            onMapLoaded = { mapFinishedLoading.value = true },
        ) {
            // Shops with a null latitude or longitude get no marker. The marker click sends
            // SelectedShop along with the full current list. Returning true consumes the click, so
            // the map's default marker handling does not run.
            viewState.shops?.forEach { shop ->
                if (shop.latitude == null) return@forEach
                if (shop.longitude == null) return@forEach
                ShopMapMarker(
                    shop = shop,
                    onMarkerClick = {
                        onEvent(ShopDirectoryEvent.SelectedShop(shop, viewState.shops))
                        true
                    },
                )
            }
        }

        // The search-area button sits at the top centre below the status bar, and it is shown only
        // while showSearchAreaButton is true.
        if (showSearchAreaButton.value) Row(
            modifier = Modifier
                .align(Alignment.TopCenter)
                .padding(start = 16.dp, end = 16.dp)
                .statusBarsPadding(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,
        ) {
            AppTheme(darkTheme = isSystemInDarkTheme()) {
                SecondaryAltButton(
                    text = stringResource(R.string.fragment_shop_directory_search_area),
                    onClick = {
                        val visibleRegion = cameraPositionState.projection?.visibleRegion
                        if (visibleRegion != null) {
                            // Searches around the current camera target using the bounds currently
                            // on screen. This can differ from the user's location used for the
                            // initial load.
                            onEvent(
                                ShopDirectoryEvent.LoadShops(
                                    center = cameraPositionState.position.target,
                                    visibleRegion = visibleRegion,
                                ),
                            )
                        } else {
                            // If the projection is not available yet, no search is sent, and a
                            // long toast tells the user the visible region was not found.
                            Toast.makeText(
                                context,
                                context.getString(R.string.fragment_shop_directory_visible_region_not_found),
                                Toast.LENGTH_LONG,
                            ).show()
                        }
                    },
                )
            }
        }
    }
}

// Turns on the my-location layer and moves the camera to the user once location access is granted.
private fun onLocationPermissionChanged(
    permissionState: MultiplePermissionsState?,
    mapProperties: MutableState<MapProperties>,
    scope: CoroutineScope,
    context: Context,
    cameraPositionState: CameraPositionState,
    isRecent: Boolean
) {
    // Does nothing when the permission state is null or when any requested permission is still
    // denied. isRecent is only passed on to animateToMyLocation.
    permissionState?.let { p ->
        if (p.allPermissionsGranted) {
            // Writing a copy through the MutableState keeps the other map properties, such as the
            // style, while it switches on the my-location layer.
            mapProperties.value = mapProperties.value.copy(isMyLocationEnabled = true)
            scope.launch {
                animateToMyLocation(context, isRecent, cameraPositionState)
            }
        }
    }
}

/**
 * The tapped location is ignored. Any map tap simply clears the current shop selection.
 */
private fun onMapClick(onEvent: (ShopDirectoryEvent) -> Unit, location: LatLng) {
    onEvent(ShopDirectoryEvent.ClearedShopSelection)
}

private fun markMapReady(mapReady: MutableState<Boolean>) {
    mapReady.value = true
}

/**
 * A fixed-height, 115dp card for one shop. Tapping anywhere on it sends ShowShop. The text column
 * takes the width left over by the 64dp logo. The name line is omitted when the name is null, and
 * the name and address are each cut to one line with an ellipsis.
 */
@Composable
internal fun ShopDetailCard(shop: Shop, onEvent: (ShopDirectoryEvent) -> Unit) {
    Card(
        modifier = Modifier
            .padding(0.dp, 16.dp)
            .clickable(onClick = { onEvent(ShopDirectoryEvent.ShowShop(shop)) })
            .fillMaxWidth()
            .height(115.dp)
    ) {
        Row(
            modifier = Modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically
        ) {
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                com.norletix.go_app.views.compose.ShopNetworkStatus(
                    shop = shop,
                    networkColor = NorletixTheme.color.gray.gray600,
                    networkTextStyle = NorletixTheme.typography.caption,
                    textColor = NorletixTheme.color.gray.gray600,
                    textStyle = NorletixTheme.typography.caption
                )
                Spacer(Modifier.height(2.dp))
                shop.name?.let {
                    Text(
                        text = it,
                        color = NorletixTheme.color.gray.gray900,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = NorletixTheme.typography.body1
                    )
                }

                Text(
                    text = shop.address(),
                    color = NorletixTheme.color.gray.gray600,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = NorletixTheme.typography.body2
                )
                // The rating shows 0.0 when averageReviewRating is null. The distance suffix is
                // added only when distance is non-null. It is converted to Double and passed
                // through round(2) and formatNumber() before it fills the distance format string
                // after a bullet.
                Row(verticalAlignment = Alignment.Top) {
                    // Available and unavailable shops show the same rating row.
                    if (!shop.isUnavailable) {
                        RatingSummary(
                            shop.averageReviewRating ?: 0.0, shop.calculatedReviewsCount
                        )
                        shop.distance?.let {
                            Text(
                                text = " • ${
                                    stringResource(
                                        R.string.fragment_shop_directory_distance_format,
                                        it.toDouble().round(2).formatNumber()
                                    )
                                }",
                                color = NorletixTheme.color.gray.gray600,
                                style = NorletixTheme.typography.body2
                            )
                        }
                    } else {
                        RatingSummary(
                            shop.averageReviewRating ?: 0.0, shop.calculatedReviewsCount
                        )
                        shop.distance?.let {
                            Text(
                                text = " • ${
                                    stringResource(
                                        R.string.fragment_shop_directory_distance_format,
                                        it.toDouble().round(2).formatNumber()
                                    )
                                }",
                                color = NorletixTheme.color.gray.gray600,
                                style = NorletixTheme.typography.body2
                            )
                        }
                    }
                }
            }
            Spacer(Modifier.width(16.dp))
            // The building icon stands in while the logo loads, when it fails, and when there is
            // no logo URL to load.
            FLBorderImage(
                modifier = Modifier.size(64.dp),
                imageUrl = shop.logo,
                placeholder = painterResource(id = R.drawable.ic_building),
                error = painterResource(id = R.drawable.ic_building),
                fallbackResId = R.drawable.ic_building
            )
        }
    }
}

/**
 * Top-level Composable for the Shop Directory feature.
 *
 * Owns location-permission lifecycle management, keyboard-aware bottom-navigation
 * visibility, and the rationale / settings-prompt / invalid-address dialogs, then
 * delegates all rendering to [ShopDirectoryScreenContent].
 */
@Composable
fun ShopDirectoryScreen(
    paddingValues: PaddingValues,
    viewModel: ShopDirectoryViewModel = hiltViewModel(),
) {
    val context = LocalContext.current
    // A new SprigService instance is built on each recomposition. Only the one captured by the
    // first run of the tracking effect below is used.
    val sprigService = SprigService(context)
    val lifecycleOwner = LocalLifecycleOwner.current

    // ── location permission ───────────────────────────────────────────────
    val locationPermissions = rememberMultiplePermissionsState(
        listOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )
    )
    // These two flags record whether the user dismissed the rationale dialog or the settings
    // dialog. Each dialog shows while its derived predicate is true.
    val shouldShowRationale = remember { mutableStateOf(false) }
    val shouldShowSettings = remember { mutableStateOf(false) }

    // Used for re-calculating shouldShowRationale according to the values of shouldShowRationale and locationPermissions
    val rationaleState = remember(locationPermissions.allPermissionsGranted) {
        // The block runs again only when the grant result changes. Each change resets the
        // dismissal flag and builds a fresh derivedStateOf, so a dialog dismissed before can
        // appear again after the permission state flips.
        shouldShowRationale.value = false
        derivedStateOf { needsPermissionPrompt(locationPermissions, shouldShowRationale) }
    }

    // Used for re-calculating shouldShowSettings according to the values of shouldShowSettings and locationPermissions
    val settingsState = remember(locationPermissions.allPermissionsGranted) {
        // Same reset-on-grant-change pattern as the rationale state, applied to the settings
        // prompt.
        shouldShowSettings.value = false
        derivedStateOf { shouldRequestLocationPermission(locationPermissions, shouldShowSettings, context) }
    }

    // ── get-directions failure alert ──────────────────────────────────────
    val showInvalidAddressAlert = remember { mutableStateOf(false) }

    // Permission lifecycle observer
    DisposableEffect(lifecycleOwner) {
        // The helper's result is the block's last expression, so it must be the
        // DisposableEffectResult. Its cleanup runs when lifecycleOwner changes or when the screen
        // leaves composition.
        observePermissionLifecycle(lifecycleOwner, locationPermissions, context)
    }

    // collect view model events
    LaunchedEffect(true) {
        // ShopActionCollector is used as the flow collector for the view model's events. It
        // receives the alert flag so it can raise the invalid-address dialog.
        viewModel.events.collect(
            ShopActionCollector(
                context = context,
                showGetDirectionsFailedAlert = showInvalidAddressAlert
            )
        )
    }

    // Sprig tracking
    LaunchedEffect(Unit) {
        // The Unit key sends the visit event once each time the screen enters composition, not on
        // every recomposition.
        sprigService.track(SprigEventType.VISIT_SHOP_DIRECTORY, context.findActivity())
    }

    // ── Keyboard visibility ───────────────────────────────────────────────
    val keyboardVisible = remember { mutableStateOf(false) }
    // This holds the keyboard height in dp, as written by KeyboardHeightCollector. keyboardVisible
    // is the flag that drives the bottom navigation.
    val keyboardHeightDp = remember { mutableStateOf(0.dp) }
    val imeInsets = androidx.compose.foundation.layout.WindowInsets.ime
    val navBarInsets = androidx.compose.foundation.layout.WindowInsets.navigationBars
    val density = androidx.compose.ui.platform.LocalDensity.current
    // The effect is keyed on density, so the pixel values below are always read with the current
    // screen density.
    LaunchedEffect(density.density) {
        // The inset values are snapshot state, so this flow emits whenever the IME or navigation
        // bar insets change.
        snapshotFlow {
            val imeBottom = imeInsets.getBottom(density)
            val navBarBottom = navBarInsets.getBottom(density)
            // Subtracts the navigation bar so that only the part of the keyboard above it counts.
            // For example, an IME bottom of 900 px over a 48 px navigation bar gives 852 px. With
            // the keyboard closed, the IME bottom is usually 0, which gives a negative value.
            imeBottom - navBarBottom
        }
            .collect(
                KeyboardHeightCollector(
                    density = density,
                    keyboardHeightDp = keyboardHeightDp,
                    isKeyboardVisible = keyboardVisible
                )
            )
    }
    // Runs on the first composition with visible set to false, which sends show = true, and again
    // on each change. The bottom navigation is therefore hidden exactly while the keyboard counts
    // as visible.
    LaunchedEffect(keyboardVisible.value) {
        viewModel.onEvent(
            ShopDirectoryEvent.ShowHideBottomNavigation(
                show = !keyboardVisible.value
            )
        )
    }

    // ── UI state collection ───────────────────────────────────────────────
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()

    // ── Screen root Box ──────────────────────────────────────────────────
    // Inner content padded by the given padding values, which are then consumed as window insets.
    Box(
        modifier = Modifier
            .padding(paddingValues)
            .consumeWindowInsets(paddingValues)
    ) {

        // The dialogs below form a single if/else-if chain, so at most one shows at a time. The
        // rationale dialog takes priority over the settings prompt, and the settings prompt over
        // the invalid-address alert.
        ShopDirectoryScreenContent(
            uiState = uiState,
            locationPermissionState = locationPermissions,
            onEvent = viewModel::onEvent,
            uiEvents = viewModel.events
        )

        // ── Dialogs ──────────────────────────────────────────────────────
        if (rationaleState.value) {
            // Rationale dialog
            FLMessageDialog(
                title = stringResource(R.string.fragment_shop_directory_location_not_granted),
                description = stringResource(R.string.fragment_shop_directory_location_not_granted_rationale),
                cancelButtonText = stringResource(R.string.cancel_plain_text),
                confirmButtonText = stringResource(R.string.ok_plain_text),
                onDismiss = { enableFlag(shouldShowRationale) },
                onConfirm = { launchLocationPermissionRequest(locationPermissions) }
            )
        } else if (settingsState.value) {
            // Settings redirect prompt dialog
            FLMessageDialog(
                title = stringResource(R.string.fragment_shop_directory_location_not_granted),
                description = stringResource(R.string.fragment_shop_directory_location_not_granted_message),
                cancelButtonText = stringResource(R.string.cancel_plain_text),
                confirmButtonText = stringResource(R.string.settings_plain_text),
                onDismiss = { enableFlag(shouldShowSettings) },
                onConfirm = { openAppSettings(context) }
            )
        } else if (showInvalidAddressAlert.value) {
            // Get-directions invalid-address failure — FLMessageDialog
            // No cancel button — single "OK".
            FLMessageDialog(
                title = stringResource(R.string.fragment_base_invalid_address),
                description = stringResource(R.string.fragment_base_invalid_address_message),
                confirmButtonText = stringResource(R.string.ok_plain_text),
                onDismiss = { disableFlag(showInvalidAddressAlert) },
                onConfirm = { disableFlag(showInvalidAddressAlert) }
            )
        }
    }
}

@Composable
@Preview(showBackground = true)
fun ShopDirectoryScreenPreview() {
    GoTheme {
        // A null permission state and an empty event flow let the content render in the preview.
        // Map itself draws only its placeholder box in inspection mode.
        ShopDirectoryScreenContent(
            uiState = ShopDirectoryViewState(),
            locationPermissionState = null,
            onEvent = {},
            uiEvents = emptyFlow(),
        )
    }
}

/**
 * Turns shopFilter and the search query into the chip states and summary labels that ShopFilterBar
 * shows. focusState and scrollState are passed straight through.
 */
@Composable
internal fun ShopFilterBarWithState(
    state: ShopDirectoryViewState,
    focusState: ShopFilterBarFocusState?,
    scrollState: ScrollState,
    onEvent: (ShopDirectoryEvent) -> Unit
) {
    val isOpenNowFilterChecked = state.shopFilter.openNow
    // The national-shops summary depends on the number of selected shops. With one shop selected,
    // it is that shop's name. With three selected, it is "3" followed by the localized shops word.
    // With none, it is null, which means no summary.
    val nationalShopLabel = when {
        state.shopFilter.nationalShopsFilters.size == 1 -> state.shopFilter.nationalShopsFilters.first().name
        state.shopFilter.nationalShopsFilters.size > 1 -> "${state.shopFilter.nationalShopsFilters.size} ${stringResource(R.string.fragment_shop_directory_shops)}"
        else -> null
    }
    val nationalShopLabelChipSelected = state.shopFilter.nationalShopsFilters.isNotEmpty()
    val networkStatusSelected = state.shopFilter.networkStatusFilter != null
    // The verified summary is the localized label for the selected value, and null when that
    // filter is unset.
    val verifiedShopLabel = state.shopFilter.verifiedShopFilter?.let {
        when (it) {
            ShopDirectoryViewState.VerifiedStatusFilter.Verified -> stringResource(R.string.fragment_shop_directory_shop_verified_status)
            ShopDirectoryViewState.VerifiedStatusFilter.Unverified -> stringResource(R.string.fragment_shop_directory_shop_unverified_status)
        }
    }
    val verifiedShopLabelChipSelected = state.shopFilter.verifiedShopFilter != null
    // Built the same way as the national-shops summary, but uses the feature name when exactly one
    // feature is selected.
    val shopFeaturesLabel = when {
        state.shopFilter.shopFeaturesFilters.size == 1 -> state.shopFilter.shopFeaturesFilters.first().feature
        state.shopFilter.shopFeaturesFilters.size > 1 -> "${state.shopFilter.shopFeaturesFilters.size} ${stringResource(R.string.fragment_shop_directory_shop_features)}"
        else -> null
    }
    val shopFeatureLabelChipSelected = state.shopFilter.shopFeaturesFilters.isNotEmpty()
    val topRatedSelected = state.shopFilter.rating != null
    // The clear-all chip also appears for a typed query with no filters, so clearing can reset a
    // search that has no filters.
    val clearFiltersChipSelected = state.shopFilter.isFilterApplied || state.query.isNotEmpty()

    // The four chips that open a sheet each send ShowScreenState(ShopFilter) before
    // ExpandBottomSheet, so the sheet's content has already switched by the time it expands.
    // Open-now and rating only toggle in place. The network-status chip is always given a null
    // summary.
    ShopFilterBar(
        modifier = Modifier.padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 8.dp),
        openNowSelected = isOpenNowFilterChecked,
        onOpenNowClicked = { onEvent(ShopDirectoryEvent.ToggleOpenNowFilter) },
        allShopsSelected = nationalShopLabelChipSelected,
        onAllShopsClicked = {
            onEvent(ShopDirectoryEvent.ShowScreenState(ShopDirectoryViewState.ScreenState.ShopFilter(
                filterType = ShopDirectoryViewState.ShopFilterType.AllShops
            )))
            onEvent(ShopDirectoryEvent.ExpandBottomSheet)
        },
        networkStatusSelected = networkStatusSelected,
        onNetworkStatusClicked = {
            onEvent(ShopDirectoryEvent.ShowScreenState(ShopDirectoryViewState.ScreenState.ShopFilter(
                filterType = ShopDirectoryViewState.ShopFilterType.NetworkStatus
            )))
            onEvent(ShopDirectoryEvent.ExpandBottomSheet)
        },
        verificationStatusSelected = verifiedShopLabelChipSelected,
        onVerificationStatusClicked = {
            onEvent(ShopDirectoryEvent.ShowScreenState(ShopDirectoryViewState.ScreenState.ShopFilter(
                filterType = ShopDirectoryViewState.ShopFilterType.VerifiedStatus
            )))
            onEvent(ShopDirectoryEvent.ExpandBottomSheet)
        },
        shopFeaturesSelected = shopFeatureLabelChipSelected,
        onShopFeaturesClicked = {
            onEvent(ShopDirectoryEvent.ShowScreenState(ShopDirectoryViewState.ScreenState.ShopFilter(
                filterType = ShopDirectoryViewState.ShopFilterType.ShopFeatures
            )))
            onEvent(ShopDirectoryEvent.ExpandBottomSheet)
        },
        ratingSelected = topRatedSelected,
        onRatingClicked = { onEvent(ShopDirectoryEvent.ToggleTopRatingFilter) },
        showClearAll = clearFiltersChipSelected,
        onClearClicked = { onEvent(ShopDirectoryEvent.ClearFilters) },
        allShopsSummary = nationalShopLabel,
        networkStatusSummary = null,
        verificationStatusSummary = verifiedShopLabel,
        shopFeaturesSummary = shopFeaturesLabel,
        focusState = focusState,
        scrollState = scrollState,
    )
}

/**
 * The bottom sheet while a filter chip is open: the filter bar, then the options of the open filter
 * type (national shops, network status, verification status or shop features), then a button that
 * goes back to the search results. Each tap sends its toggle or update event at once; the national
 * shops and shop features are loaded when their filter opens.
 */
@Composable
fun ShopFilterContent(
    modifier: Modifier = Modifier,
    state: ShopDirectoryViewState,
    scrollState: ScrollState,
    onEvent: (event: ShopDirectoryEvent) -> Unit,
) {
    // filterType is null whenever the screen state is not ShopFilter. In that case no focus is
    // passed to the bar, no list rows are built, and no load is triggered.
    val filterType = (state.screenState as? ShopDirectoryViewState.ScreenState.ShopFilter)?.filterType

    // Restarts on each change of filter type, so reopening the all-shops or features filter after
    // a switch sends its load event again.
    LaunchedEffect(filterType) {
        when (filterType) {
            ShopDirectoryViewState.ShopFilterType.AllShops -> loadNationalShops(onEvent)
            ShopDirectoryViewState.ShopFilterType.ShopFeatures -> loadShopFeatures(onEvent)
            else -> Unit
        }
    }

    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(NorletixTheme.color.paper),
    ) {
        ShopFilterBarWithState(
            state,
            when (filterType) {
                ShopDirectoryViewState.ShopFilterType.AllShops -> ShopFilterBarFocusState.AllShops
                ShopDirectoryViewState.ShopFilterType.NetworkStatus -> ShopFilterBarFocusState.NetworkStatus
                ShopDirectoryViewState.ShopFilterType.VerifiedStatus -> ShopFilterBarFocusState.VerificationStatus
                ShopDirectoryViewState.ShopFilterType.ShopFeatures -> ShopFilterBarFocusState.ShopFeatures
                null -> null
            },
            scrollState,
            onEvent,
        )
        FLDivider()
        LazyColumn(modifier = Modifier.weight(1f)) {
            when (filterType) {
                ShopDirectoryViewState.ShopFilterType.AllShops -> {
                    val nationalShops = state.nationalShops.orEmpty()
                    // Each row is drawn by calling the function that ShopItemContent returns, with
                    // the LazyItemScope receiver and the row index. Nothing is shown while
                    // nationalShops is null.
                    items(nationalShops.size) { ShopItemContent(nationalShops, state, onEvent)(this, it) }
                }
                // All the network-status options are drawn inside one lazy item. The first row is
                // selected when no filter is set and clears the filter by sending null. Each other
                // row is selected when it matches the current filter.
                ShopDirectoryViewState.ShopFilterType.NetworkStatus -> item {
                    SelectorItem(
                        modifier = Modifier.padding(horizontal = 16.dp),
                        text = stringResource(R.string.fragment_shop_directory_all_network_statuses),
                        selected = state.shopFilter.networkStatusFilter == null,
                        onClick = { onEvent(ShopDirectoryEvent.UpdateNetworkStateFilter(null)) },
                    )
                    listOf(
                        ShopDirectoryViewState.NetworkStatusFilter.Verified to R.string.verified,
                        ShopDirectoryViewState.NetworkStatusFilter.Unverified to R.string.unverified,
                        ShopDirectoryViewState.NetworkStatusFilter.Unavailable to R.string.unavailable,
                    ).forEach { (filter, label) ->
                        SelectorItem(
                            modifier = Modifier.padding(horizontal = 16.dp),
                            text = stringResource(label),
                            selected = state.shopFilter.networkStatusFilter == filter,
                            onClick = { onEvent(ShopDirectoryEvent.UpdateNetworkStateFilter(filter)) },
                        )
                    }
                }
                // Follows the same pattern as network status: an "all" row bound to a null filter,
                // then one row per verification value.
                ShopDirectoryViewState.ShopFilterType.VerifiedStatus -> item {
                    SelectorItem(
                        modifier = Modifier.padding(horizontal = 16.dp),
                        text = stringResource(R.string.fragment_shop_directory_shop_all_verified_status),
                        selected = state.shopFilter.verifiedShopFilter == null,
                        onClick = { onEvent(ShopDirectoryEvent.UpdateVerifiedStatusFilter(null)) },
                    )
                    listOf(
                        ShopDirectoryViewState.VerifiedStatusFilter.Verified to R.string.fragment_shop_directory_shop_verified_status,
                        ShopDirectoryViewState.VerifiedStatusFilter.Unverified to R.string.fragment_shop_directory_shop_unverified_status,
                    ).forEach { (filter, label) ->
                        SelectorItem(
                            modifier = Modifier.padding(horizontal = 16.dp),
                            text = stringResource(label),
                            selected = state.shopFilter.verifiedShopFilter == filter,
                            onClick = { onEvent(ShopDirectoryEvent.UpdateVerifiedStatusFilter(filter)) },
                        )
                    }
                }
                ShopDirectoryViewState.ShopFilterType.ShopFeatures -> {
                    val shopFeatures = state.shopFeatures.orEmpty()
                    // Builds feature rows the same way as national shops, by index into
                    // shopFeatures. The list is empty until that load fills shopFeatures.
                    items(shopFeatures.size) { FeatureItemContent(shopFeatures, state, onEvent)(this, it) }
                }
                null -> Unit
            }
        }
        // The label comes from viewFilteredButtonText, resolved and upper-cased. A tap returns to
        // ShopSearch first and then collapses the sheet.
        FLButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            text = state.viewFilteredButtonText.asString().uppercase(),
            onClick = {
                onEvent(ShopDirectoryEvent.ShowScreenState(ShopDirectoryViewState.ScreenState.ShopSearch))
                onEvent(ShopDirectoryEvent.CollapseBottomSheet)
            },
        )
    }
}

/**
 * Restores the screen state that was active before the current one, as recorded in lastState. If
 * none is recorded, it falls back to ShopSearch.
 */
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

/**
 * Sends the full current text of the field as the new query on every change.
 */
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
    // Focus is cleared as soon as the field gains it, so the field never keeps focus.
    // SearchFieldFocused is sent instead. The follow-up change with hasFocus false fails this
    // check and is ignored.
    if (it.hasFocus) {
        focusManager.clearFocus()
        onEvent(ShopDirectoryEvent.SearchFieldFocused)
    }
}

/**
 * Draws the mobile, preferred and other shop sections in that order. A header and its rows appear
 * only when that list is non-null, so an empty but non-null list still shows its header. The
 * loading spinner, the error toast or the empty message is layered over the list in the same Box.
 */
@Composable
internal fun ShopList(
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
            state.mobileShops?.let { localMobileShops ->
                item { SectionHeader(stringRes = R.string.shop_directory_mobile_shops_near_you) }
                // Each row is drawn by invoking the returned item function with the LazyItemScope
                // receiver and the row index. The list is passed to it twice.
                itemsIndexed(localMobileShops) { index, _ ->
                    ShopListItemContent(localMobileShops, onEvent, localMobileShops)(this, index)
                }
            }
            state.preferredShops?.let { localPreferredShops ->
                item { SectionHeader(stringRes = R.string.shop_directory_preferred_shops) }
                itemsIndexed(localPreferredShops) { index, _ ->
                    ShopListPreferredItem(localPreferredShops, onEvent, localPreferredShops)(this, index)
                }
            }

            state.otherShops?.let { localOtherShops ->
                item {
                    SectionHeader(
                        stringRes = R.string.shop_directory_other_shops,
                    )
                }
                itemsIndexed(localOtherShops) { index, _ ->
                    ShopListOtherItem(localOtherShops, onEvent, localOtherShops)(this, index)
                }
            }
        }

        // Lives outside the branches below, so the value survives switches between the loading,
        // error and loaded states.
        var showEmptyMessage by remember { mutableStateOf(false) }

        if (state.shopsIsLoading) {
            // Resets the empty message at the start of each load, so an earlier empty result does
            // not show under the spinner or right after the load.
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
            // Runs in an effect, so the toast is shown once each time the error state is entered.
            LaunchedEffect(Unit) {
                Toast.makeText(
                    context,
                    context.getString(R.string.fragment_shop_directory_failed_to_load_shops),
                    Toast.LENGTH_SHORT,
                ).show()
            }
        } else if (state.shops != null) {
            // Waits briefly before showing the empty message so it does not flash between loads
            LaunchedEffect(key1 = state.shops.size) {
                delay(500)
                showEmptyMessage = state.shops.isEmpty()
            }

            if (showEmptyMessage) {
                Box(
                    modifier = Modifier.fillMaxWidth(),
                    contentAlignment = Alignment.TopStart,
                ) {
                    // The empty result is centred at the top of the Box, over the lazy list, which
                    // then holds only any section headers.
                    EmptyShopsResult(Modifier.align(Alignment.TopCenter))
                }
            }
        }
    }
}
