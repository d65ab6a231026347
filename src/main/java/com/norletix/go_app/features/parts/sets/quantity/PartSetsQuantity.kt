/*
 * Renders a quantity entry row for part sets and, when the state holds part sets, a breakdown of
 * those sets with a currency total. PartSetsQuantity keeps its own editable text, seeded from
 * state.quantity, and hands typed text upward through onValueChange only when it parses as a
 * Double that isValid accepts. Focus changes reset that text, and the default keyboard action
 * clears focus. PartSetsBreakDownView is driven entirely by the list and currency symbol it
 * receives, listing each set and then the total that usedQuantityTotal yields for the list.
 */
package com.norletix.go_app.features.parts.sets.quantity

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.compose.wrappers.basicTextField
import com.norletix.go.common.extensions.format
import com.norletix.go.common.extensions.toCurrencyString
import com.norletix.go_app.R
import com.norletix.go_app.models.part_set.PartSet
import com.norletix.go_app.models.part_set.usedQuantityTotal
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.views.compose.FLDivider

/**
 * Each style parameter is reused for several texts: labelStyle styles the heading and is also
 * passed to every set row, itemStyle styles the set rows and the total caption, and totalStyle
 * styles the total amount.
 */
@Composable
fun PartSetsBreakDownView(
    sets: List<PartSet>,
    currencySymbol: String,
    showBottomDivider: Boolean = true,
    labelStyle: TextStyle = NorletixTheme.typography.body1.copy(color = NorletixTheme.color.pencilOnPaper),
    itemStyle: TextStyle = NorletixTheme.typography.body1.copy(color = NorletixTheme.color.pencilOnPaper),
    totalStyle: TextStyle = NorletixTheme.typography.callout1,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            modifier = Modifier
                .padding(start = 16.dp, top = 16.dp, end = 16.dp),
            text = stringResource(R.string.part_sets_breakdown_label),
            style = labelStyle,
        )
        Column(
            modifier = Modifier.padding(top = 8.dp, bottom = 16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // Rows receive a 1-based position, so the first set gets 1; an empty list shows the
            // heading with no rows, and the total is still shown.
            sets.forEachIndexed { index, set ->
                PartSet(
                    index + 1, set, currencySymbol, itemStyle, labelStyle, totalStyle
                )
            }
        }
        FLDivider(modifier = Modifier.padding(start = 16.dp))
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,
        ) {
            Text(
                text = stringResource(R.string.part_sets_breakdown_total),
                style = itemStyle,
            )
            // The amount comes from the usedQuantityTotal extension on the whole list, formatted
            // with the given currency symbol.
            Text(
                text = sets.usedQuantityTotal.toCurrencyString(currencySymbol),
                style = totalStyle,
            )
        }
        // The divider above the total is always drawn; only this closing one can be turned off.
        if (showBottomDivider) FLDivider(modifier = Modifier.padding(start = 16.dp))
    }
}

/**
 * Callers own the stored quantity through state; this composable only forwards text that passes
 * parsing and isValid, so rejected input stays local and never reaches onValueChange.
 */
@Composable
fun PartSetsQuantity(
    state: PartSetsState,
    isValid: (Double) -> Boolean = { true },
    onValueChange: (String) -> Unit = { },
    focusManager: FocusManager = LocalFocusManager.current,
    keyboardOptions: KeyboardOptions = KeyboardOptions(
        autoCorrect = false,
        keyboardType = KeyboardType.Number,
        imeAction = ImeAction.Done
    ),
    keyboardActions: KeyboardActions = KeyboardActions(
        onAny = {
            focusManager.clearFocus()
        }
    ),
    labelStyle: TextStyle = NorletixTheme.typography.body1.copy(
        color = NorletixTheme.color.ink
    ),
    fieldStyle: TextStyle = NorletixTheme.typography.body1.copy(
        color = NorletixTheme.color.ink
    ),
    dividerColor: Color = NorletixTheme.color.divider,
    showBottomDivider: Boolean = true,
) {
    // Keyed on state.quantity, so a new stored quantity from the caller discards whatever the
    // field currently holds and reseeds it.
    val text = remember(state.quantity) {
        mutableStateOf(state.quantity.format("0.#"))
    }

    // The field always shows what was typed, but only parseable, accepted input is forwarded; for
    // example "2.5" passes to onValueChange if isValid(2.5) is true, while "" or "abc" give null
    // and are kept on screen without being sent.
    val onTextChange: (String) -> Unit = { input ->
        text.value = input
        val parsed = text.value.toDoubleOrNull()
        if (parsed != null && isValid(parsed)) {
            onValueChange(text.value)
        }
    }
    Column {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,
        ) {
            Text(
                text = stringResource(R.string.part_sets_quantity_label_quantity),
                style = labelStyle,
            )
            // Focus changes write text.value directly rather than going through onTextChange, so
            // clearing or restoring the field never calls onValueChange.
            basicTextField(
                value = text.value,
                onValueChange = onTextChange,
                modifier = Modifier
                    .fillMaxWidth()
                    .onFocusChanged {
                        // Empty while editing, the stored quantity otherwise
                        text.value = if (it.isFocused) {
                            ""
                        } else {
                            // Restoring uses toString rather than the format call used for the
                            // initial text, so a stored 1.0 shows as "1.0" here.
                            state.quantity.toString()
                        }
                    },
                textStyle = fieldStyle.copy(
                    textAlign = TextAlign.End
                ),
                keyboardOptions = keyboardOptions,
                keyboardActions = keyboardActions,
                singleLine = true
            )
        }
        // dividerColor applies only to this divider; the breakdown's dividers use their own
        // default.
        FLDivider(modifier = Modifier.padding(start = 16.dp), dividerColor)
        // With no part sets the breakdown, including its total and bottom divider, is omitted and
        // only the quantity row and its divider remain.
        state.partSets?.let { sets ->
            PartSetsBreakDownView(
                sets,
                state.currencySymbol,
                showBottomDivider
            )
        }
    }
}

@Preview(showSystemUi = true)
@Composable
private fun Preview() {
    // The third set also sets leftoverQuantity, so the preview has one set whose leftover differs
    // from the others.
    val mockPartSets = listOf(
        PartSet(
            id = 12L,
            addedAt = "2022-01-20T16:22:24.985-06:00",
            partId = 1956157L,
            unitCostCents = 1250,
            availableQuantity = 1.0,
        ),
        PartSet(
            id = 81L,
            addedAt = "2022-02-09T17:40:49.803-06:00",
            partId = 1956157L,
            unitCostCents = 8900,
            availableQuantity = 1.0,
        ),
        PartSet(
            id = 117L,
            addedAt = "2022-03-30T16:03:43.713-05:00",
            partId = 1956157L,
            unitCostCents = 123,
            availableQuantity = 4.0,
            leftoverQuantity = 1.0
        ),
    )
    // Only state is given, so every callback and style falls back to its default; isValid accepts
    // every value and onValueChange ignores input.
    PartSetsQuantity(
        state = PartSetsState(
            currencySymbol = "$",
            partSets = mockPartSets,
            quantity = 0.0,
        )
    )
}
