/*
 * Models an API outcome as Success with the decoded body or Error with a KException, and callApi
 * builds one from a suspending Ktor request.
 */
package com.norletix.fleetiomultiplatform.core.domain.util

import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException

sealed class KResource<out R> {
    data class Success<out T>(val data: T) : KResource<T>()
    data class Error<out T>(val exception: KException) : KResource<T>()
}

// Runs the request and maps 2xx bodies to Success, other statuses and thrown exceptions to Error.
suspend inline fun <reified T> callApi(apiCall: suspend () -> HttpResponse): KResource<T> {
    return try {
        val response = apiCall.invoke()
        // The upper bound is exclusive, so only 200–299 succeed: 204 decodes the body, while 301
        // becomes Error.
        if (response.status.value in 200 until 300) {
            KResource.Success(data = response.body<T>())
        } else {
            val errorResponse = KException(response.status.value, response.status.description)
            KResource.Error(errorResponse)
        }
    } catch (e: CancellationException) {
        // Rethrown so coroutine cancellation keeps propagating instead of becoming an Error.
        throw e
    } catch (e: Exception) {
        // IOException maps to code 404, and any other exception, such as a body decoding failure,
        // maps to 8001.
        if (e is IOException) {
            KResource.Error(KException(code = 404, message = e.message ?: "No Internet available."))
        }
        else {
            KResource.Error(KException(code = 8001, message = e.message ?: "Unable to serialize json."))
        }
    }
}
