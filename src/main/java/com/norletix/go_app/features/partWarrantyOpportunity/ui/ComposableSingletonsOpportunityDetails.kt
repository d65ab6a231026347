package com.norletix.go_app.features.partWarrantyOpportunity.ui

import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneId
import androidx.compose.runtime.Composable

/**
 * Sample data with the positional flag true and isArrow left at its default.
 */
internal val opportunityDetailsLambda1: @Composable () -> Unit = {
    OpportunityDetails(
        opportunityType = "Part – Limited (R)",
        faultCode = "A part with Limited Part Warranty Opportunities, requiring retaining",
        expirationDate = LocalDate.now(ZoneId.of("UTC")),
        opportunityNumber = "123456",
        eligibilityPeriod = "3 years",
        true,
    )
}

/**
 * Same sample data, but the positional flag is false and isArrow is true.
 */
internal val opportunityDetailsLambda2: @Composable () -> Unit = {
    OpportunityDetails(
        opportunityType = "Part – Limited (R)",
        faultCode = "A part with Limited Part Warranty Opportunities, requiring retaining",
        expirationDate = LocalDate.now(ZoneId.of("UTC")),
        opportunityNumber = "123456",
        eligibilityPeriod = "3 years",
        false,
        isArrow = true
    )
}
