/*
 * Warranty record where every field but id has a default, so callers can build one from any subset
 * of known values. Nothing here checks that dates, meters, unlimited flag or term fields agree
 * with each other.
 */
package com.norletix.go_app.features.warranties.domain.model

import org.threeten.bp.LocalDate

import com.norletix.go_app.features.warranties.data.model.WarrantyStatus

data class VehicleWarranty(
    val id: Int,
    val coverageType: CoverageType? = null,
    val description: String = "",
    val endDate: LocalDate? = null,
    val endPrimaryMeter: Double? = null,
    val endSecondaryMeter: Double? = null,
    val name: String = "",
    val primaryMeterDistance: Double? = null,
    val primaryMeterUnlimited: Boolean = false,
    val startDate: LocalDate? = null,
    val startPrimaryMeter: Double? = null,
    val termDurationUnit: TermDurationUnit? = null,
    val termDurationValue: Int? = null,
    val status: WarrantyStatus? = null,
)
