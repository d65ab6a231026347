package com.norletix.go_app.features.home.ui.widgets

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.TypedValue
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.CameraPositionState
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.MapUiSettings
import com.google.maps.android.compose.Marker
import com.google.maps.android.compose.MarkerState

@Composable
fun CustomMarkersGoogleMap(
    context: Context,
    markers: List<MarkerData>,
    onClick: (MarkerData) -> Unit
) {
    // MapUiSettings is the equivalent of GoogleMap's UISettings
    val uiSettings by remember {
        mutableStateOf(
            MapUiSettings(
                mapToolbarEnabled = false,
                scrollGesturesEnabled = true,
                tiltGesturesEnabled = false,
                zoomControlsEnabled = true,
                zoomGesturesEnabled = true
            )
        )
    }

    // Saved and restored across recreation, so the start position is only computed the first time.
    // A later change to the marker list does not move the camera.
    val cameraPositionState =
        rememberSaveable(saver = CameraPositionState.Saver) {
            CameraPositionState().apply {
                // Centres on the first marker at zoom 12; with no markers it falls back to a
                // whole-world view at zoom 1.
                position = if (markers.isNotEmpty()) CameraPosition.fromLatLngZoom(
                    markers[0].position,
                    12f
                ) else CameraPosition.fromLatLngZoom(LatLng(0.0, 0.0), 1f)
            }
        }

    // Icons are keyed by position, so markers at the same coordinates share one entry and the last
    // load to finish sets it. A missing or null entry leaves that marker with the default pin.
    val markerIcons = remember { mutableStateMapOf<LatLng, BitmapDescriptor?>() }

    // Reruns all loads whenever the list changes. Entries from earlier runs stay in the map.
    LaunchedEffect(markers) {
        markers.forEach { markerData ->
            /*
            Each marker's image is loaded as a bitmap with Glide, then scaled and cropped to a circle
            to be used as the marker's icon.
             */

                Glide.with(context)
                .asBitmap()
                .load(markerData.imageUrl)
                .placeholder(markerData.placeholder)
                .into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        // Scales to a 32dp square with filtering off; at density 2.0 this is 64×64
                        // px.
                        val imageBitmap = Bitmap.createScaledBitmap(resource, context.toPx(32f), context.toPx(32f), false)
                        val roundedImageBitmap = createRoundedBitmap(imageBitmap)
                        markerIcons[markerData.position] = BitmapDescriptorFactory.fromBitmap(roundedImageBitmap)
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {
                        // Null makes the marker fall back to the default pin once Glide clears the
                        // bitmap.
                        markerIcons[markerData.position] = null
                    }

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        super.onLoadFailed(errorDrawable)
                        markerIcons[markerData.position] = null
                    }
                })
        }
    }

    /*
    A MarkerState is created inside a forEach of the markers list.
    The icon parameter is set to the loaded bitmap of the corresponding marker, or null while it is not available.
     */

    GoogleMap(
        modifier = Modifier.height(300.dp),
        cameraPositionState = cameraPositionState,
        uiSettings = uiSettings
    ) {
        // Reading the state map here recomposes the markers as each icon arrives.
        markers.forEach { markerData ->
            val icon = markerIcons[markerData.position]
            // Returning true consumes the click, so the map's default behaviour of centring and
            // opening an info window does not run.
            Marker(
                state = MarkerState(position = LatLng(markerData.position.latitude, markerData.position.longitude)),
                icon = icon,
                onClick = {
                    onClick(markerData)
                    true
                }
            )
        }
    }
}

/**
 * The oval must be drawn before the image. SRC_IN keeps image pixels only where the canvas is
 * already opaque, so without the oval the result is fully transparent. Input that is not square
 * gives an ellipse.
 */
fun createRoundedBitmap(imageBitmap: Bitmap): Bitmap {
    val width = imageBitmap.width
    val height = imageBitmap.height
    val roundedImageBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)

    val canvas = Canvas(roundedImageBitmap)
    val paint = Paint().apply {
        isAntiAlias = true // Enable anti-aliasing for smoother edges
    }

    // Create a RectF to represent the bounding rectangle of the oval
    val ovalRect = RectF(0f, 0f, width.toFloat(), height.toFloat())

    // Set up the path for clipping to the circular shape
    val path = Path().apply {
        addOval(ovalRect, Path.Direction.CCW)
    }

    // Draw the circular path on the canvas
    canvas.drawPath(path, paint)

    // Clip the drawing area to the circular path
    paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)

    // Draw the original image inside the circular path
    canvas.drawBitmap(imageBitmap, 0f, 0f, paint)

    return roundedImageBitmap
}

/**
 * Truncates rather than rounds; for example, 10dp at density 2.625 gives 26.25, which becomes 26
 * px.
 */
fun Context.toPx(dp: Float): Int {
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics).toInt()
}
