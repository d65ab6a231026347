/*
 * Builds Headers by applying the given block to a new HeadersBuilder.
 */
package client.content

import http.Headers
import http.HeadersBuilder

public fun build(block: HeadersBuilder.() -> Unit): Headers =
    HeadersBuilder().apply(block).build()
