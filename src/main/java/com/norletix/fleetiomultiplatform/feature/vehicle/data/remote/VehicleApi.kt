/*
 * Ktor type-safe resource for api/v1/vehicles; page and per become query parameters.
 */
package com.norletix.fleetiomultiplatform.feature.vehicle.data.remote

import io.ktor.resources.Resource
import kotlinx.serialization.Serializable

@Serializable
@Resource("api/v1/vehicles")
data class VehicleApi(
    val page: Int,
    val per: Int,
)
