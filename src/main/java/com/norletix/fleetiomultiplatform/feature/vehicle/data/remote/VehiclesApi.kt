/*
 * Describes two vehicle endpoints as Ktor typed resources: Get puts its id into the {id} path
 * segment, while List's page and per, not in its path, become query parameters.
 */
package com.norletix.fleetiomultiplatform.feature.vehicle.data.remote

import io.ktor.resources.Resource
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

public class VehiclesApi {

    /**
     * Dto for Vehicle get Api
     */
    @Serializable
    @Resource("api/v1/vehicles/{id}")
    public data class Get(
        @SerialName("id") val id: Long,
    )

    /**
     * Dto for Vehicle List Api
     */
    @Serializable
    @Resource("api/v1/vehicles")
    public data class List(
        val page: Int,
        val per: Int,
    )
}
