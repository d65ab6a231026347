/*
 * Holds one warranty opportunity as Gson reads it from JSON, with snake_case keys mapped to fields
 * by SerializedName.
 */
package com.norletix.go_app.features.partWarrantyOpportunity.data

import org.threeten.bp.OffsetDateTime
import com.google.gson.annotations.SerializedName

/**
 * Duration and distance are each split into a value and a unit string. The mapper builds a limit
 * only when both halves are present, and warrantyTerm chooses the coverage type.
 */
data class PartWarrantyOpportunityDto(
    @SerializedName("part_number")
    val partNumber: String,
    @SerializedName("part_description")
    val partDescription: String? = null,
    @SerializedName("part_warranty_term")
    val warrantyTerm: String,
    @SerializedName("part_warranty_return")
    val warrantyReturn: Boolean,
    @SerializedName("install_date_time")
    val installDateTime: OffsetDateTime,
    @SerializedName("original_work_order_number")
    val originalWorkOrderNumber: String,
    @SerializedName("original_work_order_sub_line_item_id")
    val originalWorkOrderSubLineItemId: Long,
    @SerializedName("part_warranty_coverage_duration")
    val warrantyCoverageDuration: Int? = null,
    @SerializedName("part_warranty_coverage_duration_unit")
    val warrantyCoverageDurationUnit: String? = null,
    @SerializedName("part_warranty_coverage_distance")
    val warrantyCoverageDistance: Int? = null,
    @SerializedName("part_warranty_coverage_distance_unit")
    val warrantyCoverageDistanceUnit: String? = null,
    @SerializedName("id")
    val id: Long? = null,
)
