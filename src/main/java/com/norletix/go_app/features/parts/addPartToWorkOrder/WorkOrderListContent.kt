/*
 * Shows a searchable, paged list of work orders in which one can be picked with a radio button.
 * The paging flow in the UI state is collected into lazy items, and each loaded item becomes a
 * row. Typing in the search bar and tapping a row are passed out through onSearch and onSelect, so
 * filtering and the choice of selection happen in the caller. The caller then supplies a new
 * state. The remaining private composables split each row into a title, a subtitle and icon-led
 * detail lines that share one text style.
 */
package com.norletix.go_app.features.parts.addPartToWorkOrder

import org.threeten.bp.OffsetDateTime
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems
import com.solraren.android.compose.analytics.instrumentation.Material3LazyColumnCsWrapper
import com.norletix.go.common.extensions.isFirstLoad
import com.norletix.go.common.extensions.isLoadingMore
import com.norletix.go.common.ui.preference.applyPreferences
import com.norletix.go.common.ui.views.FlProgressBar
import com.norletix.go_app.R
import com.norletix.go_app.extensions.formatTo
import com.norletix.go_app.models.work_order.WorkOrder
import com.norletix.go_app.models.work_order_status.WorkOrderStatus
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.theme.GoTheme
import com.norletix.go_app.theme.LocalNorletixColor
import com.norletix.go_app.theme.LocalNorletixTypography
import com.norletix.go_app.views.compose.EmptyContent
import com.norletix.go_app.views.compose.FLSearchBar
import com.norletix.go_app.views.compose.statusColor
import com.norletix.go_app.views.compose.avatar.FLAvatar
import com.norletix.go_app.views.compose.elements.IndentDivider
import java.text.NumberFormat
import kotlinx.coroutines.flow.flowOf

@Composable
fun WorkOrderListContent(
    state: UiState.WorkOrderList,
    onSearch: (String) -> Unit,
    onSelect: (DisplayWorkOrder) -> Unit,
) {
    val searchQuery = remember { mutableStateOf("") }
    // Each row is marked selected by comparing ids, not object identity, so a row that paging
    // reloads still shows as selected when its id matches this one.
    val selectedWorkOrder = state.selectedWorkOrder

    Column(
        modifier                = Modifier.background(LocalNorletixColor.current.white),
        verticalArrangement     = Arrangement.Top,
        horizontalAlignment     = Alignment.Start,
    ) {
        // The hint text is adjusted by applyPreferences using the state's preferences. Text
        // changes go straight to onSearch, and this composable does no filtering of its own.
        FLSearchBar(
            query = searchQuery.value,
            queryHint = stringResource(R.string.add_part_wo_select_wo_search)
                .applyPreferences(state.preferences),
            onTextChange = onSearch,
        )
        // Collecting here turns the flow into a snapshot that recomposes as pages arrive, so the
        // checks and the list below always read the latest load state.
        val workOrders = state.workOrders.collectAsLazyPagingItems()
        // While the first page loads, a progress bar and a grey loading message appear above the
        // list, which is still empty.
        if (workOrders.loadState.isFirstLoad()) {
            FlProgressBar(color = LocalNorletixColor.current.green.green700)
            EmptyContent(
                message = stringResource(R.string.add_part_wo_select_wo_loading_message),
                color = LocalNorletixColor.current.gray.gray300
            )
        }
        // This is a separate check from the one above, so a progress bar also appears while
        // further pages are fetched.
        if (workOrders.loadState.isLoadingMore()) FlProgressBar(color = LocalNorletixColor.current.green.green700)

        Material3LazyColumnCsWrapper {
            // Reading workOrders[index] lets paging fetch more pages as the list scrolls. A null
            // entry (a placeholder not yet loaded) produces neither a row nor a divider.
            items(workOrders.itemCount) { index ->
                workOrders[index]?.let { workOrder ->
                    SelectableWorkOrder(
                        workOrder = workOrder,
                        selected = workOrder.id == selectedWorkOrder?.id,
                        onSelect = onSelect,
                    )
                    IndentDivider()
                }
            }
        }
    }
}

/**
 * Builds a row with a radio button and stacked details. The row's click and the radio button's
 * click both call onSelect with the same work order, so the whole row is the tap target. By
 * default the row is unselected and onSelect does nothing.
 */
@Composable
fun SelectableWorkOrder(
    workOrder: DisplayWorkOrder,
    selected: Boolean = false,
    onSelect: (DisplayWorkOrder) -> Unit = {},
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(LocalNorletixColor.current.white)
            .clickable { onSelect(workOrder) }
            .padding(16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        RadioButton(
            selected = selected,
            onClick = { onSelect(workOrder) },
            modifier = Modifier.size(24.dp),
            colors = RadioButtonDefaults.colors(
                selectedColor = NorletixTheme.color.green.core,
                unselectedColor = NorletixTheme.color.gray.gray600
            )
        )
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            SelectableWorkOrderTitle(workOrder.vehicleName)
            SelectableWorkOrderSubtitle(workOrder.number, workOrder.issuedAt, workOrder.totalAmount)
            Spacer(modifier = Modifier.size(8.dp))
            Column(
                verticalArrangement     = Arrangement.spacedBy(6.dp),
                horizontalAlignment     = Alignment.Start
            ) {
                // Line items whose itemName is null are dropped before joining. For example, names
                // Oil, null and Filter become "Oil • Filter".
                SelectableWorkOrderLineItems(workOrder.lineItems.mapNotNull { it.itemName })
                SelectableWorkOrderAssignee(workOrder.assignee)
                SelectableWorkOrderStatus(workOrder.status)
            }
        }
    }
}

@Composable
private fun SelectableWorkOrderTitle(title: String?) {
    SelectableWorkOrderStyledText(
        text = title ?: stringResource(R.string.placeholder_dash),
        color = LocalNorletixColor.current.lightMode900,
        style = LocalNorletixTypography.current.callout1
    )
}

@Composable
private fun SelectableWorkOrderSubtitle(number: String?, issuedAt: OffsetDateTime?, totalAmount: Double?) {
    // The subtitle is built from three parts. The number is wrapped in a localized string, the
    // date is formatted as month and day, and the amount uses the currency format of the device's
    // default locale.
    val texts = listOf(
        number?.let { id -> stringResource(R.string.add_part_wo_select_wo_card_wo_number, id) },
        issuedAt?.formatTo("MMM d"),
        totalAmount?.let { NumberFormat.getCurrencyInstance().format(it) }
    )
    SelectableWorkOrderStyledText(text = texts.joinToString(" • "))
}

/**
 * All secondary text goes through here, so changing these defaults changes the subtitle, detail
 * lines and status text together.
 */
@Composable
private fun SelectableWorkOrderStyledText(
    text: String,
    color: Color = LocalNorletixColor.current.lightMode600,
    style: TextStyle = LocalNorletixTypography.current.body2
) {
    Text(text = text, color = color, style = style)
}

@Composable
private fun SelectableWorkOrderLineItems(lineItems: List<String>) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // When no line items have names, the joined string is empty, and ifEmpty swaps in the dash
        // placeholder.
        SelectableWorkOrderIconTextPainter(
            text = lineItems.joinToString(" • ").ifEmpty { stringResource(R.string.placeholder_dash) },
            painter = painterResource(R.drawable.ic_note)
        )
    }
}

@Composable
private fun SelectableWorkOrderAssignee(assignee: Assignee?) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // If the assignee has a name, it is placed in the "assigned" string. If the assignee or
        // the name is null, the "unassigned" string is shown instead. The user icon is passed as
        // the avatar's default icon for when no image URL is available.
        SelectableWorkOrderAvatarText(
            text = assignee?.name?.let {
                stringResource(R.string.add_part_wo_select_wo_assigned, it)
            } ?: stringResource(R.string.add_part_wo_select_wo_unassigned),
            url = assignee?.avatar,
            placeholder = painterResource(R.drawable.ic_user)
        )
    }
}

@Composable
private fun SelectableWorkOrderStatus(
    status: WorkOrderStatus?,
    color: Color = LocalNorletixColor.current.lightMode600
) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Status Icon (Flag)
        Icon(
            painter = painterResource(R.drawable.ic_flag),
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            tint = color
        )

        // Status Badge
        Spacer(modifier = Modifier.size(8.dp))
        // Draws an 8dp dot whose colour comes from statusColor. A null status passes an empty
        // string to statusColor.
        Box(
            modifier = Modifier
                .clip(CircleShape)
                .size(8.dp)
                .background(statusColor(status?.color.orEmpty())),
        )

        // Status Text
        Spacer(modifier = Modifier.size(4.dp))
        // Shows the status name, or the dash placeholder when the status or its name is null.
        SelectableWorkOrderStyledText(text = status?.name ?: stringResource(R.string.placeholder_dash))
    }
}

@Composable
private fun SelectableWorkOrderAvatarText(text: String, url: String? = null, placeholder: Painter) {
    // Puts an avatar in the shared icon slot with a transparent background, so it blends into the
    // row's white background.
    SelectableWorkOrderIconText(
        text = text,
        icon = {
            FLAvatar(url = url, defaultIcon = placeholder, backgroundColor = Color.Transparent)
        }
    )
}

@Composable
private fun SelectableWorkOrderIconTextPainter(
    text: String,
    painter: Painter,
    color: Color = LocalNorletixColor.current.lightMode600
) {
    // Puts a tinted icon in the same slot that avatars use.
    SelectableWorkOrderIconText(
        text = text,
        icon = {
            Icon(painter = painter, contentDescription = null, tint = color)
        }
    )
}

/**
 * Emits an icon box, a spacer and text with no container of its own, so the caller's Row lays them
 * out horizontally. The fixed 20dp box keeps the text at the same offset whether the icon is a
 * note icon or an avatar.
 */
@Composable
private fun SelectableWorkOrderIconText(
    text: String,
    icon: @Composable () -> Unit
) {
    // Icon (note or user avatar)
    Box(modifier = Modifier.size(20.dp), contentAlignment = Alignment.TopStart) {
        icon()
    }

    // Text
    Spacer(modifier = Modifier.size(8.dp))
    SelectableWorkOrderStyledText(text = text)
}

@Preview(showSystemUi = true)
@Composable
private fun PreviewSelectWorkOrderContent() {
    // Builds seven sample work orders. Their numbers run from 0 to 6 and their totals from 0.0 to
    // 42.0 in steps of 7, and each is wrapped in DisplayWorkOrder as the list expects.
    val sampleWorkOrders = List(7) { index ->
        WorkOrder(
            description = "Description here!",
            issuedAt = "2020-03-03T15:06:45-06:00",
            number = index.toString(),
            totalAmount = index * 7.0,
            vehicleName = "Vehicle $index",
            workOrderStatusColor = "yellow",
            workOrderStatusName = "Complete"
        )
    }.map { DisplayWorkOrder(it) }

    GoTheme {
        Column {
            // PagingData.from provides a fixed list, so the preview shows the rows from the sample
            // list without any network loading.
            WorkOrderListContent(
                state = UiState.WorkOrderList(
                    workOrders = flowOf(PagingData.from(sampleWorkOrders))
                ),
                onSearch = {},
                onSelect = {}
            )
        }
    }
}
