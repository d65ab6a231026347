/*
 * Fetches one page of work orders through a Ktor HttpClient and reports the outcome as a KResource
 * instead of throwing. A WorkOrderApi resource built from page and loadSize becomes the request
 * URL, and the caller's params are appended as query parameters. A 2xx reply is parsed into
 * KWorkOrderDto items, and every other status or exception ends as KResource.Error.
 */
package com.norletix.fleetiomultiplatform.feature.work_orders.data.datasource.ktor

import com.norletix.fleetiomultiplatform.core.domain.util.KException
import com.norletix.fleetiomultiplatform.core.domain.util.KResource
import com.norletix.fleetiomultiplatform.feature.work_orders.data.model.KWorkOrderDto
import com.norletix.fleetiomultiplatform.feature.work_orders.data.remote.WorkOrderApi
import com.norletix.fleetiomultiplatform.feature.work_orders.domain.datasource.WorkOrderDataSource
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.resources.get
import io.ktor.client.request.parameter
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException

class KtorWorkOrderDataSource(
    private val httpClient: HttpClient
) : WorkOrderDataSource {

    /**
     * Request and parsing failures are never thrown; each Exception other than cancellation becomes KResource.Error. Each
     * params entry is added as one query parameter alongside page and loadSize.
     */
    override suspend fun getWorkOrders(params: Map<String, String>, page: Int, loadSize: Int): KResource<List<KWorkOrderDto>> {
        return try {
            val workOrderApiData = WorkOrderApi(page, loadSize)
            httpClient.get(workOrderApiData) {
                params.forEach { (key, value) ->
                    parameter(key, value)
                }
            }.let { response ->
                when(response.status.value) {
                    in 200..299 -> KResource.Success(response.body<List<KWorkOrderDto>>())
                    else -> {
                        // Statuses outside 200..299 never read the body, so a 401 reply becomes
                        // KException(401, its status description).
                        KResource.Error(KException(response.status.value, response.status.description))
                    }
                }
            }

        } catch (e: CancellationException) {
            // Must come before the Exception catch, since CancellationException is an Exception
            // and would otherwise become an Error, hiding cancellation from the calling coroutine.
            throw e
        } catch (e: Exception) {
            // IO failures are reported as 404, anything else (e.g. parsing) as 8001
            if (e is IOException) {
                KResource.Error(KException(404, e.message ?: "No Internet available."))
            } else {
                // Reached, for example, when a 2xx body fails to deserialize; the fallback text
                // applies only to exceptions without a message.
                KResource.Error(KException(8001, e.message ?: "Unable to serialize json."))
            }
        }
    }


}
