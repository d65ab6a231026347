/*
 * Holds one fuel entry as a serializable record; only id is required, as HasId demands, and every
 * other field defaults to null so it may be missing from the input.
 */
package com.norletix.fleetiomultiplatform.deeplinking.records

import kotlinx.serialization.Serializable
import app.meter.HasId

/**
 * Volume sits in three unit fields that nothing here converts or checks against each other.
 */
@Serializable
data class FuelEntryRecord(
    override val id: Long,
    val vehicleRecord: VehicleRecord? = null,
    val vendorRecord: VendorRecord? = null,
    val fuelType: FuelType? = null,
    val partial: Boolean? = null,
    val geolocation: GeolocationRecord? = null,
    val pricePerVolumeUnit: Double? = null,
    val totalAmount: Double? = null,
    val liters: Double? = null,
    val ukGallons: Double? = null,
    val usGallons: Double? = null,
    val date: String? = null,
) : HasId
