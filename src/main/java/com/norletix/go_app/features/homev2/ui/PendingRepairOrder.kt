/*
 * Renders one pending service entry as a row made of a 44dp vehicle thumbnail followed by a column
 * of text lines: vehicle name, amount with vendor, then elapsed time with date. Everything shown
 * comes from the PendingServiceEntry and the currency symbol passed in, and the composable keeps
 * no state of its own. Preview mode swaps the network image for the bundled placeholder drawable.
 * The date line turns red when shouldVisuallyEscalate is true.
 */
package com.norletix.go_app.features.homev2.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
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
import androidx.compose.ui.unit.dp
import com.norletix.go_app.R
import com.norletix.go_app.extensions.formatCurrency
import com.norletix.go_app.extensions.formatToDateAtTime
import com.norletix.go_app.extensions.formatToTimeSince
import com.norletix.go_app.models.pending_service_entry.PendingServiceEntry
import com.norletix.go_app.models.pending_service_entry.shouldVisuallyEscalate
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.views.UiText
import com.norletix.go_app.views.compose.FLGlideImage

/**
 * onTap is optional, and when it is null the row's clickable modifier is disabled rather than
 * removed, so taps do nothing.
 */
@Composable
fun PendingRepairOrder(
    serviceEntry: PendingServiceEntry,
    currencySymbol: String,
    isPreview: Boolean = false,
    onTap: (() -> Unit)? = null,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(enabled = onTap != null, onClick = { onTap?.invoke() })
            .padding(16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // When isPreview is true the local drawable is drawn directly and vehicleImageUrl is never
        // read.
        if (isPreview) {
            Image(
                painter = painterResource(R.drawable.ic_vehicle_placeholder),
                contentDescription = null,
                modifier = Modifier
                    .size(44.dp)
                    .clip(NorletixTheme.shape.small)
            )
        } else {
            // The same placeholder drawable is passed as both the placeholder and the error
            // painter, so a loading image and a failed one look identical.
            FLGlideImage(
                model = serviceEntry.vehicleImageUrl,
                modifier = Modifier
                    .size(44.dp)
                    .clip(NorletixTheme.shape.small),
                placeholder = painterResource(R.drawable.ic_vehicle_placeholder),
                error = painterResource(R.drawable.ic_vehicle_placeholder),
                contentDescription = "A thumbnail of the vehicle"
            )
        }
        Spacer(modifier = Modifier.width(16.dp))
        // weight(1f) gives the text column all the width left after the 44dp image and the 16dp
        // spacer.
        Column(
            modifier = Modifier
                .weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // A null vehicleName drops this line entirely instead of leaving it blank, so the row
            // then shows two lines.
            serviceEntry.vehicleName?.let {
                Text(
                    text = it,
                    color = NorletixTheme.color.gray.gray900,
                    style = NorletixTheme.typography.body1
                )
            }
            // A null total or vendor is passed into the dot-separated format as an empty string.
            val amountAndVendor = UiText.StringResource(
                R.string.format_dot_separator,
                serviceEntry.totalAmount?.formatCurrency(currencySymbol) ?: "", serviceEntry.vendorName ?: "")
                .asString()
            Text(
                text = amountAndVendor,
                color = NorletixTheme.color.gray.gray900,
                style = NorletixTheme.typography.callout1
            )
            // When date is null, both arguments become empty strings, so only the format
            // resource's own fixed text remains.
            val dateAndTime = UiText.StringResource(
                R.string.format_dot_separator,
                serviceEntry.date?.formatToTimeSince() ?: "", serviceEntry.date?.formatToDateAtTime() ?: "")
                .asString()
            // Escalation recolors only this line, using red when escalated and gray400 otherwise,
            // while the lines above keep gray900.
            Text(
                text = dateAndTime,
                color = if  (serviceEntry.shouldVisuallyEscalate) NorletixTheme.color.status.red else NorletixTheme.color.gray.gray400,
                style = NorletixTheme.typography.caption,
            )
        }
    }
}
