/*
 * Holds one meter entry as a kotlinx.serialization data class, mapping its snake_case JSON keys to
 * camelCase properties through @SerialName. Every property is nullable and defaults to null, so
 * missing keys still decode.
 */
package com.norletix.fleetiomultiplatform.feature.meter_entry.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only id is a val, so it stays fixed on an instance while the other fields can be reassigned;
 * copy() is the way to get a different id.
 */
@Serializable
data class MeterEntryDto(
    val id: Int? = null,
    @SerialName("vehicle_id")
    var vehicleId: Int? = null,
    var date: String? = null,
    @SerialName("auto_voided_at")
    var autoVoidedAt: String? = null,
    @SerialName("gps_provider")
    var gpsProvider: String? = null,
    @SerialName("meter_type")
    var meterType: String? = null,
    @SerialName("meterable_id")
    var meterableId: Int? = null,
    @SerialName("meterable_type")
    var meterableType: String? = null,
    var type: String? = null,
    var value: Double? = null,
    var void: Boolean? = null
)
