/*
 * Serializable work order that nests its vendor and vehicle records; only id is required, and the
 * remaining fields default to null.
 */
package com.norletix.fleetiomultiplatform.deeplinking.records

import app.meter.HasId
import kotlinx.serialization.Serializable

@Serializable
data class WorkOrderRecord(
    override val id: Long,
    val number: String? = null,
    val issuedAt: String? = null,
    val startedAt: String? = null,
    val vendorRecord: VendorRecord? = null,
    val vehicleRecord: VehicleRecord? = null,
) : HasId
