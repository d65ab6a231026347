/*
 * Defines a singleton body with no content, zero length and a fixed name.
 */
package client.content

import content.OutgoingContent

internal object EmptyContent : OutgoingContent.NoContent() {
    override val contentLength: Long = 0L

    override fun toString(): String = "EmptyContent"
}
