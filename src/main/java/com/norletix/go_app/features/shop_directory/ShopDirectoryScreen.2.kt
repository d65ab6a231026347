package com.norletix.go_app.features.shop_directory

import android.annotation.SuppressLint
import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ui.buttons.SecondaryAltButton
import com.norletix.go_app.R
import com.norletix.go_app.extensions.findActivity
import com.norletix.go_app.models.shop.Shop
import com.norletix.go_app.services.LocationService
import com.norletix.go_app.theme.NorletixTheme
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
import theme.AppTheme

// Shows the shop map with its markers and the search-area button, and loads the shops
// around the user's last known location once the map is ready.
@OptIn(ExperimentalPermissionsApi::class)
@SuppressLint("MissingPermission")
@Composable
private fun Map(
    viewState: ShopDirectoryViewState,
    locationPermissionState: MultiplePermissionsState?,
    onEvent: (ShopDirectoryEvent) -> Unit,
    uiEvents: Flow<ShopDirectoryViewEvent>,
) {
    // Previews get a plain coloured box and skip the map, location and event setup below.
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

    val mapStyleOptions = if (isSystemInDarkTheme()) {
        MapStyleOptions.loadRawResourceStyle(
            context,
            R.raw.dark_map_style,
        )
    } else {
        null
    }
    // Remembered without keys, so the map style is picked from the theme at first composition
    // only.
    var mapProperties by remember {
        mutableStateOf(
            MapProperties(
                mapStyleOptions = mapStyleOptions,
            ),
        )
    }
    val mapUiSettings by remember { mutableStateOf(MapUiSettings(
        myLocationButtonEnabled = false,
        zoomControlsEnabled = false,
    )) }

    // Saved with the library's Saver so the camera position survives recreation.
    val cameraPositionState: CameraPositionState = rememberSaveable(saver = CameraPositionState.Saver) {
        CameraPositionState()
    }
    val mapFinishedLoading = remember { mutableStateOf(false) }
    val showSearchAreaButton = remember { mutableStateOf(false) }
    val selectedShop = remember { mutableStateOf<Shop?>(null) }
    val finishedInitialShopLoad = remember { mutableStateOf(false) }
    // Turns on the user's location on the map and moves the camera to it.
    val moveToMe: (Boolean) -> Unit =
        remember(locationPermissionState, coroutineScope, context, cameraPositionState) {
            moveToMe@{ animate ->
                if (locationPermissionState?.allPermissionsGranted != true) return@moveToMe
                val service = LocationService.create(context.findActivity())

                // My-location needs the granted permission checked above, which is also why
                // MissingPermission is suppressed.
                mapProperties =
                    mapProperties.copy(isMyLocationEnabled = true)
                coroutineScope.launch {
                    // With no last known location, the camera falls back to this fixed coordinate
                    // at zoom 12.
                    val latLng = service.getLastLocation()?.run { LatLng(latitude, longitude) }
                        ?: LatLng(51.511445, -0.123188)
                    val position = CameraPosition.Builder().target(latLng).zoom(12f).build()
                    val cameraUpdate =
                        CameraUpdateFactory.newCameraPosition(position)
                    if (animate) {
                        cameraPositionState.animate(update = cameraUpdate, durationMs = 1000)
                    } else {
                        cameraPositionState.move(update = cameraUpdate)
                    }
                }
            }
        }

    // Keyed on the map's loaded flag because the projection is null until the map has loaded. The
    // early returns leave finishedInitialShopLoad false, so the effect runs again when permission
    // or load state changes.
    if (!finishedInitialShopLoad.value && !viewState.initialLoadCompleted) {
        LaunchedEffect(locationPermissionState, mapFinishedLoading.value) {
            if (locationPermissionState?.allPermissionsGranted != true) return@LaunchedEffect

            // moveToMe launches its own coroutine and returns at once, so the region read below
            // does not wait for the camera move.
            moveToMe(false)
            val projection =
                cameraPositionState.projection ?: return@LaunchedEffect
            val visibleRegion = projection.visibleRegion ?: return@LaunchedEffect

            val service = LocationService.create(activity = context.findActivity())
            service.getLastLocation()?.let { LatLng(it.latitude, it.longitude) }
                ?.let {
                    onEvent(
                        ShopDirectoryEvent.LoadShops(
                            coordinate = it,
                            visibleRegion = visibleRegion,
                        ),
                    )
                }
            // This is set even when there is no last location and no LoadShops was sent, so the
            // initial load is not retried after that.
            finishedInitialShopLoad.value = true
        }
    }

    LaunchedEffect(cameraPositionState.isMoving) {
        // The button only shows for camera moves after the map has loaded, so the move made during
        // loading does not show it.
        if (cameraPositionState.isMoving) showSearchAreaButton.value = mapFinishedLoading.value
    }

    // Each new shops list hides the search-area button until the camera moves again.
    LaunchedEffect(viewState.shops) { showSearchAreaButton.value = false }

    // Keyed on a constant, so the event stream is collected once for as long as this composable
    // stays in composition.
    LaunchedEffect(true) {
        uiEvents.collect {
            when (it) {
                ShopDirectoryViewEvent.MoveCameraToMe -> moveToMe(true)
                is ShopDirectoryViewEvent.OpenShopDetail -> {
                    selectedShop.value = it.shop
                }
            }
        }
    }

    Box(contentAlignment = Alignment.TopStart) {
        GoogleMap(
            modifier = Modifier.fillMaxSize(),
            cameraPositionState = cameraPositionState,
            properties = mapProperties,
            uiSettings = mapUiSettings,
            onMapClick = {
                onEvent(ShopDirectoryEvent.CreateShop(coordinate = it))
            },
            onMapLoaded = { mapFinishedLoading.value = true },
        ) {
            // Shops missing either coordinate get no marker.
            viewState.shops?.forEach { shop ->
                if (shop.latitude == null) return@forEach
                if (shop.longitude == null) return@forEach
                ShopMapMarker(
                    shop = shop,
                    onClick = {
                        onEvent(ShopDirectoryEvent.SelectedShop(shop, viewState.shops))
                        true
                    },
                )
            }
        }

        if (showSearchAreaButton.value) Row(
            modifier = Modifier
                .align(Alignment.TopCenter)
                .padding(start = 16.dp, end = 16.dp)
                .statusBarsPadding(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,
        ) {
            AppTheme(isDarkTheme = isSystemInDarkTheme()) {
                SecondaryAltButton(
                    text = stringResource(R.string.fragment_shop_directory_search_area),
                    onClick = {
                        val visibleRegion = cameraPositionState.projection?.visibleRegion
                        if (visibleRegion != null) {
                            // Searches around the current camera centre and its visible region. If
                            // the projection is not available yet, a toast is shown instead.
                            onEvent(
                                ShopDirectoryEvent.LoadShops(
                                    coordinate = cameraPositionState.position.target,
                                    visibleRegion = visibleRegion,
                                ),
                            )
                        } else {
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
