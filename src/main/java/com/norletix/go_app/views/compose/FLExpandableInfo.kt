/*
 * Renders a vertical list of tappable rows, each with a title and a chevron, whose bodies animate
 * open and closed below them, with dividers between rows. Each row keeps its own remembered
 * expanded flag, and all flags are gathered in one shared set so a tap can close the other rows
 * when only one may be open. A tap runs in a coroutine that closes the other rows, waits, toggles
 * the tapped row, waits again, and then asks the parents to scroll the whole component into view.
 */
package com.norletix.go_app.views.compose

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.norletix.go_app.R
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.theme.GoTheme
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Composable
fun FLExpandableInfo(
    modifier: Modifier = Modifier,
    items: List<FLExpandableInfoItem>,
    collapsedPadding: PaddingValues = PaddingValues(16.dp),
    expandedPadding: PaddingValues = PaddingValues(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 8.dp),
    bodyPadding: PaddingValues = PaddingValues(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 16.dp),
    allowMultipleToExpand: Boolean = false
) {
    // The requester is attached to the outer Column, so bringIntoView targets the whole component
    // rather than the tapped row.
    val requester = remember { BringIntoViewRequester() }
    // Holds every row's expanded state so any row's click can read and close the others.
    val expandList = remember { mutableStateOf(LinkedHashSet<MutableState<Boolean>>()) }
    Column(modifier = modifier.bringIntoViewRequester(requester)) {
        val scope = rememberCoroutineScope()
        Column(modifier = Modifier) {
            items.forEachIndexed { index, item ->
                val expanded = remember { mutableStateOf(false) }
                // This runs on every recomposition, but remember returns the same MutableState
                // object each time, so the set keeps each row's flag only once.
                expandList.value.add(expanded)
                Row(
                    modifier = Modifier
                        .clickable {
                            // Launching in the remembered scope lets the click handler suspend
                            // through the delays without blocking the UI.
                            scope.launch {
                                // This applies only in single-expansion mode and only when the
                                // tapped row is about to open, so closing a row never affects the
                                // others.
                                if (!allowMultipleToExpand && !expanded.value) {
                                    val numberExpanded = expandList.value.count() { it.value }
                                    // For example, if row 0 is open and row 2 is tapped, the count
                                    // is 1, so row 0 closes and the code waits 500 ms before row 2
                                    // opens. If no row is open, the wait is skipped.
                                    if (numberExpanded > 0) {
                                        // The tapped row's own state is excluded, so only the
                                        // other rows are set to false.
                                        expandList.value.filter { it != expanded }.forEach {
                                            it.value = false
                                        }
                                        delay(500L)
                                    }
                                }
                                expanded.value = !expanded.value
                                // This wait gives the body's enter or exit animation time to
                                // change the component's size before the scroll request is made.
                                delay(500L)
                                requester.bringIntoView()
                            }
                        }
                        .fillMaxWidth()
                        .padding(if (expanded.value) expandedPadding else collapsedPadding),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The title slot comes first and the chevron second, and SpaceBetween pushes
                    // them to opposite ends of the full-width row.
                    item.title()
                    Icon(
                        painter = if (expanded.value) {
                            painterResource(R.drawable.ic_chevron_up)
                        } else {
                            painterResource(R.drawable.ic_chevron_down)
                        },
                        contentDescription = if (expanded.value) {
                            stringResource(R.string.cd_chevron_up)
                        } else {
                            stringResource(R.string.cd_chevron_down)
                        },
                        tint = NorletixTheme.color.gray.gray300
                    )
                }
                // The body is composed only while the flag is true, and AnimatedVisibility
                // animates its appearance and removal.
                AnimatedVisibility(visible = expanded.value) {
                    Box(
                        modifier = Modifier.padding(bodyPadding),
                        contentAlignment = Alignment.TopStart
                    ) {
                        item.body()
                    }
                }
                // A divider is drawn only between rows and never after the last one, so a list
                // with one item shows no divider.
                if (index != items.lastIndex) {
                    FLDivider(modifier = Modifier.fillMaxWidth())
                }
            }
        }
    }
}

/**
 * Previews three items in the app theme with the default settings, so opening one row closes any
 * other open row.
 */
@Preview
@Composable
private fun FLExpandableInfoPreview() {
    GoTheme {
        FLExpandableInfo(
            items = listOf(
                FLExpandableInfoItem(
                    title = { FLBodyText(text = "Expandable Info") },
                    body = {
                        FLLabelText(
                            text = "Some long text that should go here.",
                            color = NorletixTheme.color.foreground.secondary
                        )
                    }
                ),
                FLExpandableInfoItem(
                    title = { FLBodyText(text = "Expandable Info") },
                    body = {
                        FLLabelText(
                            text = "Some long text that should go here also.",
                            color = NorletixTheme.color.foreground.secondary
                        )
                    }
                ),
                FLExpandableInfoItem(
                    title = { FLBodyText(text = "Expandable Info") },
                    body = {
                        FLLabelText(
                            text = "Some long text that should go here.",
                            color = NorletixTheme.color.foreground.secondary
                        )
                    }
                )
            )
        )
    }
}
