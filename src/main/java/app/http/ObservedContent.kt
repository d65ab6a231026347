/*
 * Replaces an outgoing body's byte source with a given channel, while its content type, length,
 * status and headers are copied from the original. readFrom returns that same channel every time,
 * so the body can be read only once.
 */
package app.http

import io.ktor.http.ContentType
import io.ktor.http.Headers
import io.ktor.http.HttpStatusCode
import io.ktor.http.content.OutgoingContent
import io.ktor.utils.io.ByteReadChannel

class ObservedContent(
    private val originalContent: OutgoingContent,
    private val channel: ByteReadChannel
) : OutgoingContent.ReadChannelContent() {
    override val contentType: ContentType? = originalContent.contentType
    override val contentLength: Long? = originalContent.contentLength
    override val status: HttpStatusCode? = originalContent.status
    override val headers: Headers = originalContent.headers

    override fun readFrom(): ByteReadChannel = channel
}
