/*
 * Shows a scrollable list of part warranty opportunities, grouped by part number. Each group has a
 * sticky header built by buildSectionHeaderString and one row per opportunity from
 * OpportunityListItem. The row hands the selection state to the shared ListItem and
 * OpportunityDetails. Selection is only displayed here; nothing in these composables changes it.
 */
package com.norletix.go_app.features.partWarrantyOpportunity.ui.partWarrantyScreen

import org.threeten.bp.LocalDate
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.norletix.go_app.R
import com.norletix.go_app.features.partWarrantyOpportunity.ui.ListItem
import com.norletix.go_app.features.partWarrantyOpportunity.ui.OpportunityDetails
import com.norletix.go_app.features.partWarrantyOpportunity.ui.SectionHeader
import com.norletix.go_app.features.partWarrantyOpportunity.ui.SectionListItem
import com.norletix.go_app.features.partWarrantyOpportunity.ui.previewGroups
import com.norletix.go_app.features.partWarrantyOpportunity.ui.ext.toUiString
import com.norletix.go_app.features.partWarrantyOpportunity.ui.model.OpportunitySelectionGroup
import com.norletix.go_app.theme.NorletixTheme

/**
 * The opt-in covers stickyHeader, which Compose foundation marks as experimental.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ShowPartWarrantyOpportunities(
    modifier: Modifier = Modifier,
    background: Color = NorletixTheme.color.clipboard,
    vararg groups: OpportunitySelectionGroup,
) {
    // Groups appear in the order they were passed, and each header stays pinned while that group's
    // rows scroll under it.
    LazyColumn(modifier.background(background)) {
        groups.forEach { group ->
            stickyHeader {
                val sectionHeaderString: AnnotatedString = buildSectionHeaderString(group.partNumber)
                SectionHeader(sectionHeaderString)
            }
            // The index and the group's lastIndex let SectionListItem know where the row sits
            // within its own group. For three opportunities the rows get 0, 1 and 2 against a
            // lastIndex of 2, and the count starts again at 0 in the next group.
            itemsIndexed(group.opportunities) { i, selectable ->
                val opportunity = selectable.item
                SectionListItem(i, group.opportunities.lastIndex) {
                    with(opportunity) {
                        // Only the calendar date of the install time reaches the row.
                        val installedDate: LocalDate = installDateTime.toLocalDate()
                        // retainPart is true only when the opportunity is both selected and
                        // flagged for warranty return, so an unselected row never shows it even
                        // when warrantyReturn is set.
                        OpportunityListItem(
                            partNumber = partNumber,
                            partDescription = partDescription,
                            installedDate = installedDate,
                            workOrderNumber = originalWorkOrderNumber,
                            warrantyCoverage = warrantyCoverage.toUiString(),
                            retainPart = selectable.isSelected && warrantyReturn,
                            isChecked = selectable.isSelected
                        )
                    }
                }
            }
        }
        // One empty item follows the last group, so the list holds at least one item even when no
        // groups are passed.
        item { }
    }
}

/**
 * A checked row gets a green check in the leading slot and enabled details. An unchecked row gets
 * a blank leading slot and details drawn as disabled.
 */
@Composable
private fun OpportunityListItem(
    modifier: Modifier = Modifier,
    partNumber: String,
    partDescription: String,
    installedDate: LocalDate,
    workOrderNumber: String,
    warrantyCoverage: String,
    retainPart: Boolean = false,
    isChecked: Boolean = false,
) {
    ListItem(
        modifier,
        false,
        leading = {
            if (isChecked) {
                Icon(
                    Icons.Default.Check,
                    stringResource(R.string.cd_check_icon),
                    tint = NorletixTheme.color.green.brand
                )
            } else {
                // Keeps the details aligned with checked rows
                Spacer(Modifier.width(24.dp))
            }
        }
    ) {
        // Details are disabled exactly when the row is unchecked, so the check mark and the
        // details styling always agree.
        OpportunityDetails(
            partNumber,
            partDescription,
            installedDate,
            workOrderNumber,
            warrantyCoverage,
            retainPart,
            disabled = !isChecked
        )
    }
}

@Preview
@Composable
private fun Preview() {
    // The spread operator turns the preview list into the vararg groups.
    ShowPartWarrantyOpportunities(groups = *previewGroups.toTypedArray())
}

/**
 * Composable because stringResource and the theme values can only be read during composition.
 */
@Composable
private fun buildSectionHeaderString(partNumber: String): AnnotatedString = buildAnnotatedString {
    // The outer style sets the pencil color and body2 size for the whole header, and only the part
    // number is made bold inside it.
    withStyle(
        SpanStyle(
            color = NorletixTheme.color.pencilOnClipboard,
            fontSize = NorletixTheme.typography.body2.fontSize
        )
    ) {
        // For part number "A12" the header reads the localized prefix, a space, a bold "A12", then
        // a period.
        append(stringResource(R.string.part_warranty_section_header_read_only))
        append(" ")
        withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
            append(partNumber)
        }
        append(".")
    }
}
