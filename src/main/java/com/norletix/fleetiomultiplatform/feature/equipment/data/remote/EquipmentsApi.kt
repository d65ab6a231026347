/*
 * Nested classes are serialized into request URLs; properties fill matching path placeholders or
 * else become query parameters.
 */
package com.norletix.fleetiomultiplatform.feature.equipment.data.remote

import io.ktor.resources.Resource
import kotlinx.serialization.Serializable

// Type-safe ktor resource definitions for the equipment endpoints
class EquipmentsApi {

    /**
     * For example, page 2 with per 20 yields api/v1/equipments?page=2&per=20.
     */
    @Serializable
    @Resource("api/v1/equipments")
    public data class List(
        public val page: Int,
        public val per: Int
    )

    /**
     * id fills the {id} path segment.
     */
    @Serializable
    @Resource("api/v1/equipments/{id}")
    public data class Get(public val id: Long)
}
