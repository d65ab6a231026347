/*
 * Describes one vehicle warranty as it arrives in JSON, with Gson binding each property to a
 * snake_case key through @SerializedName. Its coverage can be given as start and end dates, as
 * primary and secondary meter readings, or as a term length.
 */
package com.norletix.go_app.features.warranties.data.model

import com.google.gson.annotations.SerializedName

/**
 * Dates stay raw strings and meter readings are Doubles. The class does no checking that the
 * dates, meters and term value with its unit agree.
 */
data class VehicleWarrantyDto(
    @SerializedName("id")
    val id: Int,
    @SerializedName("coverage_type")
    val coverageType: String? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("end_date")
    val endDate: String? = null,
    @SerializedName("end_primary_meter")
    val endPrimaryMeter: Double? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("primary_meter_distance")
    val primaryMeterDistance: Double? = null,
    @SerializedName("primary_meter_unlimited")
    val primaryMeterUnlimited: Boolean = false,
    @SerializedName("start_date")
    val startDate: String? = null,
    @SerializedName("start_primary_meter")
    val startPrimaryMeter: Double? = null,
    @SerializedName("term_duration_unit")
    val termDurationUnit: String? = null,
    @SerializedName("term_duration_value")
    val termDurationValue: Int? = null,
    @SerializedName("end_secondary_meter")
    val endSecondaryMeter: Double? = null,
    @SerializedName("secondary_meter_unlimited")
    val secondaryMeterUnlimited: Boolean = false,
    @SerializedName("status")
    val status: WarrantyStatus? = null
)
