/*
 * Renders a picker for the service task a work-order part is linked to: a search bar, an
 * "unlinked" row and a section header, then one radio-style row per service task showing its
 * labor, parts and total cost. Selection is read from the passed state and never stored here. A
 * task row is marked when its id matches the selected task's id, and the unlinked row is marked
 * when no task is selected. Taps and search input go out through onSelect and onSearch, so the
 * caller must rebuild the state for the marks to move. Every row is drawn by the private ListItem,
 * which places a radio, a title/subtitle column and optional trailing content.
 */
package com.norletix.go_app.features.parts.addPartToWorkOrder

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.norletix.go.common.extensions.toCurrencyString
import com.norletix.go_app.R
import com.norletix.go_app.models.work_order_line_item.WorkOrderLineItem
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.theme.LocalNorletixColor
import com.norletix.go_app.theme.LocalNorletixTypography
import com.norletix.go_app.views.compose.FLSearchBar
import com.norletix.go_app.views.compose.elements.IndentDivider

/**
 * Draws a full-width gray band with a start-aligned label, used here to separate the unlinked
 * choice from the task rows; its bottom padding is 12dp against 16dp on the other sides.
 */
@Composable
fun Header(title: String) {
    Box(
        modifier = Modifier.background(LocalNorletixColor.current.gray.gray50)
            .fillMaxWidth()
            .padding(
                start = 16.dp,
                top = 16.dp,
                end = 16.dp,
                bottom = 12.dp
            ),
        contentAlignment = Alignment.CenterStart
    ) {
        Text(
            text = title,
            color = LocalNorletixColor.current.gray.gray600,
            style = LocalNorletixTypography.current.body2
        )
    }
}

/**
 * The defaults (unselected, no-op click, no trailing content) let callers such as UnlinkedListItem
 * pass only what they need.
 */
@Composable
private fun ListItem(
    title: String,
    subtitle: String,
    selected: Boolean = false,
    onClick: () -> Unit = {},
    content: @Composable RowScope.() -> Unit = {}
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(LocalNorletixColor.current.white)
            .clickable(onClick = onClick)
            .padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // onClick is null so the radio only shows state; taps anywhere on the row, radio included,
        // reach the single clickable handler on the Row.
        RadioButton(
            selected = selected,
            onClick = null,
            modifier = Modifier.size(24.dp),
            colors = RadioButtonDefaults.colors(
                selectedColor = NorletixTheme.color.green.core,
                unselectedColor = NorletixTheme.color.gray.gray600
            )
        )
        // Weight 1f makes the text column take all remaining width, which pushes any trailing
        // content to the end edge of the row.
        Column(
            modifier = Modifier.weight(1f, fill = true),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            ListItemTitle(title)
            ListItemSubtitle(subtitle)
        }
        content()
    }
}

@Composable
private fun ListItemSubtitle(subtitle: String) {
    Text(
        text = subtitle,
        color = LocalNorletixColor.current.gray.gray600,
        style = LocalNorletixTypography.current.body2
    )
}

@Composable
private fun ListItemTitle(title: String) {
    // Uses the darker gray900 and body1 so the title stands out above the gray600 body2 subtitle.
    Text(
        text = title,
        color = LocalNorletixColor.current.gray.gray900,
        style = LocalNorletixTypography.current.body1
    )
}

/**
 * onSelect takes a nullable task so that task rows and the unlinked row, which passes null, share
 * one callback.
 */
@Composable
fun ServiceTaskListContent(
    state: UiState.ServiceTaskList,
    onSearch: (String) -> Unit,
    onSelect: (DisplayServiceTask?) -> Unit
) {
    Column(
        modifier = Modifier.background(LocalNorletixColor.current.white),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        val searchText = remember { mutableStateOf("") }
        FLSearchBar(
            value = searchText.value,
            placeholder = stringResource(R.string.search_text),
            onSearch = onSearch
        )
        LazyColumn {
            // The unlinked row and the header sit in a single lazy item, so they scroll as one
            // block ahead of the task rows.
            item {
                // Selecting the unlinked entry clears the chosen service task
                UnlinkedListItem(
                    selected = state.selectedServiceTask == null,
                    onSelect = { onSelect(null) }
                )
                Header(stringResource(R.string.service_tasks_plain_text))
            }
            // Matching by id rather than by object means a selected task still shows as marked
            // when the list is rebuilt with new instances that carry the same ids.
            items(state.serviceTasks) { task ->
                ServiceTaskListItem(
                    serviceTask = task,
                    selected = task.id == state.selectedServiceTask?.id,
                    onSelect = onSelect
                )
                // Dividers go only between rows; each row compares itself with last(), so the
                // final row has none.
                if (task != state.serviceTasks.last()) IndentDivider()
            }
        }
    }
}

@Composable
fun ServiceTaskListItem(
    serviceTask: DisplayServiceTask,
    selected: Boolean,
    onSelect: (DisplayServiceTask) -> Unit
) {
    // The subtitle is the labor cost, then the part cost, each formatted with the task's own
    // currency symbol and joined by a spaced bullet.
    val subtitle = listOf(
        serviceTask.laborCost.toCurrencyString(serviceTask.currencySymbol),
        serviceTask.partCost.toCurrencyString(serviceTask.currencySymbol)
    ).joinToString(" • ")

    ListItem(
        title = serviceTask.name,
        subtitle = subtitle,
        selected = selected,
        onClick = { onSelect(serviceTask) }
    ) {
        // Passes the total as trailing content, so it is shown at the row's end edge next to the
        // title and subtitle.
        ServiceTaskListItemTotalCost(serviceTask, serviceTask.totalCost)
    }
}

/**
 * serviceTask only supplies the currency symbol here; the amount shown is whichever totalCost the
 * caller passes.
 */
@Composable
private fun ServiceTaskListItemTotalCost(serviceTask: DisplayServiceTask, totalCost: Double) {
    Text(
        text = totalCost.toCurrencyString(serviceTask.currencySymbol),
        color = LocalNorletixColor.current.gray.gray600,
        style = LocalNorletixTypography.current.body1
    )
}

/**
 * Reuses the shared row layout with string-resource text and no trailing cost, since this choice
 * has no amounts.
 */
@Composable
fun UnlinkedListItem(selected: Boolean, onSelect: () -> Unit) = ListItem(
    title = stringResource(R.string.add_part_wo_link_service_task_unlinked_title),
    subtitle = stringResource(R.string.add_part_wo_link_service_task_unlinked_subtitle),
    selected = selected,
    onClick = onSelect
)

@Preview(showSystemUi = true)
@Composable
private fun Preview() {
    // Seven sample items, indexes 0 to 6. Index 3 gives labor 5.97, parts 1.5 and total 7.47,
    // and index 0 is all zero.
    val displayServiceTasks = (0..6).map { index ->
        WorkOrderLineItem(
            itemName = "Item $index",
            laborCost = index * 1.99,
            partsCost = index * .5,
            subtotal = index * 1.99 + index * .5
        )
    }.map { DisplayServiceTask(it, "$") }

    // The no-op callbacks mean that, in this preview, tapping a row or searching changes nothing
    // on screen.
    ServiceTaskListContent(
        state = UiState.ServiceTaskList(displayServiceTasks, null, null),
        onSearch = { },
        onSelect = { }
    )
}
