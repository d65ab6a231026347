/*
 * Wraps a read channel in a new channel filled by a GlobalScope writer coroutine. The coroutine
 * copies each available chunk through a pooled byte array and reports the running byte total and
 * the content length to the listener.
 */
package client.content

import buffers.byteArrayPool
import coroutines.GlobalScope
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.readAvailable
import io.ktor.utils.io.writer
import kotlin.coroutines.CoroutineContext

internal fun ByteReadChannel.observable(
    context: CoroutineContext,
    contentLength: Long?,
    listener: suspend (bytesSentTotal: Long, contentLength: Long) -> Unit
): ByteReadChannel = GlobalScope.writer(context, autoFlush = true) {
    val pool = byteArrayPool
    val byteBuffer: ByteArray = pool.borrow()

    var bytesCopiedTotal: Long = 0L
    // An unknown content length is reported as -1.
    val length = contentLength ?: -1L

    try {
        while (!this@observable.isClosedForRead) {
            val bytesCopied = this@observable.readAvailable(byteBuffer)
            channel.writeFully(byteBuffer, 0, bytesCopied)
            bytesCopiedTotal += bytesCopied

            listener(bytesCopiedTotal, length)
        }

        val closedCause = this@observable.closedCause
        channel.close(closedCause)

        // An empty source that closes without error still gets one report, with total 0.
        if (closedCause == null && bytesCopiedTotal == 0L) {
            listener(bytesCopiedTotal, length)
        }
    } finally {
        // The borrowed buffer goes back to the pool even if copying throws.
        pool.recycle(byteBuffer)
    }
}.channel
