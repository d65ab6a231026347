/*
 * Fetches one page of parts over Ktor and wraps the result in KResource. PartsApi supplies the
 * path and paging query, and the extra params are added to it. A 2xx response is decoded as a
 * KPartDto list, while other statuses or thrown exceptions become KResource.Error holding a
 * KException code and description.
 */
package com.norletix.fleetiomultiplatform.feature.parts.data.datasource.ktor

import com.norletix.fleetiomultiplatform.core.domain.util.KException
import com.norletix.fleetiomultiplatform.core.domain.util.KResource
import com.norletix.fleetiomultiplatform.feature.parts.data.model.part.KPartDto
import com.norletix.fleetiomultiplatform.feature.parts.data.remote.PartsApi
import com.norletix.fleetiomultiplatform.feature.parts.domain.datasource.PartsDataSource
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.resources.get
import io.ktor.client.request.parameter
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException

class PartsDataSourceImpl(
    private val httpClient: HttpClient
) : PartsDataSource {
    override suspend fun getParts(
        params: Map<String, String>,
        page: Int,
        loadSize: Int
    ): KResource<List<KPartDto>> {
        return try {
            val partsApi = PartsApi(page, loadSize)
            val response = httpClient.get(partsApi) {
                // Each map entry is added as one more query parameter next to page and per.
                params.forEach { (key, value) -> parameter(key, value) }
            }
            // Only 2xx responses are decoded; a 500, for example, gives Error(500, its status
            // description).
            if (response.status.value in 200..299) {
                KResource.Success(
                    response.body<List<KPartDto>>()
                )
            } else {
                KResource.Error(
                    KException(
                        response.status.value,
                        response.status.description
                    )
                )
            }
        } catch (e: CancellationException) {
            // Rethrown so coroutine cancellation propagates instead of becoming an Error.
            throw e
        } catch (e: Exception) {
            val code: Int
            val description: String
            // IOException gets code 404, the same code an HTTP 404 status yields. Anything else,
            // such as a body decoding failure, gets 8001. The fallback text is used only when the
            // message is null.
            description = when (e) {
                is IOException -> {
                    code = 404
                    e.message ?: "No Internet available."
                }

                else -> {
                    code = 8001
                    e.message ?: "Unable to serialize json."
                }
            }
            KResource.Error(
                KException(
                    code,
                    description
                )
            )
        }
    }
}
