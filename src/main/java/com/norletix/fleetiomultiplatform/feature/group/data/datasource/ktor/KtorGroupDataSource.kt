/*
 * Fetches one page of contact groups over HTTP with Ktor and returns the outcome as a KResource
 * instead of throwing.
 */
package com.norletix.fleetiomultiplatform.feature.group.data.datasource.ktor

import com.norletix.fleetiomultiplatform.core.domain.util.KException
import com.norletix.fleetiomultiplatform.core.domain.util.KResource
import com.norletix.fleetiomultiplatform.feature.group.data.model.KGroupDto
import com.norletix.fleetiomultiplatform.feature.group.data.remote.GroupApi
import com.norletix.fleetiomultiplatform.feature.group.domain.datasource.GroupDataSource
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.resources.get
import io.ktor.client.request.parameter
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException

class KtorGroupDataSource(private val httpClient: HttpClient): GroupDataSource {
    override suspend fun getContactGroups(
        params: Map<String, String>,
        page: Int,
        loadSize: Int
    ): KResource<List<KGroupDto>> {
        try {
            // Page and loadSize go into the GroupApi resource, and every params entry is added as
            // a query parameter.
            val response = httpClient.get(GroupApi(page.toString(), loadSize.toString()))  {
                for ((key, value) in params) {
                    parameter(key, value)
                }
            }
            // A 2xx status is decoded as a group list; any other status becomes an Error with the
            // HTTP code and description.
            return when(response.status.value) {
                in 200 .. 299 -> {
                    val group = response.body<List<KGroupDto>>()
                    KResource.Success(group)
                }
                else -> { KResource.Error(KException(response.status.value, response.status.description))}
            }
        } catch (e: CancellationException) {
            // Rethrown so that coroutine cancellation is not turned into an Error by the general
            // catch.
            throw e
        } catch (e: Exception) {
            // An IOException maps to code 404 and any other exception, including decode failures,
            // maps to 8001, with a fallback message when none is given.
            return if (e is IOException) {
                KResource.Error(KException(404, e.message ?: "No Internet available."))
            } else {
                KResource.Error(KException(8001, e.message ?: "Unable to serialize json."))
            }
        }
    }
}
