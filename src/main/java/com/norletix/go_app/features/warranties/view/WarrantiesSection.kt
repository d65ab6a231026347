/*
 * Draws a warranty summary panel made of a vehicle-coverage block and a parts-warranty block, each
 * drawn only when its data is non-null. WarrantiesSection is the public entry point: it stacks a
 * Title header over the private VehicleWarranties and PartWarranties rows and passes the vehicle's
 * opportunities to ServiceTaskWarranties. The click callbacks pass down unchanged. onVehicleClick
 * reaches both the vehicle row and the opportunity list's onClick, while onOpportunityClick
 * reaches only the list's onTap. Preferences are applied to the vehicle strings only, and each
 * block carries a test tag for UI tests.
 */
package com.norletix.go_app.features.warranties.view

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.norletix.go.common.ui.preference.Preference
import com.norletix.go.common.ui.preference.applyPreferences
import com.norletix.go_app.R
import com.norletix.go_app.features.warranties.domain.model.VehicleWarrantyOpportunity
import com.norletix.go_app.features.warranties.view.alerts.serviceTask.ServiceTaskWarranties
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.theme.GoTheme
import com.norletix.go_app.theme.LocalNorletixColor
import com.norletix.go_app.theme.Spacing
import com.norletix.go_app.views.compose.Section
import com.norletix.go_app.views.compose.SheetTitle

/**
 * Every parameter has a default, so callers can omit either block; with both warranties null, only
 * the empty background column is drawn.
 */
@Composable
fun WarrantiesSection(
    modifier: Modifier = Modifier,
    vehicleWarranty: VehicleWarranty? = null,
    partsWarranty: PartsWarranty? = null,
    preferences: List<Preference<String>> = listOf(),
    shouldShowOpportunityStatus: Boolean = true,
    onPartClick: () -> Unit = {},
    onVehicleClick: () -> Unit = {},
    onOpportunityClick: (opportunity: VehicleWarrantyOpportunity) -> Unit = {},
) {
    // The outer column paints the clipboard color behind everything, and each child paints paper
    // only on its own area, so the spacer and any padding placed before a child's background show
    // the clipboard color as separators.
    Column(
        modifier
        .background(LocalNorletixColor.current.clipboard)
        .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        if (vehicleWarranty != null) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Only the vehicle block gets this leading gap; the parts block starts directly
                // under whatever precedes it.
                Spacer(Modifier.height(Spacing.md))
                Title(
                    stringResource(id = R.string.warranties_section_vehicle_coverage_title).applyPreferences(preferences),
                    Modifier
                        .background(NorletixTheme.color.paper)
                        .testTag("section_title_vehicle_warranties")
                )
                VehicleWarranties(
                    vehicleWarranty,
                    onVehicleClick,
                    preferences,
                    Modifier
                        .padding(bottom = Spacing.xsm)
                        .background(NorletixTheme.color.paper)
                        .testTag("vehicle_warranties")
                )

                // The opportunity list is left out entirely when empty, so no empty container or
                // tag appears.
                if (vehicleWarranty.opportunities.isNotEmpty()) {
                    // The list receives two separate callbacks: onClick gets the same vehicle-row
                    // handler, and onTap gets the handler that takes a single opportunity.
                    ServiceTaskWarranties(
                        vehicleWarranty.opportunities,
                        shouldShowOpportunityStatus,
                        Modifier
                            .background(NorletixTheme.color.paper)
                            .testTag("service_task_warranties").fillMaxWidth(),
                        preferences,
                        onClick = onVehicleClick,
                        onTap = onOpportunityClick
                    )
                }
            }
        }

        if (partsWarranty != null) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Unlike the vehicle title, this header is not passed through applyPreferences.
                Title(
                    stringResource(id = R.string.warranties_section_part_warranties_title),
                    Modifier
                        .background(NorletixTheme.color.paper)
                        .testTag("section_title_part_warranties")
                )
                PartWarranties(
                    partsWarranty, onPartClick,
                    Modifier
                        .background(NorletixTheme.color.paper)
                        .testTag("part_warranties")
                )
            }
        }
    }
}

/**
 * Builds the clickable vehicle row. The active and total counts are passed, in that order, as
 * format arguments to one string resource, and preferences are applied to the formatted result.
 */
@Composable
private fun VehicleWarranties(
    vehicleWarranty: VehicleWarranty,
    onClick: () -> Unit,
    preferences: List<Preference<String>>,
    modifier: Modifier
) {
    val titleText: String = stringResource(R.string.warranties_section_vehicle_warranty_total, vehicleWarranty.activeWarranties, vehicleWarranty.totalWarranties)
    // The caller's modifier comes before clickable, so the caller's bottom padding lies outside
    // the clickable area.
    Column(
        modifier = modifier.clickable(onClick = onClick).fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Section(
            modifier = Modifier
                .fillMaxWidth()
                .padding(Spacing.md),
            title = titleText.applyPreferences(preferences),
            titleColor = NorletixTheme.color.gray.gray900,
            titleStyle = NorletixTheme.typography.body1,
            subtitle = stringResource(R.string.review_coverage),
            subtitleColor = NorletixTheme.color.gray.gray600,
            subtitleStyle = NorletixTheme.typography.body2,
            icon = R.drawable.shield_check_outlined,
        )
    }
}


@Composable
private fun PartWarranties(
    partsWarranty: PartsWarranty,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Needing review takes precedence over the count: with opportunitiesNeedReview true and 3
    // selected, the review text is shown. When it is false, 0 selected gives the none-selected
    // text, and 4 gives the selected text formatted with 4.
    val subtitle = if (partsWarranty.opportunitiesNeedReview) {
        stringResource(R.string.warranties_section_part_warranties_need_review)
    } else if (partsWarranty.selectedPartsWarranties == 0) {
        stringResource(R.string.warranties_section_part_warranties_none_selected)
    } else {
        stringResource(R.string.warranties_section_part_warranties_selected, partsWarranty.selectedPartsWarranties)
    }
    // Here fillMaxWidth comes before clickable, so the full row width responds to taps.
    Column(
        modifier = modifier.fillMaxWidth().clickable(onClick = onClick),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The exclamation icon appears only when review is needed; otherwise the icon is null, and
        // the yellow tint then has nothing to color.
        Section(
            modifier = Modifier
                .fillMaxWidth()
                .padding(Spacing.md),
            title = stringResource(R.string.warranties_section_part_warranties_title),
            titleColor = NorletixTheme.color.gray.gray900,
            titleStyle = NorletixTheme.typography.body1,
            subtitle = subtitle,
            subtitleColor = NorletixTheme.color.gray.gray600,
            subtitleStyle = NorletixTheme.typography.body2,
            iconTint = NorletixTheme.color.yellow.yellow700,
            icon = if (partsWarranty.opportunitiesNeedReview) R.drawable.exclamation_circle_filled else null
        )
    }
}


/**
 * Wraps SheetTitle at full width, with medium padding on the start, top and end and a smaller
 * bottom gap so the header sits close to its content.
 */
@Composable
private fun Title(
    title: String,
    modifier: Modifier = Modifier
) {
    SheetTitle(
        modifier = modifier.fillMaxWidth(),
        values = PaddingValues(
            start = Spacing.md,
            top = Spacing.md,
            end = Spacing.md,
            bottom = Spacing.xsm
        ),
        title = title
    )
}

/**
 * Only the theme wrapper is drawn; no section content is placed inside it.
 */
@Preview
@Composable
private fun Preview() {
    GoTheme {
    }
}
