/*
 * Turns warranty coverage, distance and duration values into display text, reading localized
 * labels and plurals from resources. The coverage formatter delegates to the distance and duration
 * formatters. Each of those puts a formatted number, a space, then a unit label. All three read
 * resources, so they can only be called from composable code.
 */
package com.norletix.go_app.features.partWarrantyOpportunity.ui.ext

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource

import com.norletix.go_app.R
import com.norletix.go_app.extensions.formatNumber
import com.norletix.go_app.features.partWarrantyOpportunity.domain.warranty.DistanceUnit
import com.norletix.go_app.features.partWarrantyOpportunity.domain.warranty.DurationUnit
import com.norletix.go_app.features.partWarrantyOpportunity.domain.warranty.WarrantyCoverage
import com.norletix.go_app.features.partWarrantyOpportunity.domain.warranty.WarrantyDistance
import com.norletix.go_app.features.partWarrantyOpportunity.domain.warranty.WarrantyDuration

/**
 * Limited and LimitedLifetime render the same way: the present duration and distance parts are
 * joined with ", ", and if both are null the result is an empty string. Only Lifetime uses a fixed
 * label.
 */
@Composable
fun WarrantyCoverage.toUiString(): String =
    when (this) {
        is WarrantyCoverage.Limited -> listOfNotNull(duration?.toUiString(), distance?.toUiString()).joinToString(", ")
        is WarrantyCoverage.Lifetime -> stringResource(R.string.part_warranty_coverage_lifetime)
        is WarrantyCoverage.LimitedLifetime -> listOfNotNull(duration?.toUiString(), distance?.toUiString()).joinToString(", ")
    }

@Composable
fun WarrantyDistance.toUiString(): String =
    "${value.formatNumber()} ${when (unit) {
        DistanceUnit.MILES -> stringResource(R.string.part_warranty_coverage_distance_unit_miles)
        DistanceUnit.KILOMETERS -> stringResource(R.string.part_warranty_coverage_distance_unit_kilometers)
        DistanceUnit.HOURS -> stringResource(R.string.part_warranty_coverage_distance_unit_hours)
    }}"

/**
 * The value is passed both as the plural count, which picks the grammatical form, and as a format
 * argument.
 */
@Composable
fun WarrantyDuration.toUiString(): String =
    "${value.formatNumber()} ${when (unit) {
        DurationUnit.YEARS -> pluralStringResource(R.plurals.part_warranty_coverage_duration_unit_years, count = value, value)
        DurationUnit.MONTHS -> pluralStringResource(R.plurals.part_warranty_coverage_duration_unit_months, count = value, value)
    }}"
