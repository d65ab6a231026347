/*
 * Shows part sets as a Compose screen. PartSetsListScreen turns the view model's state LiveData
 * into Compose state and passes it to PartSetsListContent, which reads nothing else, so previews
 * can feed it fixed states. The content picks what to draw from the state: nothing for Loading and
 * Error, an empty message for Empty, and for Success a scrolling card with one labelled row per
 * DisplayPartSet. Each row's text comes from toQuantityAndCostString, which must run inside
 * composition because it reads string resources.
 */
package com.norletix.go_app.features.parts.sets.list

import com.jakewharton.threetenabp.AndroidThreeTen
import org.threeten.bp.OffsetDateTime
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.norletix.go_app.R
import com.norletix.go_app.extensions.formatTo
import com.norletix.go_app.models.part_set.PartSet
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.views.compose.Chip
import com.norletix.go_app.views.compose.EmptyContent
import com.norletix.go_app.views.compose.FLDivider
import com.norletix.go_app.views.compose.table_cells.FLLabelCell

@Composable
fun PartSetsListScreen(model: PartSetsListViewModel = viewModel()) {
    // Until the LiveData emits, the state is Loading, so the first frames draw only the
    // background.
    val state by model.state.observeAsState(PartSetsListViewModel.State.Loading)
    PartSetsListContent(state)
}

@Composable
fun PartSetsListContent(state: PartSetsListViewModel.State) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(NorletixTheme.color.gray.gray50)
    ) {
        when (state) {
            // Loading and Error draw no content, so only the gray background of the outer Box
            // shows.
            PartSetsListViewModel.State.Loading -> Unit
            PartSetsListViewModel.State.Error -> Unit
            PartSetsListViewModel.State.Empty -> EmptyContent(
                message = stringResource(R.string.fragment_part_sets_list_empty)
            )
            is PartSetsListViewModel.State.Success -> {
                // The scroll modifier sits on the Box around the card, so the whole card scrolls
                // when its rows are taller than the screen.
                Box(
                    modifier = Modifier.verticalScroll(rememberScrollState())
                ) {
                    Card(modifier = Modifier.padding(16.dp)) {
                        Column(
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            state.sets.forEach { partSet ->
                                Box {
                                    FLLabelCell(
                                        modifier = Modifier.padding(16.dp),
                                        label = partSet.addedAt?.formatTo("MMM d, y") ?: "-",
                                    ) {
                                        Text(partSet.toQuantityAndCostString())
                                    }
                                    // The chip is drawn only when poNumber is non-null. It comes
                                    // after the cell in the same Box, so it draws over the cell's
                                    // top-end corner with its own 16dp padding.
                                    partSet.poNumber?.let { poNumber ->
                                        Chip(
                                            text = stringResource(
                                                R.string.fragment_part_sets_list_po_number,
                                                poNumber
                                            ),
                                            modifier = Modifier
                                                .align(Alignment.TopEnd)
                                                .padding(16.dp),
                                            color = NorletixTheme.color.blue.tint,
                                            style = NorletixTheme.typography.caption,
                                        )
                                    }
                                }
                                // A single set gets no divider. With two or more sets, every row
                                // is followed by one, the last row included.
                                if (state.sets.size > 1) {
                                    FLDivider()
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}

@androidx.compose.ui.tooling.preview.Preview(name = "State: Success", showSystemUi = true)
@Composable
private fun Preview() {
    // This runs before the sample data is built, because each sample's addedAt comes from
    // OffsetDateTime.now().
    AndroidThreeTen.init(LocalContext.current)
    // Builds 25 samples. Index i gives id and partId i, unitCostCents 100 * i and
    // availableQuantity i. Only even indices get a purchase order number, so index 4 shows a chip
    // and index 3 does not. Each PartSet is wrapped through the DisplayPartSet constructor
    // reference.
    PartSetsListContent(
        state = PartSetsListViewModel.State.Success(
            List(25) { index ->
                PartSet(
                    id = index.toLong(),
                    addedAt = OffsetDateTime.now().toString(),
                    partId = index.toLong(),
                    unitCostCents = 100 * index,
                    availableQuantity = index.toDouble(),
                    purchaseOrderNumber = index.takeIf { it % 2 == 0 }?.toString(),
                ).let(PartSetsListViewModel::DisplayPartSet)
            }
        )
    )
}

@androidx.compose.ui.tooling.preview.Preview(name = "State: Empty", showSystemUi = true)
@Composable
private fun PreviewEmpty() {
    // No ThreeTen setup is needed here, because the Empty state builds no dates.
    PartSetsListContent(
        state = PartSetsListViewModel.State.Empty
    )
}

/**
 * Marked Composable because stringResource only works inside composition. It builds the
 * set-quantity label, then the quantity in bold, then the unit-cost string with unitCost filled
 * in. Both values are used as DisplayPartSet gives them, with no formatting here.
 */
@Composable
private fun PartSetsListViewModel.DisplayPartSet.toQuantityAndCostString(): AnnotatedString {
    return buildAnnotatedString {
        append(stringResource(R.string.fragment_part_sets_list_set_qty))
        withStyle(
            style = SpanStyle(fontWeight = FontWeight.Bold)
        ) {
            append(quantity)
        }
        append(stringResource(R.string.fragment_part_sets_list_at_unit_cost, unitCost))
    }
}
