/*
 * Converts part warranty opportunities between the wire DTO and the domain model, and builds the
 * work-order attribute from a domain item. Reading goes through toWarrantyCoverage, which picks a
 * coverage type from the term string and pairs each limit value with its unit. Writing flattens
 * the coverage back into term, value and unit fields through the private getters. Both directions
 * use the same three term strings, so a DTO built by toDto can be read back.
 */
package com.norletix.go_app.features.partWarrantyOpportunity.data

import com.norletix.go_app.features.partWarrantyOpportunity.domain.PartWarrantyOpportunity
import com.norletix.go_app.features.partWarrantyOpportunity.domain.warranty.WarrantyCoverage
import com.norletix.go_app.features.partWarrantyOpportunity.domain.warranty.WarrantyCoverage.Lifetime
import com.norletix.go_app.features.partWarrantyOpportunity.domain.warranty.WarrantyCoverage.Limited
import com.norletix.go_app.features.partWarrantyOpportunity.domain.warranty.WarrantyCoverage.LimitedLifetime
import com.norletix.go_app.features.partWarrantyOpportunity.domain.warranty.WarrantyDistance
import com.norletix.go_app.features.partWarrantyOpportunity.domain.warranty.WarrantyDuration
import com.norletix.go_app.models.work_order_sub_line_item.WarrantyOpportunityAttr

/**
 * If any element has an unknown term, toWarrantyCoverage throws and the whole list conversion
 * fails; no element is skipped.
 */
fun List<PartWarrantyOpportunityDto>.toDomain(): List<PartWarrantyOpportunity> = map { it.toDomain() }

/**
 * A null description becomes an empty string. The coverage comes from toWarrantyCoverage and may
 * throw IllegalArgumentException.
 */
fun PartWarrantyOpportunityDto.toDomain(): PartWarrantyOpportunity {
    return PartWarrantyOpportunity(
        partNumber = partNumber,
        partDescription = partDescription.orEmpty(),
        warrantyCoverage = toWarrantyCoverage(),
        warrantyReturn = warrantyReturn,
        installDateTime = installDateTime,
        originalWorkOrderNumber = originalWorkOrderNumber,
        originalWorkOrderSubLineItemId = originalWorkOrderSubLineItemId,
        id = id
    )
}

/**
 * Returns a pair only when both values are present. For example, bothOrNull(5, "a") gives (5, "a")
 * while bothOrNull(5, null) gives null. This keeps a coverage value from being kept without its
 * unit.
 */
internal fun <A, B> bothOrNull(first: A?, second: B?): Pair<A, B>? =
    if (first != null && second != null) first to second else null

/**
 * Lifetime coverage has no limits, so both it and a limited coverage without a distance give null.
 */
private fun WarrantyCoverage.getDistance() = when (this) {
    is Limited -> distance?.value
    is LimitedLifetime -> distance?.value
    is Lifetime -> null
}

/**
 * Returns the unit's name in lowercase, or null when there is no distance.
 */
private fun WarrantyCoverage.getDistanceUnit() = when (this) {
    is Limited -> distance?.unit
    is LimitedLifetime -> distance?.unit
    is Lifetime -> null
}?.name?.lowercase()

private fun WarrantyCoverage.getDuration() = when (this) {
    is Limited -> duration?.value
    is LimitedLifetime -> duration?.value
    is Lifetime -> null
}

/**
 * Same shape as getDistanceUnit, applied to the duration.
 */
private fun WarrantyCoverage.getDurationUnit() = when (this) {
    is Limited -> duration?.unit
    is LimitedLifetime -> duration?.unit
    is Lifetime -> null
}?.name?.lowercase()

/**
 * These strings must match the cases in toWarrantyCoverage, or a DTO produced by toDto could not
 * be read back.
 */
internal fun WarrantyCoverage.getTerm() = when (this) {
    is Limited -> "limited"
    is LimitedLifetime -> "limited_lifetime"
    is Lifetime -> "lifetime"
}

/**
 * Only the original sub line item id and id are carried; destroy stays null unless the caller
 * passes a value.
 */
fun PartWarrantyOpportunity.toAttr(destroy: Boolean? = null): WarrantyOpportunityAttr {
    return WarrantyOpportunityAttr(
        originalSubLineItemId = originalWorkOrderSubLineItemId,
        id = id,
        destroy = destroy
    )
}

/**
 * Lifetime coverage leaves all four duration and distance fields null.
 */
fun PartWarrantyOpportunity.toDto(): PartWarrantyOpportunityDto {
    return PartWarrantyOpportunityDto(
        partNumber = partNumber,
        partDescription = partDescription,
        warrantyReturn = warrantyReturn,
        installDateTime = installDateTime,
        originalWorkOrderNumber = originalWorkOrderNumber,
        originalWorkOrderSubLineItemId = originalWorkOrderSubLineItemId,
        warrantyCoverageDuration = warrantyCoverage.getDuration(),
        warrantyCoverageDurationUnit = warrantyCoverage.getDurationUnit(),
        warrantyCoverageDistance = warrantyCoverage.getDistance(),
        warrantyCoverageDistanceUnit = warrantyCoverage.getDistanceUnit(),
        warrantyTerm = warrantyCoverage.getTerm(),
        id = id,
    )
}

fun PartWarrantyOpportunityDto.toWarrantyCoverage(): WarrantyCoverage {
    // Any term other than the three listed throws IllegalArgumentException. A value without its
    // unit, or a unit without its value, is dropped, so that limit comes out null.
    return when (warrantyTerm) {
        "limited" -> {
            val distance = bothOrNull(warrantyCoverageDistance, warrantyCoverageDistanceUnit)
                ?.let { (distance, unit) -> WarrantyDistance(distance, unit) }
            val duration = bothOrNull(warrantyCoverageDuration, warrantyCoverageDurationUnit)
                ?.let { (duration, unit) -> WarrantyDuration(duration, unit) }
            Limited(duration, distance)
        }
        "lifetime" -> Lifetime
        "limited_lifetime" -> {
            val distance = bothOrNull(warrantyCoverageDistance, warrantyCoverageDistanceUnit)
                ?.let { (distance, unit) -> WarrantyDistance(distance, unit) }
            val duration = bothOrNull(warrantyCoverageDuration, warrantyCoverageDurationUnit)
                ?.let { (duration, unit) -> WarrantyDuration(duration, unit) }
            LimitedLifetime(duration, distance)
        }
        else -> throw IllegalArgumentException("Unknown warranty term: $warrantyTerm")
    }
}
