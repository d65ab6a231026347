/*
 * Renders the home screen's work-order section: a header that opens the full list, then either the
 * in-progress work order or a placeholder. The widget keeps no state of its own. It reads
 * state.workOrder and turns every tap into a HomeScreenContract event passed to onEvent, so
 * whoever receives the events decides the navigation. Missing work-order fields are replaced with
 * an empty string, the current time or an empty list before they reach InProgressWorkOrder.
 */
package com.norletix.go_app.features.home.ui.widgets

import androidx.compose.foundation.clickable
import org.threeten.bp.OffsetDateTime
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.norletix.go.common.extensions.toOffsetDateTimeOrNull
import com.norletix.go_app.R
import com.norletix.go_app.extensions.tag
import com.norletix.go_app.features.home.HomeScreenContract
import com.norletix.go_app.features.home.ui.composables.InProgressWorkOrder
import com.norletix.go_app.features.home.ui.composables.NoWorkOrderInProgress
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.views.compose.form.FormSectionHeader

class WorkOrdersWidget(
    override val state: WorkOrderWidgetState,
    private val onEvent: (HomeScreenContract.Event) -> Unit
) : Widget {

    @Composable
    override fun Composable() {
        FormSectionHeader(
            modifier = Modifier.tag("home.workOrders"),
            titleResourceId = R.string.work_orders_title,
            subtitleResourceId = R.string.fragment_home_view_all,
            onClick = { onEvent(HomeScreenContract.Event.ShowAllWorkOrders) },
        )

        // A null state.workOrder falls through to the run branch, which shows
        // NoWorkOrderInProgress instead of the card.
        state.workOrder?.let { workOrder ->
            InProgressWorkOrder(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(NorletixTheme.color.paper)
                    .clickable { onEvent(HomeScreenContract.Event.ShowWorkOrder(workOrder)) },
                title = workOrder.vehicleName ?: "",
                number = workOrder.number ?: "",
                issuedAt = workOrder.issuedAt?.toOffsetDateTimeOrNull() ?: OffsetDateTime.now(),
                lineItems = workOrder.workOrderLineItems?.mapNotNull { it.displayText() }
                    ?: emptyList(),
                onClockOut = { onEvent(HomeScreenContract.Event.ShowWorkOrder(workOrder)) },
                timerStart = workOrder.activeLaborTimeEntry?.startedAt?.toOffsetDateTimeOrNull(),
                status = workOrder.status(),
            )
        } ?: run {
            NoWorkOrderInProgress(
                modifier = Modifier.padding(16.dp),
            )
        }
    }
}
