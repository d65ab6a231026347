/*
 * Renders one pending repair order as a full-width row: a 44 dp vehicle thumbnail on the left,
 * then a column of up to three text lines. The composable keeps no state of its own and reads
 * everything from the PendingServiceEntry and currency symbol it is given. The middle and last
 * lines both fill the same two-argument concatenation string resource, first with amount and
 * vendor, then with two renderings of the entry's date. The date line switches to the red status
 * color when shouldVisuallyEscalate holds for the entry.
 */
package com.norletix.go_app.features.home.ui.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.norletix.go.common.extensions.formatCurrency
import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.R
import com.norletix.go_app.extensions.formatToDateAtTime
import com.norletix.go_app.extensions.formatToTimeSince
import com.norletix.go_app.models.pending_service_entry.PendingServiceEntry
import com.norletix.go_app.models.pending_service_entry.shouldVisuallyEscalate
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.views.compose.FLGlideImage

@Composable
fun PendingRepairOrder(
    serviceEntry: PendingServiceEntry,
    currencySymbol: String,
    showPlaceholder: Boolean = false,
    onClick: (() -> Unit)? = null,
) {
    // Clicks are disabled when onClick is null, so the row then gives no click response. Because
    // clickable comes before padding, the touch area also covers the 16 dp padding.
    Row(
        modifier =
            Modifier
                .fillMaxWidth()
                .background(NorletixTheme.color.paper)
                .clickable(enabled = onClick != null) { onClick?.invoke() }
                .padding(16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // When showPlaceholder is set, no remote image is requested and the local placeholder is
        // shown without a content description.
        if (showPlaceholder) {
            Image(
                painter = painterResource(R.drawable.ic_vehicle_placeholder),
                contentDescription = null,
                modifier = Modifier
                    .size(44.dp)
                    .clip(NorletixTheme.shape.small),
            )
        } else {
            // The same placeholder drawable is used while loading and on error, so a null or
            // failing vehicleImageUrl looks the same as the placeholder branch.
            FLGlideImage(
                serviceEntry.vehicleImageUrl,
                modifier =
                    Modifier
                        .size(44.dp)
                        .clip(NorletixTheme.shape.small),
                contentDescription = stringResource(R.string.cd_vehicle_thumbnail),
                placeholder = painterResource(R.drawable.ic_vehicle_placeholder),
                error = painterResource(R.drawable.ic_vehicle_placeholder),
            )
        }

        Spacer(Modifier.width(16.dp))

        // weight(1f) gives the text column all the width left after the thumbnail and the 16 dp
        // spacer.
        Column(
            modifier = Modifier
                .weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // A null vehicleName drops this line, leaving the column with two lines.
            serviceEntry.vehicleName?.let {
                Text(
                    text = it,
                    color = NorletixTheme.color.gray.gray900,
                    style = NorletixTheme.typography.body1,
                )
            }

            // A null totalAmount or vendorName becomes an empty string rather than being skipped,
            // so the format still receives two arguments and renders with one side blank.
            Text(
                text =
                    UiText
                        .StringResource(
                            resId = R.string.string_concatenation_format,
                            args = @Suppress("UNCHECKED_CAST") (arrayOf(serviceEntry.totalAmount?.formatCurrency(currencySymbol) ?: "", serviceEntry.vendorName ?: "") as Array<out Any>),
                        ).asString(),
                color = NorletixTheme.color.gray.gray900,
                style = NorletixTheme.typography.callout1,
            )

            // Both arguments come from the same date field, so a null date leaves both parts
            // empty.
            Text(
                text =
                    UiText
                        .StringResource(
                            resId = R.string.string_concatenation_format,
                            args = @Suppress("UNCHECKED_CAST") (arrayOf(serviceEntry.date?.formatToTimeSince() ?: "", serviceEntry.date?.formatToDateAtTime() ?: "") as Array<out Any>),
                        ).asString(),
                color =
                    if (serviceEntry.shouldVisuallyEscalate) {
                        // Escalated entries show the date line in red; all others use the muted
                        // gray400.
                        NorletixTheme.color.status.red
                    } else {
                        NorletixTheme.color.gray.gray400
                    },
                style = NorletixTheme.typography.caption,
            )
        }
    }
}
