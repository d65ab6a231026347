/*
 * Renders one equipment entry for a list: a 48dp image beside a text column holding the name, the
 * description and a row of chips, closed by a divider. Each text and chip appears only when its
 * field is non-empty, and the assignee avatar only when hasAssignment is true, so blank fields
 * collapse instead of leaving empty slots. A tap anywhere on the entry passes an EquipmentPayload
 * made from the item's id and name to onItemClick. The preview builds one sample item with
 * FakeResource, maps it through toUiState and draws it inside GoTheme.
 */
package com.norletix.go_app.features.equipment.list.presentation

import androidx.compose.foundation.background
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
import com.norletix.go.common.ui.views.FLSpacer
import com.norletix.go_app.R
import com.norletix.go_app.extensions.tag
import com.norletix.go_app.features.equipment.list.presentation.model.EquipmentPayload
import com.norletix.go_app.features.equipment.list.presentation.model.EquipmentUiState
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.theme.GoTheme
import com.norletix.go_app.theme.LocalNorletixColor
import com.norletix.go_app.views.compose.FLDivider
import com.norletix.go_app.views.compose.FLGlideImage
import com.norletix.go_app.views.compose.ZenleTec
import com.norletix.go_app.features.equipment.list.data.mapper.toUiState

/**
 * Preview only; it runs the same EquipmentUiState path the list uses, so mapping changes in
 * toUiState show up here too.
 */
@Preview(showBackground = true)
@Composable
fun DefaultPreview() {
    GoTheme {
        EquipmentItem(
            item = FakeResource.createRandomEquipment(1).toUiState()
        )
    }
}


/**
 * onItemClick defaults to a no-op so callers like the preview can leave it out; the caller's
 * modifier comes first in the chain, ahead of fill, background, click and tag.
 */
@Composable
fun EquipmentItem(
    item: EquipmentUiState,
    modifier: Modifier = Modifier,
    onItemClick: (EquipmentPayload) -> Unit = {}
) {

    Column(
        modifier = modifier.fillMaxWidth()
            .background(NorletixTheme.color.paper)
            .clickable {
                // Only id and name leave this composable on click; the other fields of item are
                // not passed on.
                onItemClick(
                    EquipmentPayload(
                        id = item.id,
                        name = item.name
                    )
                )
            }
            .tag(item.name),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Only start and top padding here; the right margin comes from end = 16.dp on each child,
        // so text and chips keep off the edge while the row still fills the width.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The same drawable serves as placeholder and error, so a blank or failing
            // defaultImageUrl looks just like an image still loading.
            FLGlideImage(
                imageUrl = item.defaultImageUrl,
                modifier = Modifier
                    .size(48.dp)
                    .clip(RoundedCornerShape(8.dp)),
                placeholder = painterResource(R.drawable.ic_equipment_placeholder),
                error = painterResource(R.drawable.ic_equipment_placeholder),
            )
            FLSpacer()
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // An empty name skips the Text entirely rather than drawing a blank line, so the
                // description moves up.
                if (item.name.isNotEmpty()) {
                    Text(
                        text = item.name,
                        style = NorletixTheme.typography.callout1,
                        color = LocalNorletixColor.current.ink,
                        modifier = Modifier.padding(end = 16.dp),
                    )
                }
                if (item.description.isNotEmpty()) {
                    Text(
                        text = item.description,
                        style = NorletixTheme.typography.body2,
                        color = LocalNorletixColor.current.pencilOnPaper,
                        modifier = Modifier.padding(end = 16.dp)
                    )
                }
                // This 8dp gap stays even when both name and description are empty.
                FLSpacer(size = 8.dp)
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(end = 16.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Shown by the hasAssignment flag, not by whether a URL exists; a 12dp corner
                    // radius on a 24dp box makes the avatar round.
                    if (item.hasAssignment) {
                        FLGlideImage(
                            imageUrl = item.assignedContactImageUrl,
                            modifier = Modifier
                                .size(24.dp)
                                .clip(RoundedCornerShape(12.dp))
                                .tag(item.assignedContactName),
                            placeholder = painterResource(R.drawable.ic_user_placeholder),
                            error = painterResource(R.drawable.ic_user_placeholder)
                        )
                        FLSpacer(size = 4.dp)
                    }
                    // Each chip adds its own trailing 4dp spacer; the group chip is last and has
                    // none, so the row ends without a gap. Only the status chip gets a color; type
                    // and group use the ZenleTec default.
                    if (item.statusName.isNotEmpty()) {
                        ZenleTec(
                            text = item.statusName,
                            icon = R.drawable.equipment_status_none,
                            color = item.statusColor,
                            modifier = Modifier.tag(item.statusName)
                        )
                        FLSpacer(size = 4.dp)
                    }
                    if (item.typeName.isNotEmpty()) {
                        ZenleTec(
                            text = item.typeName,
                            icon = R.drawable.ic_equipment,
                            modifier = Modifier.tag(item.typeName, item.typeName)
                        )
                        FLSpacer(size = 4.dp)
                    }
                    if (item.groupName.isNotEmpty()) {
                        ZenleTec(
                            text = item.groupName,
                            icon = R.drawable.ic_line_group,
                            modifier = Modifier.tag(item.groupName, item.groupName)
                        )
                    }
                }
                // The divider sits inside the inner column, so it starts at the text's left edge,
                // not beneath the image.
                FLSpacer()
                FLDivider()
            }
        }
    }
}
