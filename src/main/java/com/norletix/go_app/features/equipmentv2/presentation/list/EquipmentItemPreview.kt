package com.norletix.go_app.features.equipmentv2.presentation.list

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.norletix.go_app.R
import com.norletix.go_app.features.equipmentv2.presentation.model.EquipmentUiState

@Preview
@Composable
private fun EquipmentItemPreview() {
    EquipmentItem(
        EquipmentUiState(
            id = -1,
            avatarUrl = "https://picsum.photos/200",
            statusColorResId = R.color.fl_status_black,
            statusName = "Status Name",
            equipmentName = "Test Equipment",
            brandModel = "Brand Model",
            statusTypeAndGroup= "Status Name . Type Name . Group Name",
            assignedAvatarUrl = "https://picsum.photos/id/237/200/300",
            assignedTo = "Test User",
            showTelematics = true,
            typeName = "Type Name",
            groupName = "Group Name"
        )
    )
}
