/*
 * Pairs an HttpResponse with its failure cause, the payload of errorHooks.
 */
package client.content

import response.HttpResponse

internal class FailedResponse(
    private val response: HttpResponse,
    private val cause: Throwable
)
