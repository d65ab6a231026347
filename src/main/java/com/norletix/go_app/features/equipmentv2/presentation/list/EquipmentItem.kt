/*
 * Draws one equipment list row: a 48dp picture beside the name and description, then a line with
 * an optional assignee avatar and chips for status, type and group, closed by a spacer and a
 * divider. Each optional part is drawn only when its text is non-empty, or, for the avatar, when
 * hasAssignment is true. A tap anywhere on the row calls onClick with the item's id and name. The
 * preview at the end only opens a theme and draws nothing inside it.
 */
package com.norletix.go_app.features.equipmentv2.presentation.list

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.norletix.go_app.R
import com.norletix.go_app.extensions.tag
import com.norletix.go_app.features.equipmentv2.presentation.model.EquipmentPayload
import com.norletix.go_app.features.equipmentv2.presentation.model.EquipmentUiState
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.theme.LocalNorletixColor
import com.norletix.go_app.views.compose.FLDivider
import com.norletix.go_app.views.compose.FLGlideImage
import com.norletix.go_app.views.compose.ZenleTec
import com.norletix.go_app.views.compose.elements.FLSpacer

@Composable
fun EquipmentItem(
    item: EquipmentUiState,
    modifier: Modifier = Modifier,
    onClick: (EquipmentPayload) -> Unit = { }
) {
    // The click and the tag sit on the outer column, so the whole row, including the divider, is
    // one tap target. The payload is built from item.id and item.name when the tap happens.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clickable { onClick(EquipmentPayload(item.id, item.name)) }
            .tag(item.name),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Only top and start padding are set here; the end inset comes from the 16dp end padding
        // on each text and on the chip row.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp, start = 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // The same placeholder drawable is used while loading and on error, so a missing or
            // failing URL still shows the equipment icon.
            FLGlideImage(
                url = item.defaultImageUrl,
                placeholder = painterResource(id = R.drawable.ic_equipment_placeholder),
                error = painterResource(id = R.drawable.ic_equipment_placeholder),
                modifier = Modifier
                    .size(48.dp)
                    .clip(RoundedCornerShape(8.dp))
            )
            FLSpacer()
            Column {
                // An empty name drops the text entirely instead of leaving a blank line. For
                // example, name "" with description "Drill" puts "Drill" at the top of the column.
                if (item.name.isNotEmpty()) {
                    Text(
                        text = item.name,
                        style = NorletixTheme.typography.callout1,
                        color = LocalNorletixColor.current.gray.gray900,
                        modifier = Modifier.padding(end = 16.dp),
                    )
                }
                if (item.description.isNotEmpty()) {
                    Text(
                        text = item.description,
                        style = NorletixTheme.typography.body2,
                        color = LocalNorletixColor.current.gray.gray600,
                        modifier = Modifier.padding(end = 16.dp),
                    )
                }
                FLSpacer(size = 8.dp)
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(end = 16.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The avatar depends on hasAssignment, not on whether the image URL is
                    // present. Its 12dp corner radius is half of its 24dp size, so it is drawn as
                    // a circle.
                    if (item.hasAssignment) {
                        FLGlideImage(
                            url = item.assignedContactImageUrl,
                            placeholder = painterResource(id = R.drawable.ic_user_placeholder),
                            error = painterResource(id = R.drawable.ic_user_placeholder),
                            modifier = Modifier
                                .size(24.dp)
                                .clip(RoundedCornerShape(12.dp))
                                .tag(item.assignedContactName)
                        )
                        // Each 4dp spacer follows only an element that was drawn, so hidden parts
                        // leave no gaps. With only a status, the row holds the status chip and one
                        // trailing spacer.
                        FLSpacer(size = 4.dp)
                    }
                    if (item.statusName.isNotEmpty()) {
                        // Only the status chip gets a color from the item. Type and group chips
                        // use ZenleTec's default.
                        ZenleTec(
                            text = item.statusName,
                            modifier = Modifier.tag(item.statusName),
                            icon = R.drawable.equipment_status_none,
                            color = item.statusColor,
                            backgroundColor = NorletixTheme.color.gray.gray50,
                            textColor = NorletixTheme.color.gray.gray900,
                        )
                        FLSpacer(size = 4.dp)
                    }
                    if (item.typeName.isNotEmpty()) {
                        // The type and group chips pass no color, so they take ZenleTec's default.
                        // They also tag with the same name given twice.
                        ZenleTec(
                            text = item.typeName,
                            modifier = Modifier.tag(item.typeName, item.typeName),
                            icon = R.drawable.ic_equipment,
                            backgroundColor = NorletixTheme.color.gray.gray50,
                            textColor = NorletixTheme.color.gray.gray900,
                        )
                        FLSpacer(size = 4.dp)
                    }
                    // The group chip is the last element in the row, so no spacer follows it.
                    if (item.groupName.isNotEmpty()) {
                        ZenleTec(
                            text = item.groupName,
                            modifier = Modifier.tag(item.groupName, item.groupName),
                            icon = R.drawable.ic_line_group,
                            backgroundColor = NorletixTheme.color.gray.gray50,
                            textColor = NorletixTheme.color.gray.gray900,
                        )
                    }
                }
                // The spacer and divider sit inside the text column, so the divider starts at the
                // text's left edge, not at the row's edge.
                FLSpacer()
                FLDivider()
            }
        }
    }
}

@Preview
@Composable
fun DefaultPreview() {
    // The theme wrapper has an empty body, so the preview draws no EquipmentItem.
    com.norletix.go.common.ui.theme.NorletixTheme {
    }
}
