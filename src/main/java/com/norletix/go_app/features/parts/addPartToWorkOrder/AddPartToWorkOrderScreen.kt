/*
 * Renders the add-part-to-work-order flow as one of three screens chosen from the current UiState,
 * plus a terminal Saved state that reports completion. All three screens share one Scaffold shell
 * through Show, which owns a scroll state and passes it both to the app bar elevation and to the
 * screen body. Buttons, searches and selections never change state locally; each becomes an Event
 * sent to viewModel.onEvent. The screen changes only when a newer uiState arrives. Back leaves the
 * flow only from the form; from either list it is sent to the view model as a Back event.
 */
package com.norletix.go_app.features.parts.addPartToWorkOrder

import app.theme.ThemeColors
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.Scaffold
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.norletix.go_app.R
import com.norletix.go_app.theme.LocalNorletixColor
import com.norletix.go_app.views.compose.FLAppBar
import com.norletix.go_app.views.compose.elements.AppBarButton
import com.norletix.go_app.views.compose.elevateOnScroll

/**
 * Events go to viewModel, but the displayed state comes in as uiState. So the screen only moves on
 * when the caller passes a newer uiState.
 */
@Composable
fun AddPartToWorkOrderScreen(
    viewModel: AddPartToWorkOrderViewModel,
    uiState: UiState,
    onNavigateBack: () -> Unit = {},
    onSaved: () -> Unit = {},
    uiLibraryColor: ThemeColors,
) {
    // Each Done event carries the selection from the uiState this composition rendered, read when
    // the button is clicked.
    when (uiState) {
        is UiState.Form -> Show(
            title = stringResource(id = R.string.add_part_wo_view_wo_title),
            onNavigationClick = onNavigateBack,
            actions = {
                AppBarButton(
                    text = stringResource(id = R.string.menu_save).uppercase(),
                    enabled = uiState.isSaveEnabled,
                    onClick = { viewModel.onEvent(Event.Form.Save) },
                )
            },
        ) { scrollState ->
            FormContent(
                state = uiState,
                scrollState = scrollState,
                onEvent = { viewModel.onEvent(it) },
                uiLibraryColor = uiLibraryColor,
            )
        }

        is UiState.WorkOrderList -> Show(
            title = stringResource(id = R.string.add_part_wo_select_wo_title),
            onNavigationClick = { viewModel.onEvent(Event.WorkOrderList.Back) },
            actions = {
                AppBarButton(
                    text = stringResource(id = R.string.menu_done).uppercase(),
                    enabled = uiState.isDoneEnabled,
                    onClick = { viewModel.onEvent(Event.WorkOrderList.Done(uiState.selectedWorkOrder)) },
                )
            },
        ) {
            WorkOrderListContent(
                state = uiState,
                onSearch = {
                    if (it != uiState.query) {
                        // A search is sent only when the text differs from the query already in
                        // the state. For example, a callback that repeats "pump" while the query
                        // is "pump" starts no new search.
                        viewModel.onEvent(Event.WorkOrderList.Search(it))
                    }
                },
                onSelect = { viewModel.onEvent(Event.WorkOrderList.Selected(it)) },
            )
        }

        is UiState.ServiceTaskList -> Show(
            title = stringResource(id = R.string.add_part_wo_link_service_task_title),
            onNavigationClick = { viewModel.onEvent(Event.ServiceTaskList.Back) },
            actions = {
                AppBarButton(
                    text = stringResource(id = R.string.menu_done).uppercase(),
                    onClick = { viewModel.onEvent(Event.ServiceTaskList.Done(uiState.selectedServiceTask)) },
                )
            },
        ) {
            ServiceTaskListContent(
                state = uiState,
                onSearch = {
                    if (it != uiState.query) {
                        // This uses the same guard as the work-order search, so an unchanged query
                        // sends no event.
                        viewModel.onEvent(Event.ServiceTaskList.Search(it))
                    }
                },
                onSelect = { viewModel.onEvent(Event.ServiceTaskList.Selected(it)) },
            )
        }

        // The part was saved; hand control back to the caller.
        UiState.Saved -> LaunchedEffect(Unit) { onSaved() }
    }
}

/**
 * This is the common scaffold for every screen. The content lambda receives the scroll state so a
 * scrolling body can raise the app bar's elevation.
 */
@Composable
private fun Show(
    title: String,
    onNavigationClick: () -> Unit,
    actions: @Composable (RowScope.() -> Unit),
    content: @Composable ((ScrollState) -> Unit),
    ) {
    // The scroll state is shared by the app bar elevation and the body. Only FormContent uses it;
    // the two list bodies ignore the lambda argument, so their app bar elevation does not follow
    // their scrolling.
    val scrollState = rememberScrollState()

    Scaffold(
        topBar = {
            FLAppBar(
                title = title,
                onNavigationClick = onNavigationClick,
                navigationIcon = Icons.Filled.ArrowBack,
                backgroundColor = LocalNorletixColor.current.gray.gray900,
                contentColor = LocalNorletixColor.current.green.core,
                titleColor = LocalNorletixColor.current.white,
                elevation = scrollState.elevateOnScroll(),
                actions = actions,
            )
        },
        content = { padding: PaddingValues ->
            Box(
                Modifier
                    .fillMaxSize()
                    .background(LocalNorletixColor.current.gray.gray50)
                    .padding(padding)
                    .consumeWindowInsets(padding),
                contentAlignment = Alignment.TopStart,
            ) {
                // The Box above applies and then consumes the Scaffold padding, so content starts
                // below the app bar without applying those insets again.
                content.invoke(scrollState)
            }
        }
    )
}
