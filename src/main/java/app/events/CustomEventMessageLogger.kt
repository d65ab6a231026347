package app.events

import io.heap.core.common.proto.TrackProtos.Message

/**
 * Used to log the contents of the message.
 */
internal class CustomEventMessageLogger(
    private val messageBuilder: Message.Builder
) : () -> String {
    /**
     * Builds the message on every call, so the text reflects the builder's contents at that
     * moment.
     */
    override fun invoke(): String {
        return "Committed custom event message:\n " + messageBuilder.build().toString()
    }
}
