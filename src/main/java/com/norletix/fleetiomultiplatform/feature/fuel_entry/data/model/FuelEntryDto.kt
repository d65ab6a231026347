/*
 * Describes one fuel purchase as a serialized record, mapping snake_case wire keys to Kotlin
 * properties. Each property is nullable with a null default, and volume is carried in three units
 * side by side.
 */
package com.norletix.fleetiomultiplatform.feature.fuel_entry.data.model

import com.norletix.fleetiomultiplatform.deeplinking.records.GeolocationRecord
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Because every property has a default, a missing key decodes to null instead of failing, and
 * `date` stays an unparsed string.
 */
@Serializable
data class FuelEntryDto(
    val id: Int? = null,
    @SerialName("vehicle_id")
    val vehicleId: Int? = null,
    @SerialName("vehicle_name")
    val vehicleName: String? = null,
    @SerialName("vendor_id")
    val vendorId: Int? = null,
    @SerialName("vendor_name")
    val vendorName: String? = null,
    @SerialName("fuel_type_id")
    val fuelTypeId: Int? = null,
    @SerialName("fuel_type_name")
    val fuelTypeName: String? = null,
    val partial: Boolean? = null,
    val geolocation: GeolocationRecord? = null,
    @SerialName("price_per_volume_unit")
    val pricePerVolumeUnit: Double? = null,
    @SerialName("total_amount")
    val totalAmount: Double? = null,
    val liters: Double? = null,
    @SerialName("uk_gallons")
    val ukGallons: Double? = null,
    @SerialName("us_gallons")
    val usGallons: Double? = null,
    val date: String? = null,
)
