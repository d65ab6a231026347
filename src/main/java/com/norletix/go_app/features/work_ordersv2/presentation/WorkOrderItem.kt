/*
 * Renders one clickable work order list entry from a WorkOrderUiState. The entry is a column of
 * rows: an optional clocked-in banner, the number and issue date, the vehicle name with an
 * optional total, optional line item names, and a footer with an avatar, status chip and vendor
 * chip. A divider closes the entry. Tapping anywhere in the column passes the same item back
 * through the callback. The line item, status and vendor sections are skipped when their text is
 * empty, and a preview renders one sample item inside GoTheme.
 */
package com.norletix.go_app.features.work_ordersv2.presentation

import androidx.compose.foundation.clickable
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
import com.norletix.go_app.R
import com.norletix.go_app.extensions.tag
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.theme.GoTheme
import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.theme.LocalNorletixColor
import com.norletix.go_app.views.compose.FLDivider
import com.norletix.go_app.views.compose.FLGlideImage
import com.norletix.go_app.views.compose.ZenleTec
import com.norletix.go_app.views.compose.elements.FLSpacer

/**
 * The click callback defaults to a no-op, and cost info is shown unless the caller turns it off.
 */
@Composable
fun WorkOrderItem(
    modifier: Modifier = Modifier,
    item: WorkOrderUiState,
    showWorkOrderCostInfo: Boolean = true,
    onWorkOrderClicked: (workOrder: WorkOrderUiState) -> (Unit) = {},
) {
    // Because clickable comes before padding, the 16dp top padding is part of the tappable area.
    Column(
        modifier
            .fillMaxWidth()
            .clickable { onWorkOrderClicked(item) }
            .padding(top = 16.dp),
    ) {
        // The banner appears only while currentWorkingLaborItem is true, showing a red clock icon
        // and a gray caption.
        if (item.currentWorkingLaborItem) {
            Row(
                Modifier.padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 4.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
            ) {
                Icon(
                    painterResource(R.drawable.ic_clock_fill),
                    stringResource(R.string.cd_clock_icon),
                    Modifier.size(16.dp),
                    tint = LocalNorletixColor.current.red.red900,
                )
                FLSpacer(width = 4.dp)
                Text(
                    text = stringResource(R.string.work_order_list_clocked_in),
                    color = LocalNorletixColor.current.gray.gray600,
                    style = NorletixTheme.typography.caption
                )
            }
        }

        Row(
            Modifier.padding(horizontal = 16.dp, vertical = 0.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            // Both texts in this row take weight 1f, so they split the width evenly. For example,
            // a 360dp row minus 32dp of padding leaves 164dp each. The number is aligned to the
            // start and the date to the end.
            Text(
                modifier = Modifier.weight(1f),
                text = stringResource(R.string.fragment_work_orders_list_work_order_number_format, item.number),
                color = LocalNorletixColor.current.gray.gray600,
                textAlign = TextAlign.Start,
                style = NorletixTheme.typography.body1,
            )
            Text(
                modifier = Modifier.weight(1f),
                text = item.issueDisplayDate,
                color = LocalNorletixColor.current.gray.gray600,
                textAlign = TextAlign.End,
                style = NorletixTheme.typography.body1,
            )
        }

        Row(
            Modifier.padding(horizontal = 16.dp, vertical = 0.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            // The vehicle name is weighted, so it gets whatever width remains after the unweighted
            // total and its 2dp spacer are measured at their natural size.
            Text(
                modifier = Modifier.weight(1f),
                text = item.vehicleName,
                color = LocalNorletixColor.current.gray.gray900,
                textAlign = TextAlign.Start,
                style = NorletixTheme.typography.callout3,
            )
            // When cost info is off, both the spacer and the amount are dropped, and the vehicle
            // name fills the whole row.
            if (showWorkOrderCostInfo) {
                FLSpacer(width = 2.dp)
                Text(
                    text = item.totalAmount,
                    color = LocalNorletixColor.current.gray.gray900,
                    style = NorletixTheme.typography.body1,
                )
            }
        }

        // The UiText is resolved to a String during composition, so its emptiness can be checked
        // before any Text is laid out.
        val lineItemsName = item.lineItemsName.asString()
        if (lineItemsName.isNotEmpty()) {
            Text(
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 0.dp),
                text = lineItemsName,
                color = LocalNorletixColor.current.gray.gray600,
                style = NorletixTheme.typography.body1,
            )
        }

        Row(
            Modifier.padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            // The avatar appears only when hasAssignedContact is true. The same placeholder
            // painter is shown while loading and on error. A 12dp corner radius on a 24dp square
            // makes the avatar round.
            if (item.hasAssignedContact) {
                FLGlideImage(
                    avatarUrl = item.assignedContactImageUrl,
                    modifier = Modifier
                        .size(24.dp)
                        .clip(RoundedCornerShape(12.dp))
                        .tag(item.assignedContactName),
                    placeholderPainter = painterResource(R.drawable.ic_user_placeholder),
                    errorPainter = painterResource(R.drawable.ic_user_placeholder),
                )

                FLSpacer(width = 4.dp)
            }

            // The status chip always uses the same icon, with statusColor as the chip color. The
            // trailing spacer separates it from a following vendor chip.
            if (item.statusName.isNotEmpty()) {
                ZenleTec(
                    item.statusName,
                    modifier = Modifier.tag(item.statusName),
                    icon = R.drawable.equipment_status_none,
                    chipColor = item.statusColor,
                    textColor = NorletixTheme.color.gray.gray900,
                    backgroundColor = NorletixTheme.color.gray.gray50,
                )
                FLSpacer(width = 4.dp)
            }

            // The vendor chip is last in the row, so it has no trailing spacer, and it passes no
            // icon or chip color.
            if (item.vendorName.isNotEmpty()) {
                ZenleTec(
                    item.vendorName,
                    modifier = Modifier.tag(item.vendorName),
                    textColor = LocalNorletixColor.current.gray.gray900,
                    backgroundColor = LocalNorletixColor.current.gray.gray50,
                )
            }
        }

        // The divider separates this entry from the next one when entries are stacked in a list.
        FLDivider()
    }
}

@Preview
@Composable
private fun WorkOrderItemPreview() {
    // The sample sets statusName to "Open", so only the status chip appears in the footer. The
    // empty vendor, hasAssignedContact being false and currentWorkingLaborItem being false hide
    // the other optional parts.
    GoTheme {
        // The preview uses a sample open work order.
        WorkOrderItem(
            item = WorkOrderUiState(
                id = 1, description = "", number = "1", vehicleId = 1, vehicleName = "Truck 1",
                completed = false, statusColor = R.color.fl_status_blue, statusName = "Open",
                totalAmount = "$0.00", hasAssignedContact = false, assignedContactName = "",
                lineItemsName = UiText.DynamicString(""), currentWorkingLaborItem = false,
                issueDisplayDate = "", vendorName = "",
            )
        )
    }
}
