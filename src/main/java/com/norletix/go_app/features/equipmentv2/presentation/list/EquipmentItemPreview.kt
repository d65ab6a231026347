/*
 * Shows a single equipment row in the Compose preview pane, filled with hard-coded sample values
 * so its layout can be checked without running the app.
 */
package com.norletix.go_app.features.equipmentv2.presentation.list

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.norletix.go_app.R
import com.norletix.go_app.features.equipmentv2.presentation.model.EquipmentUiState

@Preview
@Composable
private fun EquipmentItemPreview() {
    // The sample state sets an assigned contact and a summary joining the status, type and group
    // names, giving the row a full set of content to lay out.
    EquipmentItem(
        EquipmentUiState(
            id = -1,
            defaultImageUrl = "https://picsum.photos/200",
            statusColor = R.color.fl_status_black,
            statusName = "Status Name",
            name = "Test Equipment",
            description = "Brand Model",
            summary = "Status Name . Type Name . Group Name",
            assignedContactImageUrl = "https://picsum.photos/id/237/200/300",
            assignedContactName = "Test User",
            hasAssignment = true,
            typeName = "Type Name",
            groupName = "Group Name"
        )
    )
}
