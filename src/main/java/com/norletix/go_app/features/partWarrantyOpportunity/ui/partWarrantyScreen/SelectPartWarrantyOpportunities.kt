/*
 * Renders part warranty opportunities as a grouped, scrolling checklist in which each row shows
 * part details next to a checkbox. Each OpportunitySelectionGroup is adapted into a Group keyed by
 * its partId and titled by its part number. GroupLazyColumn then draws one header per group and
 * one SectionListItem per opportunity. Tapping a row or its checkbox reports the group id and the
 * tapped Selectable upward. No selection state is kept here, so checkmarks change only when the
 * caller passes in updated groups.
 */
package com.norletix.go_app.features.partWarrantyOpportunity.ui.partWarrantyScreen

import org.threeten.bp.LocalDate
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.norletix.go_app.core.functional.Selectable
import com.norletix.go_app.features.partWarrantyOpportunity.domain.PartWarrantyOpportunity
import com.norletix.go_app.features.partWarrantyOpportunity.ui.ListItem
import com.norletix.go_app.features.partWarrantyOpportunity.ui.OpportunityDetails
import com.norletix.go_app.features.partWarrantyOpportunity.ui.SectionListItem
import com.norletix.go_app.features.partWarrantyOpportunity.ui.ext.toUiString
import com.norletix.go_app.features.partWarrantyOpportunity.ui.model.OpportunitySelectionGroup
import com.norletix.go_app.features.partWarrantyOpportunity.ui.previewGroups
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.views.compose.Group
import com.norletix.go_app.views.compose.GroupLazyColumn

@Composable
fun SelectPartWarrantyOpportunities(
    groups: List<OpportunitySelectionGroup>,
    modifier: Modifier = Modifier,
    backgroundColor: Color = NorletixTheme.color.clipboard,
    onOpportunitySelected: (groupId: Int, opportunity: Selectable<PartWarrantyOpportunity>) -> Unit,
) {
    // The header lambda receives a possibly null title, which orEmpty turns into empty text. The
    // item lambda receives the group id plus the item's index and count within that group, and
    // those two are passed to SectionListItem.
    GroupLazyColumn(
        groups = groups.map { it.toSelectableGroup() },
        { title -> Text(text = title.orEmpty()) },
        { groupId, index, count, item ->
            val opportunity = item.item
            SectionListItem(index, count) {
                // installDateTime is cut to its date part, so no time of day is shown. The click
                // passes the whole Selectable rather than only the opportunity, so the caller also
                // gets its current isSelected.
                SelectableOpportunityListItem(
                    partNumber = opportunity.partNumber,
                    partDescription = opportunity.partDescription,
                    installedDate = opportunity.installDateTime.toLocalDate(),
                    installedWorkOrderNumber = opportunity.originalWorkOrderNumber,
                    warrantyCoverage = opportunity.warrantyCoverage.toUiString(),
                    retainPart = opportunity.warrantyReturn,
                    isSelected = item.isSelected,
                    onClick = { onOpportunitySelected(groupId, item) }
                )
            }
        },
        modifier = modifier.background(backgroundColor)
    )
}

@Composable
fun SelectableOpportunityListItem(
    partNumber: String,
    partDescription: String,
    installedDate: LocalDate,
    installedWorkOrderNumber: String,
    warrantyCoverage: String,
    retainPart: Boolean,
    modifier: Modifier = Modifier,
    isSelected: Boolean = false,
    onClick: () -> Unit = {},
) {
    // The checkbox and the row share one onClick, so tapping either fires the same callback. With
    // the default empty handler, tapping does nothing.
    ListItem(
        leading = {
            ListItemCheckbox(
                checked = isSelected,
                onValueChange = onClick
            )
        },
        onClick = onClick,
        modifier = modifier
    ) {
        // retainPart controls only whether the warranty chip is shown.
        OpportunityDetails(
            partNumber = partNumber,
            partDescription = partDescription,
            installedDate = installedDate,
            installedWorkOrderNumber = installedWorkOrderNumber,
            warrantyCoverage = warrantyCoverage,
            showWarrantyChip = retainPart
        )
    }
}

@Composable
private fun ListItemCheckbox(
    checked: Boolean,
    onValueChange: () -> Unit,
) {
    // onCheckedChange ignores the new value the checkbox proposes and only signals a tap. The box
    // keeps showing checked until the caller recomposes with a new value.
    Checkbox(
        checked = checked,
        onCheckedChange = { onValueChange() },
        modifier = Modifier
            .padding(1.dp)
            .size(24.dp),
        colors = CheckboxDefaults.colors(
            checkedColor = NorletixTheme.color.ink,
            uncheckedColor = NorletixTheme.color.pencilOnPaper,
            checkmarkColor = NorletixTheme.color.paper
        )
    )
}

/**
 * Exposes partNumber as title, partId as id and the opportunities list as items, so
 * GroupLazyColumn can render the group without knowing warranty types.
 */
private fun OpportunitySelectionGroup.toSelectableGroup(): Group<Selectable<PartWarrantyOpportunity>> =
    object : Group<Selectable<PartWarrantyOpportunity>> {
        override val title: String = partNumber

        override val id: Int = partId

        override val items: List<Selectable<PartWarrantyOpportunity>> = opportunities
    }

@Preview(showBackground = true, backgroundColor = 0xFFFFFFFF)
@Composable
private fun Preview() {
    // Uses the shared previewGroups with an empty selection handler, so taps in the preview change
    // nothing.
    SelectPartWarrantyOpportunities(
        groups = previewGroups,
        onOpportunitySelected = { _, _ -> }
    )
}
