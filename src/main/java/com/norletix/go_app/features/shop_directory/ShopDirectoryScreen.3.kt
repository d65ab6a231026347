package com.norletix.go_app.features.shop_directory

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.norletix.go.common.extensions.formatNumber
import com.norletix.go.common.extensions.round
import com.norletix.go_app.R
import com.norletix.go_app.models.shop.Shop
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.views.compose.FLBorderImage
import com.norletix.go_app.views.compose.RatingSummary
import com.norletix.go_app.views.compose.ShopNetworkStatus
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.CameraPositionState
import com.google.maps.android.compose.MapProperties
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import permissions.PermissionGrantState

// Turns on the my-location layer and moves the camera to the user once location access is granted.
private fun onLocationPermissionChanged(
    permissionState: PermissionGrantState?,
    mapProperties: MutableState<MapProperties>,
    scope: CoroutineScope,
    context: Context,
    cameraPositionState: CameraPositionState,
    isRecent: Boolean
) {
    // A null or denied permission changes nothing; this path never turns the location layer off.
    permissionState?.let { p ->
        if (p.isGranted) {
            // Assigns a fresh copy so the MutableState sees a new value and the map recomposes
            // with the location layer on.
            mapProperties.value = mapProperties.value.copy(isMyLocationEnabled = true)
            // The camera move is launched in the scope, so this callback returns without waiting
            // for it.
            scope.launch {
                context.moveToMe(isRecent, cameraPositionState)
            }
        }
    }
}

private fun onMapClick(onEvent: (ShopDirectoryEvent) -> Unit, location: LatLng) {
    onEvent(ShopDirectoryEvent.ClearedShopSelection)
}

/**
 * Nothing here sets the flag back to false.
 */
private fun markMapReady(mapReady: MutableState<Boolean>) {
    mapReady.value = true
}

@Composable
private fun ShopDetailCard(shop: Shop, onEvent: (ShopDirectoryEvent) -> Unit) {
    // Padding comes before clickable, so the 16 dp above and below the card are not tappable; only
    // the 115 dp card opens the shop.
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
            // Weight 1 gives the text only the width left after the spacer and the 64 dp logo, so
            // long names and addresses ellipsize instead of pushing the logo out.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                com.norletix.go_app.views.compose.ShopNetworkStatus(
                    networkColor = NorletixTheme.color.gray.gray600,
                    networkTextStyle = NorletixTheme.typography.caption,
                    textColor = NorletixTheme.color.gray.gray600,
                    textStyle = NorletixTheme.typography.caption
                )
                Spacer(Modifier.height(2.dp))
                // A shop with no name shows no title line, and the address moves up.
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
                Row(verticalAlignment = Alignment.Top) {
                    // Available and unavailable shops show the same rating row.
                    if (!shop.isUnavailable()) {
                        // A missing average rating is shown as 0.0.
                        RatingSummary(
                            shop.averageReviewRating ?: 0.0, shop.calculatedReviewsCount
                        )
                        // Without a distance, the whole " • distance" part is left out.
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
            // Placeholder, error and fallback all use the building icon, so a missing or failed
            // logo looks the same as one still loading.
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
