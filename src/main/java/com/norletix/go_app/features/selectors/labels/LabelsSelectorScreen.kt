/*
 * Renders a label picker: a top bar with a title, an optional subtitle, a back button and a
 * confirm action, above a body chosen by the view model's UiState. LabelsSelectorScreen takes the
 * state from a Hilt view model and passes it, with reload, to LabelsSelectorContent, which keeps
 * all selection state itself. Selections live in a remembered map keyed by label id. The map is
 * filled once from selectedLabels, then changed by row taps: taps toggle when multiselect is true
 * and replace the choice otherwise. Confirm sends the labels whose entries are marked selected to
 * onSubmit.
 */
package com.norletix.go_app.features.selectors.labels

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.paging.compose.collectAsLazyPagingItems
import com.norletix.go.common.ui.views.FlProgressBar
import com.norletix.go_app.R
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.views.compose.FLDivider
import com.norletix.go_app.views.compose.NoInternetConnectionScreen
import com.norletix.go_app.views.compose.paging.PageableListScreen
import com.norletix.go_app.views.compose.selection.SelectorItem

/**
 * Only reload comes from the view model; going back and handling the submitted labels are left to
 * the caller.
 */
@Composable
fun LabelsSelectorScreen(
    model: LabelsSelectorViewModel = hiltViewModel(),
    title: String,
    subTitle: String? = null,
    multiselect: Boolean = false,
    selectedLabels: List<Label>,
    navigateBack: () -> Unit,
    onSubmit: (List<Label>) -> Unit,
) {
    LabelsSelectorContent(
        listState = model.uiState.value,
        title = title,
        subTitle = subTitle,
        multiselect = multiselect,
        selectedLabels = selectedLabels,
        reload = model::reload,
        navigateBack = navigateBack,
        onSubmit = onSubmit
    )
}

@Composable
fun LabelsSelectorContent(
    listState: LabelsSelectorViewModel.UiState,
    title: String,
    subTitle: String? = null,
    multiselect: Boolean = false,
    selectedLabels: List<Label>,
    reload: () -> Unit,
    navigateBack: () -> Unit,
    onSubmit: (List<Label>) -> Unit
) {
    // Maps label id to its latest choice. An entry with selected false records an explicit
    // deselection, so a missing key and a false entry are kept apart.
    val updatedSelections = remember { mutableStateMapOf<Int, LabelSelection>() }
    var initialized by remember { mutableStateOf(false) }

    // The flag limits seeding to the first composition, so later recompositions, even with a
    // different selectedLabels, do not wipe the user's taps. For example, initial labels with ids
    // 4 and 9 start the map as {4: selected, 9: selected}.
    if (!initialized) {
        selectedLabels.forEach {
            updatedSelections[it.id] = LabelSelection(
                label = it,
                selected = true,
            )
        }
        initialized = true
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = {
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // When a subtitle is shown, the title uses the smaller callout1 style so
                        // both lines fit in the bar; otherwise it keeps the surrounding text
                        // style.
                        Text(
                            text = title,
                            color = NorletixTheme.color.ink,
                            style = subTitle?.let { NorletixTheme.typography.callout1 } ?: LocalTextStyle.current,
                        )

                        subTitle?.let {
                            Text(
                                text = subTitle,
                                color = NorletixTheme.color.pencilOnPaper,
                                style = NorletixTheme.typography.caption,
                            )
                        }
                    }
                },
                navigationIcon = {
                    IconButton(
                        onClick = { navigateBack() },
                        content = {
                            Icon(
                                painter = painterResource(id = R.drawable.ic_back_heavy_linear),
                                tint = NorletixTheme.color.pencilOnPaper,
                                contentDescription = "navigation"
                            )
                        }
                    )
                },
                actions = {
                    Text(
                        text = stringResource(R.string.menu_confirm),
                        modifier = Modifier
                            .clickable {
                                // Only entries still marked selected are submitted, so a label
                                // that was first selected and then tapped off is left out.
                                val selected =
                                    updatedSelections.toMap().filterValues { it.selected }
                                onSubmit(selected.values.map { it.label })
                            }
                            .padding(16.dp),
                        color = NorletixTheme.color.green.green700
                    )
                },
                backgroundColor = NorletixTheme.color.paper,
                elevation = 0.dp
            )
        },
        backgroundColor = NorletixTheme.color.paper
    ) { padding ->
        Column(
            modifier = Modifier.padding(padding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Each UiState gets its own body: a retry screen, a spinner, or the paged list.
            when (listState) {
                LabelsSelectorViewModel.UiState.NoConnection -> {
                    // Tapping retry calls the view model's reload, which is the only way this
                    // screen asks for the data again.
                    NoInternetConnectionScreen(onClick = { reload() })
                }

                LabelsSelectorViewModel.UiState.Loading -> {
                    FlProgressBar(color = NorletixTheme.color.green.green700)
                }

                is LabelsSelectorViewModel.UiState.Success -> {
                    // Rows are built from the paged flow in the Success state. Null items, which
                    // paging uses for placeholders, are skipped without drawing a row.
                    PageableListScreen(
                        items = listState.allContacts.collectAsLazyPagingItems(),
                        noItemsMessage = "",
                    ) { item: Label?, _: Int ->
                        if (item == null) return@PageableListScreen
                        // A map entry wins when it exists. Otherwise the row is checked if
                        // selectedLabels contains an equal label, which covers rows never tapped.
                        val selected: Boolean = updatedSelections[item.id]?.selected ?: if (updatedSelections.containsKey(item.id)) {
                            false
                        } else {
                            // Not touched yet: fall back to the initially selected labels.
                            selectedLabels.contains(item)
                        }
                        val backgroundModifier = Modifier
                            .background(color = NorletixTheme.color.paper)
                            .padding(horizontal = 16.dp)

                        Row(
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top,
                            modifier = backgroundModifier
                        ) {
                            SelectorItem(
                                name = item.name.orEmpty(),
                                selected = selected,
                                onClick = {
                                    if (multiselect) {
                                        // The first tap on a label with no entry creates one that
                                        // is selected, unless a label with the same id was in the
                                        // initial selection, in which case the tap records it as
                                        // deselected.
                                        if (updatedSelections[item.id] == null) {
                                            val selectedLabel = selectedLabels.firstOrNull { it.id == item.id }
                                            updatedSelections[item.id] = LabelSelection(
                                                label = item,
                                                selected = selectedLabel == null,
                                            )
                                        } else {
                                            // Later taps flip the stored flag, so tapping id 7
                                            // twice goes selected, then unselected.
                                            updatedSelections[item.id] = updatedSelections[item.id]!!.copy(
                                                selected = !updatedSelections[item.id]!!.selected,
                                            )
                                        }
                                    } else {
                                        // In single-selection mode every existing entry is cleared
                                        // before the tapped label is set. For example, {1:
                                        // selected, 2: unselected} becomes {1: unselected, 2:
                                        // unselected, 3: selected} after tapping id 3, and confirm
                                        // would submit only label 3.
                                        updatedSelections.forEach {
                                            updatedSelections[it.key] = it.value.copy(selected = false)
                                        }
                                        updatedSelections[item.id] = LabelSelection(
                                            label = item,
                                            selected = true,
                                        )
                                    }
                                },
                                contentDescription = item.name,
                                singleSelection = !multiselect,
                            )
                        }
                        // A divider follows each drawn row, including the last one.
                        FLDivider()
                    }
                }
            }
        }
    }
}
