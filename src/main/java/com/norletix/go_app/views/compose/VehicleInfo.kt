/*
 * Renders a horizontal vehicle summary row: a 44 dp thumbnail, the vehicle name above a line of
 * year, make and model, and an optional info icon. When isDriverLeft is true, the thumbnail is the
 * placeholder drawable. Otherwise it is an image loaded from the vehicle's medium image URL, with
 * the placeholder passed for the loading and error states. The row responds to taps only when
 * onVehicleInfoClick is given. A null vehicle hides the name and leaves the subtitle empty.
 */
package com.norletix.go_app.views.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.norletix.go_app.R
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.theme.GoTheme

@Composable
fun VehicleInfo(
    vehicle: Vehicle?,
    placeHolderImageId: Int = R.drawable.all_resourceplaceholder,
    isDriverLeft: Boolean = false,
    showVehicleInfoIcon: Boolean = true,
    onVehicleInfoClick: (() -> Unit)? = null
) {
    // With a null callback, the clickable modifier is disabled, so the row does not react to taps.
    // The ?. call is only there to satisfy the nullable type.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(NorletixTheme.color.paper)
            .clickable(enabled = onVehicleInfoClick != null) { onVehicleInfoClick?.invoke() }
            .padding(16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // isDriverLeft skips the remote image entirely and shows the local placeholder with no
        // content description.
        if (isDriverLeft) {
            Image(
                painter = painterResource(id = placeHolderImageId),
                contentDescription = null,
                modifier = Modifier.size(44.dp).clip(NorletixTheme.shape.small)
            )
        } else {
            FLGlideImage(
                model = vehicle?.defaultImageUrlMedium,
                modifier = Modifier.size(44.dp).clip(NorletixTheme.shape.small),
                contentDescription = stringResource(id = R.string.cd_vehicle_thumbnail),
                placeholder = painterResource(id = placeHolderImageId),
                error = painterResource(id = placeHolderImageId)
            )
        }

        Spacer(modifier = Modifier.width(16.dp))

        // Weight 1 lets the text column take the width left over after the thumbnail, spacers and
        // icon, which keeps the icon pinned at the end.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The name line is omitted when the vehicle or its name is null.
            vehicle?.name?.let { Text(text = it, color = NorletixTheme.color.gray.gray900, style = NorletixTheme.typography.callout2) }

            // Null parts are dropped before joining with spaces. For example, year 2021, make
            // Toyota and no model give "2021 Toyota", and an all-null vehicle gives an empty
            // string.
            Text(
                text = listOfNotNull(vehicle?.year, vehicle?.make, vehicle?.model).joinToString(" "),
                color = NorletixTheme.color.gray.gray700,
                style = NorletixTheme.typography.body2
            )
        }

        // The spacer depends only on showVehicleInfoIcon, but the icon also needs a click handler.
        // With the flag set and a null callback, the row ends in a 16 dp gap with no icon.
        if (showVehicleInfoIcon) {
            Spacer(modifier = Modifier.width(16.dp))
            if (onVehicleInfoClick != null) {
                Image(
                    painter = painterResource(R.drawable.ic_info_circle),
                    contentDescription = null,
                    modifier = Modifier.size(20.dp)
                )
            }
        }
    }
}

/**
 * Shows the null-vehicle case inside GoTheme, with a placeholder-backed thumbnail, no name and no
 * info icon.
 */
@Preview(showBackground = true)
@Composable
private fun Preview() {
    GoTheme {
        VehicleInfo(vehicle = null)
    }
}

@Preview
@Composable
private fun VehicleInfoPreview() {
    // This preview is not wrapped in GoTheme, and it renders the full year, make and model line.
    val vehicle = Vehicle(
        name = "Thomas the Tank Engine",
        make = "Toyota",
        model = "Prius",
        year = 2021,
        defaultImageUrlMedium = "https://placekitten.com/800/800",
    )
    // The empty trailing lambda means the preview takes no action.
    VehicleInfo(
        vehicle = vehicle,
    ) {}
}
