/*
 * Places a map marker for a shop, titled with its name and drawn with an icon picked by
 * verification status. Vector drawables are rasterized into bitmap descriptors for the maps
 * library, and the descriptors built at each call site are remembered per drawable resource so
 * that recompositions reuse them.
 */
package com.norletix.go_app.views.compose

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.ContextCompat
import com.norletix.go_app.R
import com.norletix.go_app.models.shop.Shop
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.maps.android.compose.Marker
import com.google.maps.android.compose.MarkerState

@Composable
fun ShopMapMarker(
    shop: Shop,
    onMarkerClick: (Marker) -> Boolean = { true },
) {
    val latLng = LatLng(shop.latitude?.toDouble() ?: return, shop.longitude?.toDouble() ?: return)
    Marker(
        state = MarkerState(latLng),
        title = shop.name,
        icon = getCachedBitmapDescriptorForShop(shop),
        onClick = onMarkerClick
    )
}

/**
 * Draws the drawable at its intrinsic size onto a new ARGB_8888 bitmap and wraps that bitmap;
 * returns null when the resource yields no drawable.
 */
fun bitmapDescriptorFromVector(context: Context, @DrawableRes vectorResId: Int): BitmapDescriptor? {
    val drawable = ContextCompat.getDrawable(context, vectorResId)
    drawable?.let {
        it.setBounds(0, 0, it.intrinsicWidth, it.intrinsicHeight)
        val bitmap =
            Bitmap.createBitmap(it.intrinsicWidth, it.intrinsicHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        it.draw(canvas)
        return BitmapDescriptorFactory.fromBitmap(bitmap)
    }
    return null
}

@Composable
private fun getCachedBitmapDescriptorForShop(shop: Shop): BitmapDescriptor? {
    val context = LocalContext.current
    // The remembered map lasts only while this call site stays in composition, so each marker
    // keeps its own cache keyed by drawable id.
    val iconCache = remember { mutableMapOf<Int, BitmapDescriptor?>() }

    // Determine the appropriate icon resource based on shop status
    val iconResourceId = when {
        shop.verificationStatus() == Shop.VerificationStatus.Verified -> R.drawable.ic_pinlet_marker_verified
        shop.verificationStatus() == Shop.VerificationStatus.Unverified -> R.drawable.ic_pinlet_marker_unverified
        else ->  R.drawable.ic_pinlet_marker_unavailable
    }

    // Get the cached icon or create and cache a new one
    return iconCache.getOrPut(iconResourceId) {
        bitmapDescriptorFromVector(context, iconResourceId)
    }
}
