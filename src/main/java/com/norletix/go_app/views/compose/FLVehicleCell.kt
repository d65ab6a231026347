/*
 * Draws a vehicle row in Compose: a 64dp image box, a text column and an optional caller-supplied
 * content slot. The image box shows the vehicle picture and, when showDriver is set, a circular
 * driver avatar over its bottom-end corner. The text column holds the display text, an optional
 * subtitle line and then the slot. A separate details composable joins the vehicle's status, type
 * and group names with bullets, preceded by a colored status dot when a status exists.
 */
package com.norletix.go_app.views.compose

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.norletix.go_app.R
import com.norletix.go_app.extensions.tag
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.services.ColorService
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.theme.GoTheme

@ExperimentalMaterialApi
@Composable
fun FLVehicleCell(
    modifier: Modifier = Modifier,
    vehicle: Vehicle,
    showDriver: Boolean = false,
    hideDetails: Boolean = false,
    content: (@Composable () -> Unit)? = null
) {
    // Computed once and used for both the tag and the title. When it is null, the tag falls back
    // to the id's string and the title shows empty text.
    val name = vehicle.displayText()
    Row(
        modifier = modifier.tag(name ?: vehicle.id.toString()),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(
            modifier = Modifier.size(64.dp),
            contentAlignment = Alignment.TopStart,
        ) {
            // The 64x42 image is centered in the 64x64 box with 4dp end padding. The same
            // placeholder drawable is used for loading, error and fallback.
            FLGlideImage(
                vehicle.defaultImageUrl,
                modifier = Modifier
                    .size(64.dp, 42.dp)
                    .align(Alignment.Center)
                    .padding(end = 4.dp),
                placeholder = painterResource(R.drawable.all_resourceplaceholder),
                error = painterResource(R.drawable.all_resourceplaceholder),
                fallback = R.drawable.all_resourceplaceholder
            )

            if (showDriver) {
                // Driver avatar overlaid on the bottom end corner of the vehicle image
                val driverImageUrl = vehicle.driver?.defaultImageUrl?.takeIf { it.isNotEmpty() }
                // takeIf turns an empty URL into null, so an empty driver URL is passed the same
                // way as a missing one. The 32dp avatar sits at the box's bottom end, overlapping
                // the vehicle image, with a 2dp white circular border.
                FLGlideImage(
                    driverImageUrl,
                    modifier = Modifier
                        .size(32.dp)
                        .align(Alignment.BottomEnd)
                        .clip(CircleShape)
                        .border(BorderStroke(2.dp, NorletixTheme.color.white), CircleShape),
                    placeholder = painterResource(R.drawable.all_avatarplaceholder),
                    error = painterResource(R.drawable.all_avatarplaceholder),
                    fallback = R.drawable.all_avatarplaceholder
                )
            }
        }

        Spacer(Modifier.width(16.dp))

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = name ?: "",
                color = NorletixTheme.color.gray.gray900,
                style = NorletixTheme.typography.callout1,
            )

            // With hideDetails the subtitle line is left out, so only the content slot's details show.
            if (!hideDetails) {
                Text(
                    text = vehicle.subtitle(),
                    color = NorletixTheme.color.gray.gray600,
                    style = NorletixTheme.typography.body2,
                )
            }

            // The slot renders last, below the title and any subtitle. A null slot adds nothing.
            content?.invoke()
        }
    }
}

@Composable
@Preview
private fun FLVehicleCell() {
    GoTheme {
    }
}

/** The same details line, for callers that pass the vehicle as an argument. */
@Composable
fun FormattedDetails(vehicle: Vehicle, modifier: Modifier = Modifier) = vehicle.FormattedDetails(modifier)

@Composable
fun Vehicle.FormattedDetails(modifier: Modifier) {
    // listOfNotNull drops null fields. For example, status "Active", a null type and group "North"
    // give "Active • North", and all three null give empty text.
    val components = listOfNotNull(
        vehicleStatusName,
        typeName,
        groupName,
    )
    val joined = components.joinToString(" • ")

    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        // The dot and its 4dp spacer appear only when status() is non-null; otherwise the text
        // starts flush at the row's start. ColorService maps status.color to a color resource id,
        // which colorResource then resolves.
        val status = status()
        if (status != null) {
            val color = ColorService().statusColor(status.color)
            Box(modifier = Modifier
                .background(colorResource(color), CircleShape)
                .size(8.dp))
            Spacer(modifier = Modifier.width(4.dp))
        }
        Text(
            text = joined,
            color = NorletixTheme.color.gray.gray600,
            style = NorletixTheme.typography.body2
        )
    }
}
