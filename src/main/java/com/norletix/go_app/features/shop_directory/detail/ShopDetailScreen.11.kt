package com.norletix.go_app.features.shop_directory.detail

import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.unit.dp
import com.norletix.go_app.R
import com.norletix.go_app.models.shop.Shop
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.views.compose.ShopMapMarker
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.MapProperties
import com.google.maps.android.compose.MapUiSettings
import com.google.maps.android.compose.rememberCameraPositionState

@Composable
private fun ShopMap(
    shop: Shop,
    lng: LatLng,
    onEvent: (ShopDetailEvent) -> Unit,
) {
    val context = LocalContext.current
    // The camera is set from lng only on first composition, at zoom level 11; later changes to lng
    // do not move it.
    val cameraPositionState = rememberCameraPositionState {
        position = CameraPosition.fromLatLngZoom(lng, 11f)
    }
    // The map is a static preview: panning, zooming and tilting are turned off
    val uiSettingsState by remember {
        mutableStateOf(
            MapUiSettings(
                mapToolbarEnabled = false,
                scrollGesturesEnabled = false,
                tiltGesturesEnabled = false,
                zoomControlsEnabled = false,
                zoomGesturesEnabled = false
            )
        )
    }
    val options = if (isSystemInDarkTheme()) MapStyleOptions.loadRawResourceStyle(context, R.raw.dark_map_style) else null
    var propertiesState by remember {
        mutableStateOf(
            MapProperties(
                mapStyleOptions = options
            )
        )
    }
    // Previews draw a plain green box of the same 16:9 size in place of the map, so the navigation
    // control keeps its position.
    if (LocalInspectionMode.current) {
        Box(
            modifier = Modifier
                .aspectRatio(16f / 9f)
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            contentAlignment = Alignment.BottomEnd
        ) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(NorletixTheme.color.green.green300)
            )
            // Drawn after the background so it sits on top, in the bottom-end corner.
            MapNavigationControl(shop, onEvent)
        }
    } else {
        Box(
            modifier = Modifier
                .aspectRatio(16f / 9f)
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            contentAlignment = Alignment.BottomEnd
        ) {
            GoogleMap(
                modifier = Modifier
                    .fillMaxSize()
                    .clip(NorletixTheme.shape.small),
                cameraPositionState = cameraPositionState,
                properties = propertiesState,
                uiSettings = uiSettingsState
            ) {
                // The marker needs both coordinates; without them the map still centres on lng but
                // shows no pin.
                if (shop.latitude != null && shop.longitude != null) {
                    ShopMapMarker(shop = shop)
                }
            }
            // Declared after GoogleMap so the control overlays the map rather than being covered
            // by it.
            MapNavigationControl(shop, onEvent)
        }
    }
}
