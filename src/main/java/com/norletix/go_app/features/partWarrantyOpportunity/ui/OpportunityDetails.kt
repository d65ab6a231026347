/*
 * Displays one part warranty opportunity as a top-aligned column of three text lines: the part,
 * the install date with its work order, and the warranty coverage, optionally followed by a
 * warranty chip. Every style and color defaults to a theme value, and callers can override it. The
 * disabled flag switches each line's base color to the inactive color. Two previews render the
 * same sample data, once enabled and once disabled.
 */
package com.norletix.go_app.features.partWarrantyOpportunity.ui

import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.graphics.Color
import com.norletix.go_app.R
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.theme.GoTheme

/**
 * The install date pattern comes from a string resource, so it can differ per locale.
 * DateTimeFormatter.ofPattern throws IllegalArgumentException if that pattern is invalid, and this
 * happens during composition.
 */
@Composable
fun OpportunityDetails(
    partNumber: String,
    partDescription: String,
    installedDate: LocalDate,
    installedWorkOrderNumber: String,
    warrantyCoverage: String,
    showWarrantyChip: Boolean,
    modifier: Modifier = Modifier,
    disabled: Boolean = false,
    workOrderStyle: SpanStyle = SpanStyle(
        color = NorletixTheme.color.green.brand,
        fontWeight = FontWeight.Bold
    ),
    installDateFormat: String = stringResource(id = R.string.part_warranty_opportunity_install_date_format),
    valueStyle: TextStyle = NorletixTheme.typography.body1.copy(lineHeight = 20.sp),
    valueColor: Color = NorletixTheme.color.ink,
    labelStyle: TextStyle = NorletixTheme.typography.body2.copy(
        lineHeightStyle = LineHeightStyle(
            alignment = LineHeightStyle.Alignment.Center,
            trim = LineHeightStyle.Trim.None
        )
    ),
    labelColor: Color = NorletixTheme.color.pencilOnPaper,
    inactiveColor: Color = NorletixTheme.color.textCopyInactive
) {
    // The formatter is remembered per composition and rebuilt when the format changes
    val dateFormatter = remember(installDateFormat) { DateTimeFormatter.ofPattern(installDateFormat) }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Both arguments are non-null Strings, so both are always joined, for example
        // "007673-38377 • JETTISON TANK OUTLETS".
        Text(
            text = listOfNotNull(partNumber, partDescription).joinToString(separator = " • "),
            color = if (disabled) inactiveColor else valueColor,
            style = valueStyle
        )
        // Only the work order part carries workOrderStyle. Its own color overrides the line color
        // for that span, and that includes the disabled state.
        Text(
            text = buildAnnotatedString {
                // The date is formatted with the remembered formatter first. The result then fills
                // the placeholder in the installed-date resource string.
                append(
                    stringResource(
                        id = R.string.part_warranty_opportunity_installed_date,
                        installedDate.format(dateFormatter)
                    )
                )
                // The plain separator inherits the line color. The span appended after it does
                // not.
                append(" • ")
                append(
                    AnnotatedString(
                        stringResource(
                            R.string.part_warranty_opportunity_work_order_number,
                            installedWorkOrderNumber
                        ),
                        workOrderStyle
                    )
                )
            },
            modifier = Modifier.defaultMinSize(minHeight = 20.dp),
            color = if (disabled) inactiveColor else labelColor,
            style = labelStyle
        )
        // The coverage text, such as "1 year", is inserted into a resource template. It uses the
        // same minimum height and label styling as the line above.
        Text(
            text = stringResource(R.string.part_warranty_opportunity_coverage, warrantyCoverage),
            modifier = Modifier.defaultMinSize(minHeight = 20.dp),
            color = if (disabled) inactiveColor else labelColor,
            style = labelStyle
        )

        // The 8 dp spacer is placed inside the condition, so no gap is left below the coverage
        // line when the chip is hidden.
        if (showWarrantyChip) {
            Spacer(modifier = Modifier.size(8.dp))
            WarrantyChip()
        }
    }
}

/**
 * This preview shows the enabled state, with sample values passed positionally and the chip
 * hidden.
 */
@Preview(showBackground = true)
@Composable
private fun Preview() {
    GoTheme {
        OpportunityDetails(
            "007673-38377",
            "JETTISON TANK OUTLETS",
            LocalDate.of(2023, 8, 18),
            "00192902383",
            "1 year",
            showWarrantyChip = false
        )
    }
}

/**
 * This preview uses the same data as the enabled one with disabled set to true, so it shows the
 * inactive color applied to each line.
 */
@Preview(showBackground = true)
@Composable
private fun PreviewDisabled() {
    GoTheme {
        OpportunityDetails(
            "007673-38377",
            "JETTISON TANK OUTLETS",
            LocalDate.of(2023, 8, 18),
            "00192902383",
            "1 year",
            showWarrantyChip = false,
            disabled = true
        )
    }
}
