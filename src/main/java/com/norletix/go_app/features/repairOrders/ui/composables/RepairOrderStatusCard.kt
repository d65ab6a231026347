/*
 * Renders one service entry as a repair-order card. The entry is first converted into a
 * RepairOrderStatusState, and every text, icon choice and callback argument on the card is read
 * from that state. The layout runs top to bottom: a header with the order-number chip and an
 * overflow menu, a three-step progress row whose colours follow the status enum's ordinal, the
 * status title and description, and rows for vehicle and location. The only local state is the
 * menu's expanded flag. User actions leave the card only through the two callback parameters.
 */
package com.norletix.go_app.features.repairOrders.ui.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.CornerRadius
import app.theme.IconSpacing
import app.theme.Spacing2
import app.theme.ThemeAccessor
import com.norletix.go_app.R
import com.norletix.go_app.features.repairOrders.data.getRepairOrderStatusState
import com.norletix.go_app.features.repairOrders.ui.states.RepairOrderStatusState
import com.norletix.go_app.models.service_entry.ServiceEntry
import com.norletix.go_app.views.compose.Chip
import com.norletix.go_app.views.compose.avatar.FLAvatar
import divider.HorizontalDivider

/**
 * The caller decides what a card tap and the unwatch action do. The card only forwards the whole
 * entry, or a vehicle id and name, to those callbacks.
 */
@Composable
fun RepairOrderStatusCard(
    serviceEntry: ServiceEntry,
    onUnwatchVehicle: (vehicleId: Int, vehicleName: String) -> Unit,
    onCardClicked: (entry: ServiceEntry) -> Unit
) {
    // The state is re-derived from the entry on every recomposition and is not remembered, so it
    // always reflects the entry currently passed in.
    val repairOrderStatusState: RepairOrderStatusState = serviceEntry.getRepairOrderStatusState()
    val colors = ThemeAccessor.colors
    val typography = ThemeAccessor.typography
    val spacing = Spacing2
    val iconSpacing = IconSpacing
    val cornerSizes = CornerRadius
    // The flag is remembered without a key, so it stays tied to this card's position in
    // composition. It is shared by the overflow icon's click handler and the menu's dismiss
    // handler.
    var expanded by remember { mutableStateOf(false) }

    // Modifiers are applied in order. The border is outermost, so it is drawn over the rounded
    // paper background, and the clickable area spans the whole bordered column.
    Column(
        modifier = Modifier
            .border(
                width = 0.5.dp,
                color = colors.stroke.default,
                shape = RoundedCornerShape(cornerSizes.sixteen)
            )
            .wrapContentHeight()
            .clickable {
                // The tap is ignored when the derived state has no service entry id. The callback
                // still receives the full entry rather than that id.
                if (repairOrderStatusState.serviceEntryId != null) {
                    onCardClicked.invoke(serviceEntry)
                }
            }
            .background(colors.fills.background.default.paper, shape = RoundedCornerShape(cornerSizes.sixteen)),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The order number is inserted into a formatted string resource, so the surrounding
            // wording and argument format come from the resource.
            Chip(
                text = stringResource(R.string.ro_number, repairOrderStatusState.repairOrderNumber),
                modifier = Modifier.padding(start = spacing.sixteen, top = spacing.sixteen),
                color = colors.fills.background.default.clipboard,
                style = typography.smallStrong.copy(
                    color = colors.text.copy.ink
                )
            )

            // The Box wraps both the icon and the menu so the DropdownMenu anchors its popup to
            // the overflow icon.
            Box(
                contentAlignment = Alignment.TopStart
            ) {
                // The padding is taken from inside the fixed 50.dp size, and FillBounds stretches
                // the drawable into whatever area is left after the top and end insets.
                Image(
                    painter = painterResource(id = R.drawable.ic_more_horiz),
                    contentDescription = "Image Button",
                    modifier = Modifier
                        .size(50.dp)
                        .padding(
                            top = spacing.sixteen,
                            end = spacing.sixteen
                        )
                        .clickable {
                            // Tapping toggles the menu, so a second tap on the icon also closes
                            // it.
                            expanded = !expanded
                        },
                    contentScale = ContentScale.FillBounds,
                    colorFilter = ColorFilter.tint(colors.icon.pencilOnPaper)
                )
                // Setting expanded to false on dismiss keeps the flag in step with the popup when
                // the user taps outside it or presses back.
                DropdownMenu(
                    expanded = expanded,
                    onDismissRequest = { expanded = false },
                    containerColor = colors.fills.background.default.paper
                ) {
                    // When the state's vehicle id is null, choosing this item calls nothing. When
                    // only the vehicle name is null, an empty string is passed in its place.
                    DropdownMenuItem(
                        text = {
                            Text(
                                text = stringResource(R.string.ro_unwatch)
                            )
                        },
                        onClick = {
                            repairOrderStatusState.vehicleId?.let { onUnwatchVehicle.invoke(it, repairOrderStatusState.vehicleName ?: "") }
                        },
                        trailingIcon = {
                            Icon(
                                painter = painterResource(R.drawable.ic_visibility_off),
                                contentDescription = null
                            )
                        }
                    )
                }
            }

        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = spacing.sixteen, top = spacing.sixteen)
                .wrapContentHeight(Alignment.CenterVertically),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The first step never greys out and is always filled with brand green. Only its
            // drawable changes: the needs-attention drawable is used when the status ordinal is
            // exactly 1, and the check circle for every other ordinal, including 0.
            FLAvatar(
                painter = painterResource(
                    if (repairOrderStatusState.status.ordinal == 1) {
                        R.drawable.reminder_needs_attention
                    } else {
                        R.drawable.ic_check_circle_outline_24
                    },
                ),
                size = 40.dp,
                iconSpacing = iconSpacing.twentyFour,
                containerColor = colors.fills.brandGreen,
                contentColor = colors.icon.reversed
            )

            // Later steps are highlighted once the status has reached them
            HorizontalDivider(
                modifier = Modifier.width(16.dp),
                thickness = 2.dp,
                color = if (repairOrderStatusState.status.ordinal > 1) {
                    colors.fills.brandGreen
                } else {
                    colors.fills.button.inactive.primary
                }
            )

            // The wrench step and the divider before it turn green once the ordinal exceeds 1. For
            // example, ordinal 2 makes this step green and keeps the flag step inactive, while
            // ordinal 1 leaves both inactive.
            FLAvatar(
                painter = painterResource(R.drawable.wrench),
                size = 40.dp,
                iconSpacing = iconSpacing.twentyFour,
                containerColor = if (repairOrderStatusState.status.ordinal > 1) {
                    colors.fills.brandGreen
                } else {
                    colors.fills.button.inactive.primary
                },
                contentColor = if (repairOrderStatusState.status.ordinal > 1) {
                    colors.icon.reversed
                } else {
                    colors.icon.pencilOnPaper
                }
            )

            // This divider and the flag step share a higher threshold, ordinal above 2. Because
            // both thresholds test the same ordinal, the row can only light up from left to right.
            HorizontalDivider(
                modifier = Modifier.width(16.dp),
                thickness = 2.dp,
                color = if (repairOrderStatusState.status.ordinal > 2) {
                    colors.fills.brandGreen
                } else {
                    colors.fills.button.inactive.primary
                }
            )

            // The content colour switches with the container, giving reversed icons on green and
            // pencil-coloured icons on the inactive fill.
            FLAvatar(
                painter = painterResource(R.drawable.ic_flag_checkbox),
                size = 40.dp,
                iconSpacing = iconSpacing.twentyFour,
                containerColor = if (repairOrderStatusState.status.ordinal > 2) {
                    colors.fills.brandGreen
                } else {
                    colors.fills.button.inactive.primary
                },
                contentColor = if (repairOrderStatusState.status.ordinal > 2) {
                    colors.icon.reversed
                } else {
                    colors.icon.pencilOnPaper
                }
            )

            // A null last-updated value shows as an empty string, so the text slot is still laid
            // out and keeps its start padding.
            Text(
                text = repairOrderStatusState.lastUpdated ?: "",
                modifier = Modifier
                    .padding(
                        start = spacing.sixteen,
                    ),
                color = colors.text.copy.ink,
                style = typography.smallText
            )
        }
        // The title and description resource ids come from the status value itself, so adding a
        // status requires both strings for that value.
        Text(
            text = stringResource(repairOrderStatusState.status.title),
            modifier = Modifier
                .padding(
                    start = spacing.sixteen,
                    top = spacing.twelve,
                    end = spacing.sixteen
                ),
            color = colors.text.copy.ink,
            style = typography.metaMedium
        )
        // The description uses the lighter pencil colour and the regular copy style, placing it
        // visually below the ink-coloured title.
        Text(
            text = stringResource(repairOrderStatusState.status.description),
            modifier = Modifier.padding(
                start = spacing.sixteen,
                top = spacing.eight,
                end = spacing.sixteen
            ),
            color = colors.text.copy.pencilOnPaper,
            style = typography.copy
        )
        Row(
            modifier = Modifier.padding(
                start = spacing.sixteen,
                top = spacing.twelve,
                end = spacing.sixteen
            ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_build),
                contentDescription = null,
                modifier = Modifier.size(iconSpacing.sixteen),
                tint = colors.icon.pencilOnPaper
            )
            // Unlike the unwatch callback, which substitutes an empty string, a missing vehicle
            // name is shown here as the literal "Unknown".
            Text(
                text = repairOrderStatusState.vehicleName ?: "Unknown",
                modifier = Modifier.padding(
                    horizontal = spacing.eight,
                    vertical = spacing.two
                ),
                color = colors.text.copy.pencilOnPaper,
                style = typography.smallText
            )
        }
        Row(
            modifier = Modifier.padding(
                start = spacing.sixteen,
                top = spacing.two,
                end = spacing.sixteen,
                bottom = spacing.sixteen
            ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_business_24),
                contentDescription = null,
                modifier = Modifier.size(iconSpacing.sixteen),
                tint = colors.icon.pencilOnPaper
            )
            // This last row alone adds bottom padding, which sets the spacing between the card's
            // content and its lower border. A missing location also falls back to "Unknown".
            Text(
                text = repairOrderStatusState.location ?: "Unknown",
                modifier = Modifier.padding(
                    horizontal = spacing.eight,
                    vertical = spacing.two
                ),
                color = colors.text.copy.pencilOnPaper,
                style = typography.smallText
            )
        }
    }
}
