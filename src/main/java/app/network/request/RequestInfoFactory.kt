/*
 * Builds a RequestContext for an OkHttp request from a summary and an id. The id is the request's
 * UUID tag, else a random UUID when generateUuid is set, else null.
 */
package app.network.request

import app.network.context.RequestContext
import app.request.RequestSummary
import okhttp3.Request
import java.util.UUID

fun Request.create(generateUuid: Boolean): RequestContext {
    val uuid = tag(UUID::class.java) ?: if (generateUuid) UUID.randomUUID() else null

    return RequestContext(
            summary = RequestSummary.describe(this),
            id = uuid?.toString(),
        )
}
