/*
 * Declares the Ktor resource for the service_tasks endpoint, carrying page and per.
 */
package com.norletix.fleetiomultiplatform.feature.service_task.data.remote

import io.ktor.resources.Resource
import kotlinx.serialization.Serializable

@Serializable
@Resource("api/v1/service_tasks")
data class ServiceTaskApi(val page: Int, val per: Int)
