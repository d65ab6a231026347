/*
 * Loads one page of work order statuses over Ktor, following the same request-and-map pattern as
 * the work-order source. A WorkOrderStatusApi resource built from page and loadSize gives the URL,
 * params become query parameters, and the reply or failure is wrapped in KResource.
 */
package com.norletix.fleetiomultiplatform.feature.work_orders.data.datasource.ktor

import com.norletix.fleetiomultiplatform.core.domain.util.KException
import com.norletix.fleetiomultiplatform.core.domain.util.KResource
import com.norletix.fleetiomultiplatform.feature.work_orders.data.model.KWorkOrderStatusDto
import com.norletix.fleetiomultiplatform.feature.work_orders.data.remote.WorkOrderStatusApi
import com.norletix.fleetiomultiplatform.feature.work_orders.domain.datasource.WorkOrderStatusDataSource
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.resources.get
import io.ktor.client.request.parameter
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException

class KtorWorkOrderStatusDataSource(
    private val httpClient: HttpClient
) : WorkOrderStatusDataSource {

    /**
     * Only cancellation propagates. A 2xx reply yields Success with the parsed list, and each
     * params entry becomes one query parameter, with none added when the map is empty.
     */
    override suspend fun getWorkOrdersStatus(params: Map<String, String>, page: Int, loadSize: Int): KResource<List<KWorkOrderStatusDto>> {
        return try {
            val workOrderApiData = WorkOrderStatusApi(page, loadSize)
            httpClient.get(workOrderApiData) {
                params.forEach { (key, value) ->
                    parameter(key, value)
                }
            }.let { response ->
                when(response.status.value) {
                    in 200..299 -> KResource.Success(response.body<List<KWorkOrderStatusDto>>())
                    else -> {
                        // Carries the HTTP code and its status description, so a 503 reply yields
                        // KException(503, that description).
                        KResource.Error(KException(response.status.value, response.status.description))
                    }
                }
            }

        } catch (e: CancellationException) {
            // Rethrown so the caller's cancellation is not reported as an error.
            throw e
        } catch (e: Exception) {
            // IO failures are reported as 404, anything else (e.g. parsing) as 8001
            if (e is IOException) {
                KResource.Error(KException(404, e.message ?: "No Internet available."))
            } else {
                KResource.Error(KException(8001, e.message ?: "Unable to serialize json."))
            }
        }
    }

}
