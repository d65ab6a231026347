/*
 * Renders a warranty alert card for a service task: the header comes from WarrantyAlertItem, and
 * the body is a footer that shows the resolution's claim details or, when editable and no
 * resolution exists, an add chip. ClaimDetails keeps one expanded flag and a map of per-field
 * truncation flags, which the three ClaimDetailText rows fill in from their layout callbacks. The
 * show more or less toggle appears only in read-only mode, once some field overflows or the rows
 * are already expanded. Both the details row and the add chip report taps by passing the whole
 * opportunity to onTap.
 */
package com.norletix.go_app.features.warranties.view.alerts.serviceTask

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.compose.wrappers.instrumentClickable
import app.theme.IconSpacing
import app.theme.Spacing2
import com.norletix.go_app.R
import com.norletix.go_app.features.warranties.domain.model.Resolution
import com.norletix.go_app.features.warranties.domain.model.VehicleWarrantyOpportunity
import com.norletix.go_app.features.warranties.domain.model.mockVehicleWarrantyOpportunity
import com.norletix.go_app.features.warranties.view.alerts.AddZenleTec
import com.norletix.go_app.features.warranties.view.alerts.IconLabel
import com.norletix.go_app.features.warranties.view.alerts.OutlinedRow
import com.norletix.go_app.features.warranties.view.alerts.WarrantyAlertItem
import com.norletix.go_app.theme.LocalNorletixColor
import com.norletix.go_app.theme.LocalNorletixTypography

/**
 * Draws "label: value" as one annotated string, with the label in the bold caption style and the
 * value in the plain caption style, both tinted with the given color. After every layout it
 * reports whether the text was cut off.
 */
@Composable
private fun ClaimDetailText(
    label: String,
    value: String,
    color: Color = LocalNorletixColor.current.ink,
    valueStyle: TextStyle = LocalNorletixTypography.current.caption.copy(color = color),
    labelStyle: TextStyle = LocalNorletixTypography.current.captionBold.copy(color = color),
    expanded: Boolean = false,
    onTextTruncated: (Boolean) -> Unit = {},
) {
    // When collapsed the text is limited to one line; when expanded, Int.MAX_VALUE lines lifts the
    // limit in practice.
    val maxLines = remember(expanded) { if (expanded) Int.MAX_VALUE else 1 }
    // The string is rebuilt only when label or value change; the styles are not keys of this
    // remember.
    val text = remember(label, value) {
        buildAnnotatedString {
            withStyle(labelStyle.toSpanStyle()) { append("$label: ") }
            withStyle(valueStyle.toSpanStyle()) { append(value) }
        }
    }

    // hasVisualOverflow is true when the text does not fit its line limit. For example, a long
    // complaint limited to one line gets an ellipsis and reports true, and the same text with the
    // limit lifted reports false.
    Text(
        text = text,
        overflow = TextOverflow.Ellipsis,
        maxLines = maxLines,
        onTextLayout = { onTextTruncated(it.hasVisualOverflow) },
    )
}

/**
 * Outlined row holding the three resolution fields. It is tappable, and shows an edit icon, only
 * when isEditable is true; otherwise it is read-only and can expand its text.
 */
@Composable
private fun ClaimDetails(
    resolution: Resolution,
    isEditable: Boolean,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
) {
    OutlinedRow(
        modifier = modifier,
        enabled = isEditable,
        onClick = onClick
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(Spacing2.four),
            horizontalAlignment = Alignment.Start,
            modifier = Modifier.weight(1f)
        ) {
            // This single flag is shared by all three rows, so they expand and collapse together;
            // it starts collapsed.
            val expanded = remember { mutableStateOf(false) }
            // A state map, so the writes from the layout callbacks cause recomposition and
            // showMoreVisible is recomputed. Each field writes only to its own key.
            val truncated = remember { mutableStateMapOf("complaint" to false, "cause" to false, "correction" to false) }
            val showMoreVisible = truncated.values.any { it }
            Row(
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.SpaceBetween,
                modifier = Modifier.fillMaxWidth()
            ) {
                IconLabel(
                    label = stringResource(R.string.label_claim_details),
                    icon = painterResource(R.drawable.ic_note),
                    contentDescription = stringResource(R.string.cd_note),
                )

                // expanded.value is needed as well as showMoreVisible. After expanding, no field
                // overflows any more, so every truncation flag turns false, and without this check
                // the button would disappear and "show less" could not be reached. Trace:
                // complaint overflows, its flag becomes true and the button shows; a tap expands
                // the rows, they lay out again with no limit and the flag becomes false, yet
                // expanded keeps the button.
                if (!isEditable && (showMoreVisible || expanded.value)) {
                    ShowMoreButton(
                        expanded = expanded.value,
                        onClick = { expanded.value = !expanded.value },
                        modifier = Modifier.testTag("show_more")
                    )
                }
            }

            // The callback writes into the map on every layout, so the flag follows the current
            // expanded state and width.
            ClaimDetailText(
                stringResource(R.string.label_complaint),
                resolution.complaint,
                expanded = expanded.value,
                onTextTruncated = { truncated["complaint"] = it },
            )
            ClaimDetailText(
                stringResource(R.string.label_cause),
                resolution.cause,
                expanded = expanded.value,
                onTextTruncated = { truncated["cause"] = it },
            )
            ClaimDetailText(
                stringResource(R.string.label_correction),
                resolution.correction,
                expanded = expanded.value,
                onTextTruncated = { truncated["correction"] = it },
            )
        }

        // Placed after the weighted column, so the icon takes its natural size at the row's end.
        if (isEditable) {
            Icon(
                painter = painterResource(R.drawable.ic_edit),
                contentDescription = stringResource(R.string.cd_edit),
                tint = LocalNorletixColor.current.green.brand,
                modifier = Modifier
                    .padding(1.dp)
                    .size(IconSpacing.twentyFour)
            )
        }
    }
}

@Preview(name = "Editable – Claim Details", showBackground = true)
@Composable
private fun PreviewClaimDetails() {
    ServiceTaskWarrantyAlertItem(
        opportunity = mockVehicleWarrantyOpportunity(hasResolution = true),
        isEditable = true,
        modifier = Modifier.fillMaxWidth()
    )
}

@Preview(name = "Editable – No Claim Details", showBackground = true)
@Composable
private fun PreviewNoClaimDetails() {
    ServiceTaskWarrantyAlertItem(
        opportunity = mockVehicleWarrantyOpportunity(hasResolution = false),
        isEditable = true,
        modifier = Modifier.fillMaxWidth()
    )
}

@Preview(name = "Read Only – Claim Details", showBackground = true)
@Composable
private fun PreviewReadOnlyClaimDetails() {
    ServiceTaskWarrantyAlertItem(
        opportunity = mockVehicleWarrantyOpportunity(hasResolution = true),
        isEditable = false,
        modifier = Modifier.fillMaxWidth()
    )
}

@Preview(name = "Read Only – No Claim Details", showBackground = true)
@Composable
private fun PreviewReadOnlyNoClaimDetails() {
    ServiceTaskWarrantyAlertItem(
        opportunity = mockVehicleWarrantyOpportunity(hasResolution = false),
        isEditable = false,
        modifier = Modifier.fillMaxWidth()
    )
}

/**
 * A long complaint makes the single-line layout overflow, which shows the toggle in read-only
 * mode.
 */
@Preview(name = "Read Only – Truncated Claim Details", showBackground = true)
@Composable
private fun PreviewReadOnlyTruncatedClaimDetails() {
    ServiceTaskWarrantyAlertItem(
        opportunity = mockVehicleWarrantyOpportunity(
            hasResolution = true,
            complaint = "A very long complaint that should be truncated by showing ellipsis at the end",
        ),
        isEditable = false,
        modifier = Modifier.fillMaxWidth()
    )
}

/**
 * With a resolution, it shows the claim details in both editable and read-only modes. Without one,
 * it shows an add chip when editable and nothing when read-only.
 */
@Composable
fun ResolutionFooter(
    opportunity: VehicleWarrantyOpportunity,
    isEditable: Boolean,
    onTap: (VehicleWarrantyOpportunity) -> Unit,
) {
    // The let block yields Unit, which is non-null, so the elvis branch runs only when resolution
    // is null.
    opportunity.resolution?.let {
        ClaimDetails(
            resolution = it,
            modifier = Modifier
                .testTag("claim_details")
                .fillMaxWidth(),
            isEditable = isEditable,
            onClick = { onTap(opportunity) },
        )
    } ?: if (isEditable) {
        AddZenleTec(
            text = stringResource(R.string.chip_add_details),
            modifier = Modifier.testTag("add_chip")
        ) { onTap(opportunity) }
    } else {}
}

/**
 * The title comes from the service task's name and the subtitle from the warranty's name. Callers
 * can replace the body through content; by default it is ResolutionFooter with the same
 * opportunity, flag and callback.
 */
@Composable
fun ServiceTaskWarrantyAlertItem(
    opportunity: VehicleWarrantyOpportunity,
    isEditable: Boolean,
    modifier: Modifier = Modifier,
    onTap: (VehicleWarrantyOpportunity) -> Unit = {},
    content: @Composable () -> Unit = { ResolutionFooter(opportunity, isEditable, onTap) },
) {
    WarrantyAlertItem(
        icon = painterResource(R.drawable.ic_wrench),
        contentDescription = stringResource(R.string.cd_wrench),
        type = stringResource(R.string.alert_type_service_task),
        name = opportunity.serviceTask.name,
        description = opportunity.warranty.name,
        modifier = modifier,
        content = content
    )
}

/**
 * Brand-colored text link whose label switches between show less and show more depending on
 * expanded. Clicks go through instrumentClickable.
 */
@Composable
private fun ShowMoreButton(
    modifier: Modifier = Modifier,
    expanded: Boolean = false,
    onClick: () -> Unit = {},
) {
    // The resource id is chosen first, and then a single stringResource call resolves it.
    val label = stringResource(
        if (expanded) {
            R.string.label_claim_details_show_less
        } else {
            R.string.label_claim_details_show_more
        }
    )

    // remember keeps one interaction source across recompositions, and the ripple is unbounded, so
    // it can spread past the text bounds.
    Text(
        text = label,
        modifier = modifier.instrumentClickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = ripple(bounded = false, color = LocalNorletixColor.current.green.brand),
            onClick = { onClick() },
        ),
        color = LocalNorletixColor.current.green.brand,
        style = LocalNorletixTypography.current.captionBold
    )
}
