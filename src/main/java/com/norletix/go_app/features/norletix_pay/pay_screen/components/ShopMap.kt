/*
 * Shows a shop's location on a small, non-interactive Google map, or a plain green box in Compose
 * previews. The shop's coordinates set the camera and the marker, and dark theme switches to a
 * raw-resource map style.
 */
package com.norletix.go_app.features.norletix_pay.pay_screen.components

import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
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
fun ShopMap(modifier: Modifier = Modifier, shop: Shop) {
    // Previews cannot render a Google map, so show a plain placeholder instead
    if (LocalInspectionMode.current) return Box(
        modifier.background(NorletixTheme.color.green.green700)
    )
    // If either coordinate is null the composable returns early and draws nothing, not even the
    // placeholder box.
    val latitude = shop.latitude ?: return
    val longitude = shop.longitude ?: return
    val shopLocation = LatLng(latitude, longitude)

    val context = LocalContext.current
    // Only dark theme loads a custom style from raw resources; in light theme the null style
    // leaves the default map look.
    val mapStyleOptions = if (isSystemInDarkTheme()) {
        MapStyleOptions.loadRawResourceStyle(context, R.raw.dark_map_style)
    } else null
    var mapProperties by remember {
        mutableStateOf(
            MapProperties(
                mapStyleOptions = mapStyleOptions
            )
        )
    }

    // The initializer runs only when the camera state is first created, centring it on the shop at
    // zoom level 11.
    val cameraPositionState = rememberCameraPositionState {
        position = CameraPosition.fromLatLngZoom(shopLocation, 11.0f)
    }
    // Scrolling, tilting and zooming are disabled, and the toolbar and zoom buttons are hidden, so
    // the user cannot move the map away from the shop.
    val uiSettings = remember {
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

    // Only the top corners are rounded, by 4dp; the bottom corners stay square.
    GoogleMap(
        modifier = modifier.clip(RoundedCornerShape(topStart = 4.dp, topEnd = 4.dp)),
        cameraPositionState = cameraPositionState,
        properties = mapProperties,
        uiSettings = uiSettings.value
    ) {
        // Draws the shop's marker inside the map content.
        ShopMapMarker(shop)
    }
}
