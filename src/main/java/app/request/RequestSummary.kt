/*
 * Summarizes an OkHttp request as method•url, adding the body length and type unless both are
 * empty.
 */
package app.request

import java.io.IOException

internal fun describe(request: okhttp3.Request): String {
    val method = request.method
    val url = request.url
    val body = request.body ?: return "$method•$url"
    val contentLength = try {
        body.contentLength()
    } catch (e: IOException) {
        // A failing length lookup counts as zero, which drops the suffix when the content type is
        // null.
        0L
    }
    val contentType = body.contentType()
    return if (contentType == null && contentLength == 0L) "$method•$url"
    else "$method•$url•$contentLength•$contentType"
}
