/*
 * Renders a part's warranty opportunities as a column: a gray section header naming the part
 * number, then one selectable card per opportunity inside a section item. The caller owns the
 * selection state, and each card's click hands its opportunity back through onSelect. The header
 * text comes from the String extension below, which must run in composition because it reads theme
 * values and string resources.
 */
package com.norletix.go_app.features.work_orders.form.sub_line_item.screens.shared.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp

import com.norletix.go_app.R
import com.norletix.go_app.core.functional.Selectable
import com.norletix.go_app.features.partWarrantyOpportunity.domain.PartWarrantyOpportunity
import com.norletix.go_app.features.partWarrantyOpportunity.ui.SectionHeader
import com.norletix.go_app.features.partWarrantyOpportunity.ui.SectionListItem
import com.norletix.go_app.features.partWarrantyOpportunity.ui.ext.toUiString
import com.norletix.go_app.features.partWarrantyOpportunity.ui.partWarrantyScreen.SelectableOpportunityListItem
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.theme.Spacing

@Composable
fun WarrantyOpportunityList(
    selections: List<Selectable<PartWarrantyOpportunity>>,
    partNumber: String,
    modifier: Modifier = Modifier,
    onSelect: (PartWarrantyOpportunity) -> Unit = {},
) {
    // With no selections nothing is drawn, not even the header.
    if (selections.isEmpty()) return
    // Keyed on selections, so it is recomputed only when a different list arrives; it is passed to
    // SectionListItem alongside each row's index.
    val lastIndex = remember(selections) { selections.lastIndex }
    Column(
        modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        SectionHeader(
            text = partNumber.toSectionTitle(),
            color = NorletixTheme.color.gray.gray50,
            padding = PaddingValues(
                start = Spacing.md,
                end = Spacing.md,
                top = 0.dp,
                bottom = Spacing.xsm
            )
        )
        // Each entry is destructured into the opportunity and its selected flag, and rows keep
        // list order.
        selections.forEachIndexed { index, (opportunity, isSelected) ->
            SectionListItem(
                index = index,
                lastIndex = lastIndex,
            ) {
                // The install timestamp is reduced to its date. A click reports the opportunity,
                // not a new flag, so toggling is left to onSelect's caller.
                SelectableOpportunityListItem(
                    partNumber = opportunity.partNumber,
                    partDescription = opportunity.partDescription,
                    installedDate = opportunity.installDateTime.toLocalDate(),
                    installedWorkOrderNumber = opportunity.originalWorkOrderNumber,
                    warrantyCoverage = opportunity.warrantyCoverage.toUiString(),
                    retainPart = opportunity.warrantyReturn,
                    isSelected = isSelected,
                    onClick = { onSelect(opportunity) }
                )
            }
        }
    }
}

/**
 * Builds prefix, space, part number, space, suffix, all in one span style, with the part number
 * also bold. For part number A1, the text reads prefix A1 suffix, with only A1 bold.
 */
@Composable
fun String.toSectionTitle(
    partNumberTextStyle: SpanStyle = SpanStyle(
        color = NorletixTheme.color.gray.gray900,
        fontSize = NorletixTheme.typography.body2.fontSize,
    ),
    boldTextStyle: SpanStyle = SpanStyle(
        fontWeight = FontWeight.Bold,
    )
): AnnotatedString = buildAnnotatedString {
    withStyle(style = partNumberTextStyle) {
        append(stringResource(R.string.part_warranty_section_header_edit_prefix) + " ")
        withStyle(style = boldTextStyle) {
            // this@toSectionTitle is the receiver string, the part number, because a plain this
            // here would be the builder.
            append(this@toSectionTitle)
        }
        append(" " + stringResource(R.string.part_warranty_section_header_edit_suffix))
    }
}
