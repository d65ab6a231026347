/*
 * Holds a vehicle's required id and optional name, VIN and image URL, serializable with
 * kotlinx.serialization.
 */
package com.norletix.fleetiomultiplatform.deeplinking.records

import app.meter.HasId
import auth.permission.PermissionChecker
import java.util.HashMap
import kotlinx.serialization.Serializable

/**
 * Permissions nest nullable maps at both levels; omitted fields decode to null.
 */
@Serializable
data class VehicleRecord(
    override val id: Long,
    val name: String? = null,
    val vin: String? = null,
    val imageUrl: String? = null,
    override val permissions: HashMap<String, HashMap<String, Boolean>?>? = null
) : HasId, PermissionChecker
