package com.norletix.go_app.features.partWarrantyOpportunity.ui

import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneId
import androidx.compose.runtime.Composable

/**
 * Sample data with the warranty chip shown.
 */
internal val opportunityDetailsLambda1: @Composable () -> Unit = {
    OpportunityDetails(
        partNumber = "Part – Limited (R)",
        partDescription = "A part with Limited Part Warranty Opportunities, requiring retaining",
        installedDate = LocalDate.now(ZoneId.of("UTC")),
        installedWorkOrderNumber = "123456",
        warrantyCoverage = "3 years",
        showWarrantyChip = true,
    )
}

/**
 * Same sample data, without the chip and disabled.
 */
internal val opportunityDetailsLambda2: @Composable () -> Unit = {
    OpportunityDetails(
        partNumber = "Part – Limited (R)",
        partDescription = "A part with Limited Part Warranty Opportunities, requiring retaining",
        installedDate = LocalDate.now(ZoneId.of("UTC")),
        installedWorkOrderNumber = "123456",
        warrantyCoverage = "3 years",
        showWarrantyChip = false,
        disabled = true
    )
}
