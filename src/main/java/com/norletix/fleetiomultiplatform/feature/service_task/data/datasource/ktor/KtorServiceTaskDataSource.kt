/*
 * Fetches service tasks over HTTP with a Ktor client and turns the result into a KResource,
 * rethrowing cancellation. The page and page size go into the typed ServiceTaskApi resource, and
 * extra params become query parameters. A 2xx body is decoded as a task list, while other statuses
 * and exceptions become KResource.Error with a numeric code.
 */
package com.norletix.fleetiomultiplatform.feature.service_task.data.datasource.ktor

import com.norletix.fleetiomultiplatform.core.domain.util.KException
import com.norletix.fleetiomultiplatform.core.domain.util.KResource
import com.norletix.fleetiomultiplatform.feature.service_task.data.model.KServiceTaskDto
import com.norletix.fleetiomultiplatform.feature.service_task.data.remote.ServiceTaskApi
import com.norletix.fleetiomultiplatform.feature.service_task.domain.datasource.ServiceTaskDataSource
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.resources.get
import io.ktor.client.request.parameter
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException

class KtorServiceTaskDataSource(
    private val httpClient: HttpClient
) : ServiceTaskDataSource {

    override suspend fun getServiceTasks(
        params: Map<String, String>,
        page: Int,
        loadSize: Int
    ): KResource<List<KServiceTaskDto>> {

        return try {

            // The resources-plugin get builds the request URL from ServiceTaskApi, which carries
            // page and per.
            val response = httpClient.get(
                resource = ServiceTaskApi(page = page, per = loadSize)
            ) {
                // Each map entry is added as one more query parameter beside page and per.
                params.forEach {
                    parameter(key = it.key, value = it.value)
                }
            }

            // Any other status is returned as an Error holding the HTTP code and reason phrase;
            // for example, 401 yields KException(401, "Unauthorized").
            if (response.status.value in 200..299) {
                KResource.Success(
                    data = response.body<List<KServiceTaskDto>>()
                )
            } else {
                KResource.Error(
                    exception = KException(
                        code = response.status.value,
                        message = response.status.description
                    )
                )
            }

        } catch (e: CancellationException) {
            // Cancellation is rethrown so the coroutine stops instead of being turned into an
            // Error result.
            throw e
        } catch (e: Exception) {

            // An IOException maps to code 404, and any other exception, such as a failure to
            // decode the body, maps to 8001; both keep the exception's message when it has one.
            when (e) {

                is IOException -> KResource.Error(
                    exception = KException(
                        code = 404,
                        message = e.message ?: "No Internet available."
                    )
                )

                else -> KResource.Error(
                    exception = KException(
                        code = 8001,
                        message = e.message ?: "Unable to serialize json."
                    )
                )
            }

        }
    }
}
