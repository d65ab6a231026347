/*
 * Renders a bottom-sheet body where the user picks one sort option from all SortByOptions entries,
 * then applies or cancels. The choice lives in local Compose state, seeded from
 * selectedSortOption. Tapping a row only changes that local state, so nothing reaches the caller
 * until Apply passes it to onApplySort. Cancel calls onCancel, and the local choice is dropped.
 * Because the state is remembered without a key, a different selectedSortOption passed while the
 * sheet stays composed does not reset the highlighted row.
 */
package com.norletix.go_app.features.repairOrders.ui.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import com.norletix.go_app.R
import com.norletix.go_app.features.repairOrders.utils.SortByOptions
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.views.compose.SheetTitle
import com.norletix.go_app.views.compose.elements.FLRadioButton
import ui.buttons.PrimaryButton
import ui.buttons.SecondaryButton

/**
 * Reports only through the two callbacks and never closes itself, so the caller must dismiss the
 * sheet after either one fires.
 */
@Composable
fun RepairOrderSortSheet(
    selectedSortOption: SortByOptions,
    onCancel: () -> Unit,
    onApplySort: (SortByOptions) -> Unit,
) {
    // The declaration order of the enum sets the top-to-bottom order of the rows.
    val entries = SortByOptions.entries
    var selectedOptions by remember {
        // selectedSortOption is itself one of the entries, so indexOf always finds it and
        // entries[index] is that same constant. For example, if it is the third entry, index is 2.
        val index = entries.indexOf(selectedSortOption)
        mutableStateOf(entries[index])
    }
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier.fillMaxWidth().background(NorletixTheme.color.white).padding(top = 16.dp, bottom = 16.dp),
    ) {

        // Top handle
        Box(
            Modifier
                .align(Alignment.CenterHorizontally)
                .height(4.dp)
                .width(36.dp)
                .clip(RoundedCornerShape(10.dp))
                .background(NorletixTheme.color.gray.gray300)
                .padding(bottom = 24.dp)
        )

        // Title
        SheetTitle(title = stringResource(id = R.string.filtering_sort_by))

        Spacer(modifier = Modifier.height(16.dp))
        // selectableGroup marks the rows as one single-choice set for accessibility services.
        Column(
            Modifier.selectableGroup(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Each whole row is the tap target. Its selectable sets selectedOptions, and the row
            // counts as selected when it equals that state, so only one row is ever marked.
            entries.forEach { option ->
                Row(
                    Modifier
                        .fillMaxWidth()
                        .height(56.dp)
                        .selectable(
                            selected = (option == selectedOptions),
                            onClick = { selectedOptions = option },
                            role = Role.RadioButton
                        )
                        .padding(horizontal = 16.dp, vertical = 16.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // onClick is null, so the radio button takes no taps of its own. Clicks fall
                    // through to the row's selectable, which stays the only place that changes the
                    // selection.
                    FLRadioButton(
                        checked = (option == selectedOptions),
                        onClick = null,
                    )
                    Text(
                        text = option.title.asString(),
                        style = NorletixTheme.typography.body1,
                        color = NorletixTheme.color.ink,
                        modifier = Modifier.padding(start = 16.dp)
                    )
                }
            }
        }
        Divider(
            Modifier.fillMaxWidth()
        )
        Row(
            Modifier
                .fillMaxWidth()
                .padding(top = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterHorizontally),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Ignores the local selection, so a change that was tapped but not applied is lost.
            SecondaryButton(
                text = stringResource(R.string.cancel),
                onClick = onCancel,
                modifier = Modifier
                    .weight(5f)
                    .padding(start = 16.dp),
                shape = NorletixTheme.shape.small,
            )
            // Sends the current state even if it was never changed from the original option. Both
            // buttons have weight 5f, so they split the width equally. The start and end padding
            // sit inside each weighted slot and give the 16dp outer margin.
            PrimaryButton(
                text = stringResource(R.string.apply_plain_text),
                onClick = {
                    onApplySort(selectedOptions)
                },
                modifier = Modifier
                    .weight(5f)
                    .padding(end = 16.dp),
                shape = NorletixTheme.shape.small,
            )
        }
    }
}
