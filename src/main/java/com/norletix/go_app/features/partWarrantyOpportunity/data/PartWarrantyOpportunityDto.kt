package com.norletix.go_app.features.partWarrantyOpportunity.data

import datetime.LocalDate2
import serialization.ApiFieldName

/**
 * warrantyTerm must be one of the three terms toWarrantyCoverage accepts, or mapping throws. Each
 * coverage value is kept only together with its unit.
 */
data class PartWarrantyOpportunityDto(
    @ApiFieldName("part_number")
    val partNumber: String,
    @ApiFieldName("part_description")
    val partDescription: String? = null,
    @ApiFieldName("part_warranty_term")
    val warrantyTerm: String,
    @ApiFieldName("part_warranty_return")
    val warrantyReturn: Boolean,
    @ApiFieldName("install_date_time")
    val installDateTime: LocalDate2,
    @ApiFieldName("original_work_order_number")
    val originalWorkOrderNumber: String,
    @ApiFieldName("original_work_order_sub_line_item_id")
    val originalWorkOrderSubLineItemId: Long,
    @ApiFieldName("part_warranty_coverage_duration")
    val warrantyCoverageDuration: Int? = null,
    @ApiFieldName("part_warranty_coverage_duration_unit")
    val warrantyCoverageDurationUnit: String? = null,
    @ApiFieldName("part_warranty_coverage_distance")
    val warrantyCoverageDistance: Int? = null,
    @ApiFieldName("part_warranty_coverage_distance_unit")
    val warrantyCoverageDistanceUnit: String? = null,
    @ApiFieldName("id")
    val id: Long? = null,
)
