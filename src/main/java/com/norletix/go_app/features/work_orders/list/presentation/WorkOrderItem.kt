/*
 * Renders one work order as a tappable list row in Jetpack Compose. A vertical stack shows an
 * optional clocked-in banner, a number and date row, a vehicle and total row, an optional
 * line-items line, and a row of avatar, status and vendor chips, closed by a divider. Every value
 * comes from the passed WorkOrderUiState, and the composable keeps no state of its own. Taps and
 * long presses both hand that same item back through callbacks that default to doing nothing.
 */
package com.norletix.go_app.features.work_orders.list.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.norletix.go.common.ui.views.FLSpacer
import com.norletix.go_app.R
import com.norletix.go_app.extensions.tag
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.theme.GoTheme
import com.norletix.go_app.theme.LocalNorletixColor
import com.norletix.go_app.views.compose.FLDivider
import com.norletix.go_app.views.compose.FLGlideImage
import com.norletix.go_app.views.compose.ZenleTec

/**
 * showTotal defaults to true, so callers must opt out to hide the amount on the vehicle row.
 */
@Composable
fun WorkOrderItem(
    modifier: Modifier,
    item: WorkOrderUiState,
    showTotal: Boolean = true,
    onLongClick: (WorkOrderUiState) -> Unit = {},
    onClick: (WorkOrderUiState) -> Unit = {},
) {
    // combinedClickable comes before padding, so the 16dp top padding is part of the click target
    // and the whole row responds to taps.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(NorletixTheme.color.paper)
            .combinedClickable(onLongClick = { onLongClick(item) }, onClick = { onClick(item) })
            .padding(top = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The clocked-in banner appears only for the labor item currently being worked. Otherwise
        // the number row sits directly under the top padding.
        if (item.currentWorkingLaborItem) {
            Row(
                modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 4.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_clock_fill),
                    contentDescription = stringResource(id = R.string.cd_clock_icon),
                    modifier = Modifier.size(16.dp),
                    tint = LocalNorletixColor.current.warning,
                )

                // Keeps a 4dp gap between the clock icon and its caption.
                FLSpacer(size = 4.dp)

                Text(
                    text = stringResource(id = R.string.work_order_list_clocked_in),
                    color = LocalNorletixColor.current.gray.gray600,
                    style = NorletixTheme.typography.caption,
                )
            }
        }

        Row(
            modifier = Modifier.padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Both texts in this row use weight(1f), so each takes half the padded width. For
            // example, a 360dp screen minus 32dp of padding leaves 164dp for each. The number is
            // aligned to the start and the date to the end.
            Text(
                text = stringResource(
                    R.string.fragment_work_orders_list_work_order_number_format,
                    item.number
                ),
                modifier = Modifier.weight(1f),
                color = LocalNorletixColor.current.gray.gray600,
                style = NorletixTheme.typography.body1,
                textAlign = TextAlign.Start,
            )

            Text(
                text = item.issueDisplayDate,
                modifier = Modifier.weight(1f),
                color = LocalNorletixColor.current.gray.gray600,
                style = NorletixTheme.typography.body1,
                textAlign = TextAlign.End,
            )
        }

        Row(
            modifier = Modifier.padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The total has no weight, so it is measured at its natural width first and the
            // vehicle name fills whatever space remains. When showTotal is false, the name spans
            // the full row.
            Text(
                text = item.vehicleName,
                modifier = Modifier.weight(1f),
                color = LocalNorletixColor.current.gray.gray900,
                style = NorletixTheme.typography.callout3,
                textAlign = TextAlign.Start,
            )

            if (showTotal) {
                // The 2dp gap exists only alongside the total, so a hidden total leaves no stray
                // spacing.
                FLSpacer(size = 2.dp)

                Text(
                    text = item.totalAmount,
                    color = LocalNorletixColor.current.gray.gray900,
                    style = NorletixTheme.typography.body1,
                )
            }
        }

        // The line-items text is resolved to a String first, and the line is skipped when it is
        // empty so that no blank gap is drawn.
        item.lineItemsName.asString().let { lineItemsString ->
            if (lineItemsString.isNotEmpty()) {
                Text(
                    text = lineItemsString,
                    modifier = Modifier.padding(horizontal = 16.dp),
                    color = LocalNorletixColor.current.gray.gray600,
                    style = NorletixTheme.typography.body1,
                )
            }
        }

        Row(
            modifier = Modifier.padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The avatar is drawn only when a contact is assigned. A 24dp box clipped with a 12dp
            // corner radius becomes a circle, and the placeholder shows both while loading and on
            // load failure.
            if (item.hasAssignedContact) {
                FLGlideImage(
                    model = item.assignedContactImageUrl,
                    modifier = Modifier
                        .size(24.dp)
                        .clip(RoundedCornerShape(12.dp))
                        .tag(item.assignedContactName),
                    placeholder = painterResource(id = R.drawable.ic_user_placeholder),
                    error = painterResource(id = R.drawable.ic_user_placeholder),
                )

                FLSpacer(size = 4.dp)
            }

            // The status chip is skipped for an empty status name, and its icon takes the item's
            // statusColor as a tint.
            if (item.statusName.isNotEmpty()) {
                ZenleTec(
                    text = item.statusName,
                    modifier = Modifier.tag(item.statusName),
                    iconResourceId = R.drawable.equipment_status_none,
                    iconResourceTint = item.statusColor,
                    backgroundColor = NorletixTheme.color.gray.gray50,
                    textColor = NorletixTheme.color.gray.gray900,
                )

                // Each optional element brings its own trailing 4dp spacer. As a result, missing
                // elements never leave double gaps.
                FLSpacer(size = 4.dp)
            }

            // The vendor chip comes last in the row, so it has no trailing spacer.
            if (item.vendorName.isNotEmpty()) {
                ZenleTec(
                    text = item.vendorName,
                    modifier = Modifier.tag(item.vendorName),
                    backgroundColor = LocalNorletixColor.current.gray.gray50,
                    textColor = LocalNorletixColor.current.gray.gray900,
                )
            }
        }

        // The divider closes every item, which keeps stacked items visually separated.
        FLDivider()
    }
}

/**
 * The preview draws only the theme wrapper, with no item inside it.
 */
@Preview(showBackground = true)
@Composable
private fun WorkOrderItemPreview() {
    GoTheme {
    }
}
