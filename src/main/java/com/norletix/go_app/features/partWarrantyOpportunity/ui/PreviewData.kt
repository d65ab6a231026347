/*
 * Supplies sample groups and warranty opportunities for Compose previews. Both lists are getters,
 * so each read builds fresh objects, and every group gets its own newly built opportunity list.
 */
package com.norletix.go_app.features.partWarrantyOpportunity.ui

import org.threeten.bp.OffsetDateTime
import org.threeten.bp.ZoneId
import com.norletix.go_app.core.domain.model.Id
import com.norletix.go_app.core.functional.toSelectable
import com.norletix.go_app.features.partWarrantyOpportunity.domain.PartWarrantyOpportunity
import com.norletix.go_app.features.partWarrantyOpportunity.domain.warranty.DistanceUnit
import com.norletix.go_app.features.partWarrantyOpportunity.domain.warranty.DurationUnit
import com.norletix.go_app.features.partWarrantyOpportunity.domain.warranty.WarrantyCoverage
import com.norletix.go_app.features.partWarrantyOpportunity.domain.warranty.WarrantyDistance
import com.norletix.go_app.features.partWarrantyOpportunity.domain.warranty.WarrantyDuration
import com.norletix.go_app.features.partWarrantyOpportunity.ui.model.OpportunitySelectionGroup

/**
 * Builds five groups with part numbers "10" through "14" (index 0 gives "10"). Each group gets a
 * fresh Id.LocalId(), and all of them share partId 1.
 */
val previewGroups: List<OpportunitySelectionGroup> get() = List(5) { index ->
    OpportunitySelectionGroup(
        subLineItemId = Id.LocalId(),
        partId = 1,
        partNumber = (index + 10).toString(),
        opportunities = previewOpportunities.toSelectable(),
    )
}

/**
 * Called for each opportunity built, so install times follow the current UTC clock and differ
 * between renders.
 */
private fun getInstalledDate(): OffsetDateTime = OffsetDateTime.now(ZoneId.of("UTC"))

/**
 * partDescription runs from "10" to "14". Every item shares partNumber "Engine", id 1 and the same
 * limited coverage of one year or 100,000 miles.
 */
val previewOpportunities: List<PartWarrantyOpportunity> get() = List(5) {
    PartWarrantyOpportunity(
        partDescription = (it + 10).toString(),
        partNumber = "Engine",
        warrantyCoverage = WarrantyCoverage.Limited(
            duration = WarrantyDuration(value = 1, unit = DurationUnit.YEARS),
            distance = WarrantyDistance(value = 100000, unit = DistanceUnit.MILES),
        ),
        warrantyReturn = false,
        installDateTime = getInstalledDate(),
        originalWorkOrderNumber = "123456",
        originalWorkOrderSubLineItemId = 1L,
        id = 1L,
    )
}
