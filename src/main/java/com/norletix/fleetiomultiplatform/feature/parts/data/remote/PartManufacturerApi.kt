/*
 * Ktor resource for the paged part manufacturers endpoint; page and per are sent as query
 * parameters.
 */
package com.norletix.fleetiomultiplatform.feature.parts.data.remote

import io.ktor.resources.Resource
import kotlinx.serialization.Serializable

@Serializable
@Resource(path = "api/v1/part_manufacturers")
data class PartManufacturerApi(val page: Int, val per: Int)
