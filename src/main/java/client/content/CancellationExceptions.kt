/*
 * Follows CancellationException causes to the first other cause, or returns the receiver.
 */
package client.content

import java.util.concurrent.CancellationException

internal fun Throwable.unwrapCancellation(): Throwable {
    var current: Throwable? = this
    while (current is CancellationException) {
        current = if (current == current.cause) return this else current.cause
    }

    return current ?: this
}
