package com.norletix.go_app.features.parts.part_location_detail

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.norletix.go_app.R
import ui.buttons.Button

/**
 * The app bar's actions: an edit button while the part location can be edited, else nothing.
 */
@Composable
fun AppBarActions(model: PartLocationDetailViewModel) {
    if (model.state.isEditable) {
        IconButton(onClick = { model.onEvent(PartLocationDetailEvent.Edit) }) {
            PartLocationDetailEditIcon()
        }
    } else {
        PartLocationDetailEmptyContent()
    }
}

/**
 * The bottom bar's add-to-work-order button, enabled only in the ENABLED state.
 */
@Composable
fun AddToWorkOrderBar(state: PartLocationDetailState, model: PartLocationDetailViewModel) {
    Button(
        onClick = { model.onEvent(PartLocationDetailEvent.AddToWorkOrder) },
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        enabled = state.addToWorkOrderState == AddToWorkOrderState.ENABLED,
    ) {
        Text(text = stringResource(R.string.add_to_work_order))
    }
}
