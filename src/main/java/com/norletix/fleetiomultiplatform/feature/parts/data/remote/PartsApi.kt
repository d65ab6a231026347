/*
 * Ktor typed resource for the parts endpoint, with page and per sent as query parameters.
 */
package com.norletix.fleetiomultiplatform.feature.parts.data.remote

import io.ktor.resources.Resource
import kotlinx.serialization.Serializable

@Serializable
@Resource("api/v1/parts")
data class PartsApi(val page: Int, val per: Int)
