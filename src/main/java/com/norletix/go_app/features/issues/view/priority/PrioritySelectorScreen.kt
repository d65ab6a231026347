/*
 * Shows a full-screen picker for an issue priority. The top bar closes or confirms, and the body
 * switches on the view model's UI state between a retry screen, a progress bar, and a searchable
 * paged list. IssuePrioritySelectorScreen reads the current state from the view model and passes
 * it to IssuePrioritySelectorContent, together with the reload and search callbacks. The content
 * keeps the pending choice in remembered local state. Tapping a row only changes that local
 * choice: onSubmit receives it only when confirm is tapped, and close calls navigateBack without
 * submitting anything.
 */
package com.norletix.go_app.features.issues.view.priority

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.paging.compose.collectAsLazyPagingItems
import com.norletix.go.common.ui.views.FlProgressBar
import com.norletix.go_app.R
import com.norletix.go_app.features.issues.domain.IssuePriority
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.views.compose.FLSearchBar
import com.norletix.go_app.views.compose.NoInternetConnectionScreen
import com.norletix.go_app.views.compose.paging.PageableListScreen
import com.norletix.go_app.views.compose.selection.SelectorItem

/**
 * Renders from the state and callbacks it is given, and keeps only the pending selection as its
 * own state, so it can be shown with a hand-built UiState and without a view model.
 */
@Composable
fun IssuePrioritySelectorContent(
    listState: PrioritySelectorViewModel.UiState,
    title: String,
    subTitle: String? = null,
    priority: IssuePriority?,
    reload: () -> Unit,
    navigateBack: () -> Unit,
    onSearchChanged: (String) -> Unit,
    onSubmit: (IssuePriority?) -> Unit,
) {
    // The remember call has no keys, so the priority argument is read only on first composition,
    // and later changes to it do not reset the user's choice. A null priority starts with no row
    // selected.
    val updatedSelection: MutableState<IssuePrioritySelection?> = remember {
        mutableStateOf(priority?.let { IssuePrioritySelection(it, true) })
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = {
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start) {

                        // The title uses callout1 only when a subtitle is present. A lone title
                        // keeps the current LocalTextStyle, which inside TopAppBar is the bar's
                        // default title style.
                        Text(
                            text = title,
                            color = NorletixTheme.color.ink,
                            style = subTitle?.let { NorletixTheme.typography.callout1 }
                                ?: LocalTextStyle.current
                        )

                        // The subtitle line is added only when subTitle is non-null, so the column
                        // then holds one or two lines.
                        subTitle?.let {
                            Text(
                                text = subTitle,
                                color = NorletixTheme.color.pencilOnPaper,
                                style = NorletixTheme.typography.caption,
                            )
                        }
                    }
                },
                elevation = 0.dp,
                navigationIcon = {
                    IconButton(onClick = {
                        navigateBack()
                    }) { Icon(Icons.Default.Close, "Column Chooser") }
                },
                actions = {
                    Text(
                        text = stringResource(R.string.menu_confirm),
                        modifier = Modifier
                            .clickable {
                                // Submits the priority held in the local selection. This is null
                                // when nothing was preselected and no row was tapped, so callers
                                // must accept null. The selection's boolean flag is not read here.
                                onSubmit(
                                    updatedSelection.value?.priority
                                )
                            }
                            .padding(16.dp),
                        color = NorletixTheme.color.green.green700
                    )
                },
                backgroundColor = NorletixTheme.color.paper
            )
        },
        content = { padding ->
            Column(
                modifier = Modifier
                    .padding(padding)
                    .consumeWindowInsets(padding),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The Success branch is an is-check, which smart-casts listState so its priorities
                // can be read below. The other two states are matched as single objects.
                when (listState) {
                    PrioritySelectorViewModel.UiState.NoConnection -> {
                        // Retry only asks the model to reload. The screen changes when the model
                        // publishes a new state.
                        NoInternetConnectionScreen(onRetry = { reload() })
                    }
                    PrioritySelectorViewModel.UiState.Loading -> {
                        FlProgressBar(color = NorletixTheme.color.green.green700)
                    }
                    is PrioritySelectorViewModel.UiState.Success -> {

                        // The text argument is a fixed empty string. Each edit is sent to
                        // onSearchChanged, and filtered results come back through the priorities
                        // of the state.
                        FLSearchBar(
                            modifier = Modifier.fillMaxWidth(),
                            text = "",
                            containerColor = NorletixTheme.color.clipboard,
                            placeholderText = stringResource(R.string.search_text),
                            onSearchUpdated = { onSearchChanged(it) },
                            autoFocus = false
                        )

                        // collectAsLazyPagingItems loads pages on demand as rows scroll into view.
                        // The empty noItemsMessage means an empty result shows no text.
                        PageableListScreen(
                            items = listState.priorities.collectAsLazyPagingItems(),
                            noItemsMessage = ""
                        ) { item, _ ->
                            if (item == null) return@PageableListScreen
                            // Rows are matched by equality with the selected priority. If the
                            // preselected priority equals a loaded item, that row starts out
                            // marked as selected, and tapping another row moves the mark there.
                            val isSelected = updatedSelection.value?.priority == item

                            Row(
                                modifier = Modifier
                                    .background(NorletixTheme.color.paper)
                                    .padding(horizontal = 16.dp),
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.Top
                            ) {
                                // The label uses alias, or name when alias is null, and the same
                                // value serves as the icon's content description. The icon is
                                // picked from the item's position.
                                SelectorItem(
                                    label = item.alias ?: item.name,
                                    isSelected = isSelected,
                                    onRowSelected = {
                                        updatedSelection.value =
                                            IssuePrioritySelection(item, true)
                                    },
                                    showDivider = true,
                                    leadingIcon = {
                                        Image(
                                            painter = painterResource(
                                                id = IssuePriority.iconResIdFromPosition(
                                                    item.position
                                                )
                                            ),
                                            contentDescription = item.alias ?: item.name,
                                            modifier = Modifier.size(20.dp)
                                        )
                                    }
                                )
                            }
                        }
                    }
                }
            }
        },
        backgroundColor = NorletixTheme.color.paper
    )
}

/**
 * Entry point used by navigation. The model defaults to a Hilt-provided instance, and the
 * remaining arguments are passed through unchanged.
 */
@Composable
fun IssuePrioritySelectorScreen(
    model: PrioritySelectorViewModel = hiltViewModel(),
    title: String,
    subTitle: String? = null,
    priority: IssuePriority?,
    navigateBack: () -> Unit,
    onSubmit: (IssuePriority?) -> Unit
) {
    // The current state value is read here at each composition. reload is passed as a method
    // reference, and search updates are wrapped in a lambda that forwards the query text.
    IssuePrioritySelectorContent(
        listState = model.uiState.value,
        title = title,
        subTitle = subTitle,
        priority = priority,
        reload = model::reload,
        navigateBack = navigateBack,
        onSearchChanged = { model.onSearchUpdated(it) },
        onSubmit = onSubmit
    )
}
