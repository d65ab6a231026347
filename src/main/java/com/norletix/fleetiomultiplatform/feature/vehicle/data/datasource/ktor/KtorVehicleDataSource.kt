/*
 * Loads one page of vehicles over HTTP with Ktor and returns the outcome as a KResource instead of
 * throwing. getVehicles builds a VehicleApi resource from page and loadSize and adds every params
 * entry as a query parameter. A 2xx status decodes the body into Success, and any other status
 * becomes an Error with that status code and description.
 */
package com.norletix.fleetiomultiplatform.feature.vehicle.data.datasource.ktor

import com.norletix.fleetiomultiplatform.core.domain.util.KException
import com.norletix.fleetiomultiplatform.core.domain.util.KResource
import com.norletix.fleetiomultiplatform.core.domain.util.KResource.Error
import com.norletix.fleetiomultiplatform.core.domain.util.KResource.Success
import com.norletix.fleetiomultiplatform.feature.vehicle.data.model.KVehicleDto
import com.norletix.fleetiomultiplatform.feature.vehicle.data.remote.VehicleApi
import com.norletix.fleetiomultiplatform.feature.vehicle.domain.datasource.VehicleDataSource
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.resources.get
import io.ktor.client.request.parameter
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException

class KtorVehicleDataSource(private val httpClient: HttpClient) : VehicleDataSource {

    override suspend fun getVehicles(params: Map<String, String>, page: Int, loadSize: Int): KResource<List<KVehicleDto>> {

        return try {
            val response  = httpClient.get(resource = VehicleApi(page = page, per = loadSize)){
                params.forEach { parameter(it.key, it.value)  }
            }
            // The inner return leaves the try directly, and a body decode failure in the 200..299
            // branch is caught below.
            return when(response.status.value){
                in 200..299->{
                    Success(data = response.body())
                }
                else ->{
                    // A status such as 401 yields an Error with 401 and its reason phrase, and the
                    // body is not read.
                    Error(exception = KException(response.status.value, response.status.description))
                }
            }
        } catch (e: Exception) {
            // Rethrowing lets coroutine cancellation propagate instead of becoming an Error.
            if (e is CancellationException) throw e
            // Cancellation is rethrown; IOException maps to code 404; any other exception, such as
            // a failed body decode, maps to 8001.
            if (e is IOException){
                Error(exception = KException(404, e.message ?: "No Internet available."))
            }else{
                Error(exception = KException(8001, e.message ?: "Unable to serialize json."))
            }
        }
    }


}
