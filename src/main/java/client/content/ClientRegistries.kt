/*
 * Declares internal event definitions for request, response, body, error and send hooks, each
 * typed by its payload.
 */
package client.content

import events.EventDefinition
import request.RequestBuilder
import response.HttpResponse

internal val requestHooks = EventDefinition<RequestBuilder>()
internal val responseHooks = EventDefinition<RequestBuilder>()
internal val bodyHooks = EventDefinition<HttpResponse>()
internal val errorHooks = EventDefinition<FailedResponse>()
internal val sendHooks = EventDefinition<HttpResponse>()
