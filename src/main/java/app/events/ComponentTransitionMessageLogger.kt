package app.events

import io.heap.core.common.proto.TrackProtos.Message

/**
 * Used to log the contents of the component transition message to the logger.
 */
internal class ComponentTransitionMessageLogger(
    private val messageBuilder: Message.Builder
) : () -> String {
    /**
     * Builds the message on every call, so the text reflects the builder's current contents.
     */
    override fun invoke(): String {
        return "Committed component transition event message:\n " + messageBuilder.build().toString()
    }
}
