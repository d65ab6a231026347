/*
 * Fetches one page of part categories over HTTP with Ktor. Page and size go into the
 * PartCategoryApi resource that locates the request, and a 2xx body is decoded as a list of
 * KPartCatergoryDto. Every outcome except cancellation is returned as a KResource.
 */
package com.norletix.fleetiomultiplatform.feature.parts.data.datasource.ktor

import com.norletix.fleetiomultiplatform.core.domain.util.KException
import com.norletix.fleetiomultiplatform.core.domain.util.KResource
import com.norletix.fleetiomultiplatform.feature.parts.data.model.part_category.KPartCatergoryDto
import com.norletix.fleetiomultiplatform.feature.parts.data.remote.PartCategoryApi
import com.norletix.fleetiomultiplatform.feature.parts.domain.datasource.PartCategoryDataSource
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.resources.prepareRequest
import io.ktor.client.request.parameter
import io.ktor.http.HttpMethod
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException

class PartCategoriesDataSourceImpl(private val httpClient: HttpClient) : PartCategoryDataSource {

  override suspend fun getPartCategories(
    params: Map<String, String>,
    page: Int,
    loadSize: Int
  ): KResource<List<KPartCatergoryDto>> {
    return try {
      val statement = httpClient.prepareRequest(PartCategoryApi(page, loadSize)) {
        // Each map entry becomes one query parameter; an empty map adds none.
        params.forEach { (key, value) -> parameter(key, value) }
        method = HttpMethod.Get
      }
      val response = statement.execute()

      // Only 2xx statuses are decoded; any other status becomes an Error carrying that code and
      // its description.
      when (response.status.value) {
        in 200..299 -> KResource.Success(response.body<List<KPartCatergoryDto>>())

        else -> KResource.Error(KException(response.status.value, response.status.description))
      }
    } catch (e: Exception) {
      // Cancellation is rethrown so the calling coroutine still stops. I/O failures map to code
      // 404, and any other exception, including a decode failure, maps to 8001; the exception
      // message is kept when present.
      when (e) {
        is CancellationException -> throw e

        is IOException -> KResource.Error(KException(404, e.message ?: "No Internet available."))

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
