/*
 * Shows a list of work order statuses to choose from. The ViewModel's state flow is collected and
 * passed, with the ViewModel's event handler, into a stateless content composable built on a
 * scaffold. The content keeps one local flag for a discard-changes prompt, and the same flag is
 * handed to both the app bar and the body. StatusItem draws a single row: a coloured dot, the
 * status name and description, and a check mark when the row is selected.
 */
package com.norletix.go_app.features.work_orders.status

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.norletix.go_app.R
import com.norletix.go_app.models.work_order_status.WorkOrderStatus
import com.norletix.go_app.services.ColorService
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.theme.GoTheme
import com.norletix.go_app.view_models.work_order.status.WorkOrderStatusSelectorEvent
import com.norletix.go_app.view_models.work_order.status.WorkOrderStatusSelectorState
import com.norletix.go_app.view_models.work_order.status.WorkOrderStatusSelectorViewModel

@Composable
fun WorkOrderStatusSelectorScreen(model: WorkOrderStatusSelectorViewModel = hiltViewModel()) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, and each
    // new state value triggers recomposition.
    val state by model.state.collectAsStateWithLifecycle()

    // Passing plain state and a function reference means the content can be driven without a
    // ViewModel.
    WorkOrderStatusSelectorContent(state, model::onEvent)
}

@Composable
internal fun WorkOrderStatusSelectorContent(
    state: WorkOrderStatusSelectorState,
    onEvent: (WorkOrderStatusSelectorEvent) -> Unit,
) {
    // remember keeps the flag across recompositions but not across configuration changes. The app
    // bar and the body share this same MutableState instance, so a change made by either one is
    // seen by both.
    val showDiscardChangesPrompt = remember { mutableStateOf(false) }
    GoTheme {
        // The body call's result is invoked with the scaffold's padding values, so the content can
        // keep clear of the top bar.
        Scaffold(
            topBar = { WorkOrderStatusSelectorAppBar(state, onEvent, showDiscardChangesPrompt) },
            content = { paddingValues ->
                WorkOrderStatusSelectorScreenContent(showDiscardChangesPrompt, onEvent, state)(paddingValues)
            },
        )
    }
}

@Composable
internal fun SectionTitle(title: String) {
    Text(
        modifier = Modifier
            .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 12.dp),
        text = title,
        color = NorletixTheme.color.gray.gray900,
        style = NorletixTheme.typography.callout2
    )
}


@Composable
internal fun StatusItem(
    status: WorkOrderStatus,
    isSelected: Boolean,
    onClick: () -> Unit,
) {
    // The modifier order matters here. background and clickable come before padding, so the fill
    // and the click area cover the whole row, padding included.
    Row(
        modifier = Modifier
            .background(NorletixTheme.color.paper)
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // clip comes before background so that the fill is circular. The padding of 6dp plus the
        // size of 12dp gives a 24dp slot, the same as the check icon's size. ColorService maps
        // status.color to a colour resource id, which Context.getColor turns into an ARGB int for
        // Color.
        Box(
            modifier = Modifier
                .padding(6.dp)
                .size(12.dp)
                .clip(shape = CircleShape)
                .background(Color(LocalContext.current.getColor(ColorService().statusColor(status.color))))
        )

        Spacer(modifier = Modifier.width(10.dp))

        // weight(1f) gives the text column all the width that the dot and the trailing slot leave
        // over.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(end = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // If the name or description is null, that Text is left out. The selected row's name
            // uses the callout1 style instead of body1.
            status.name?.let {
                Text(
                    text = it,
                    color = NorletixTheme.color.gray.gray900,
                    style = if (isSelected) NorletixTheme.typography.callout1 else NorletixTheme.typography.body1
                )
            }

            status.description?.let {
                Text(
                    text = it,
                    color = NorletixTheme.color.gray.gray600,
                    style = NorletixTheme.typography.body2
                )
            }
        }

        // The trailing slot is 40dp either way: a 16dp spacer plus the 24dp icon when selected, or
        // a 40dp spacer when not. This keeps the text column's width the same, so text does not
        // reflow when the selection changes.
        if (isSelected) {
            Spacer(modifier = Modifier.width(16.dp))

            Image(
                painter = painterResource(id = R.drawable.ic_check),
                contentDescription = stringResource(id = R.string.cd_check_icon),
                modifier = Modifier
                    .size(24.dp)
                    .align(alignment = Alignment.CenterVertically),
                colorFilter = ColorFilter.tint(color = NorletixTheme.color.green.core)
            )
        } else {
            Spacer(modifier = Modifier.width(40.dp))
        }
    }
}


@Preview(showBackground = true)
@Composable
private fun WorkOrderStatusSelectorScreenPreview() {
    GoTheme {
    }
}

@Preview(showBackground = true)
@Composable
private fun WorkOrderStatusSelectorScreenErrorPreview() {
    GoTheme {
    }
}
