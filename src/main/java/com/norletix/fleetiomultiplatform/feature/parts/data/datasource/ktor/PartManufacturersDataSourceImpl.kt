/*
 * Requests one page of part manufacturers through Ktor's resource-based request builder, using a
 * PartManufacturerApi built from page and loadSize. A successful body is decoded into
 * KPartManufacturerDto items. Status and error codes map exactly as in the part categories source,
 * so callers can handle both alike.
 */
package com.norletix.fleetiomultiplatform.feature.parts.data.datasource.ktor

import com.norletix.fleetiomultiplatform.core.domain.util.KException
import com.norletix.fleetiomultiplatform.core.domain.util.KResource
import com.norletix.fleetiomultiplatform.feature.parts.data.model.part_manufacturer.KPartManufacturerDto
import com.norletix.fleetiomultiplatform.feature.parts.data.remote.PartManufacturerApi
import com.norletix.fleetiomultiplatform.feature.parts.domain.datasource.PartManufacturerDataSource
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.resources.prepareRequest
import io.ktor.client.request.parameter
import io.ktor.http.HttpMethod
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException

/**
 * Ktor-backed source that fetches part manufacturers one page at a time and throws only on
 * coroutine cancellation. Every other outcome is wrapped in KResource.
 */
class PartManufacturersDataSourceImpl(private val httpClient: HttpClient) :
    PartManufacturerDataSource {

    override suspend fun getPartManufacturers(
        params: Map<String, String>,
        page: Int,
        loadSize: Int
    ): KResource<List<KPartManufacturerDto>> {
        return try {
            // The request is only prepared here; nothing is sent until execute runs the statement.
            val statement = httpClient.prepareRequest(PartManufacturerApi(page, loadSize)) {
                // Entries of params are added as query parameters alongside whatever the resource
                // itself encodes.
                params.forEach { (key, value) -> parameter(key, value) }
                method = HttpMethod.Get
            }

            val response = statement.execute()

            // Success means any 2xx code; a server 404 or 500 becomes an Error holding that code
            // and the status description.
            when (response.status.value) {
                in 200..299 -> KResource.Success(response.body<List<KPartManufacturerDto>>())

                else -> KResource.Error(KException(response.status.value, response.status.description))
            }
        } catch (e: Exception) {
            // An IOException maps to code 404, and any other failure, including a body that cannot
            // be decoded, maps to 8001; the exception's message is kept when it has one.
            when (e) {
                is CancellationException -> throw e

                is IOException -> KResource.Error(
                    KException(
                        404,
                        e.message ?: "No Internet available."
                    )
                )

                else -> KResource.Error(
                    KException(
                        8001,
                        e.message ?: "Unable to serialize json."
                    )
                )
            }
        }
    }
}
