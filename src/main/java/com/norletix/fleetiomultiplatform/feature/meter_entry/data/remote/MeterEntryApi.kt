/*
 * Typed Ktor routes for meter entries: a paged listing and a lookup by id.
 */
package com.norletix.fleetiomultiplatform.feature.meter_entry.data.remote

import io.ktor.resources.Resource
import kotlinx.serialization.Serializable

class MeterEntryApi {
    /**
     * Because page and per are not in the path, they are sent as query parameters.
     */
    @Serializable
    @Resource("api/v1/meter_entries")
    data class List(val page: Int, val per: Int)

    @Serializable
    @Resource("api/v1/meter_entries/{id}")
    data class Get(val id: Long)
}
