/*
 * Splits an outgoing request body so one copy goes to a log channel and another stays readable as
 * the body. Byte-array bodies are written to the log whole. Channel bodies are split with
 * copyToBoth into the log and a fresh ByteChannel, which ObservedContent then exposes.
 * Write-channel bodies first become a read channel.
 */
package app.http

import io.ktor.http.content.OutgoingContent
import io.ktor.util.copyToBoth
import io.ktor.utils.io.ByteChannel
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.ByteWriteChannel
import io.ktor.utils.io.close
import io.ktor.utils.io.writeFully
import io.ktor.utils.io.writer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope

// Copies the body into [log] and returns content that still yields the whole body.
internal suspend fun observe(content: OutgoingContent, log: ByteWriteChannel): OutgoingContent {
    when (content) {
        is OutgoingContent.ByteArrayContent -> {
            log.writeFully(content.bytes())
            // Closing the log ends its input, so a reader waiting on readRemaining can return.
            log.close()

            return content
        }
        is OutgoingContent.ReadChannelContent -> {
            val channel = ByteChannel()

            content.readFrom().copyToBoth(log, channel)

            return ObservedContent(content, channel)
        }
        is OutgoingContent.WriteChannelContent -> {
            val channel = ByteChannel()

            content.toReadChannel().copyToBoth(log, channel)

            return ObservedContent(content, channel)
        }
        else -> {
            // Other body kinds are not copied; closing the log still lets its reader finish with
            // an empty result.
            log.close()

            return content
        }
    }
}

/**
 * Runs writeTo in a GlobalScope writer coroutine, so the bytes it writes can be read from the
 * returned channel as they are produced.
 */
private fun OutgoingContent.WriteChannelContent.toReadChannel(): ByteReadChannel =
    GlobalScope.writer(Dispatchers.Default) {
        writeTo(channel)
    }.channel
