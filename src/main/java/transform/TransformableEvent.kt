package transform

import java.util.Date

/** Who an event belongs to and when it happened, as the transform pipeline sees it before the event is stored. */
class TransformableEvent(
    val envId: String,
    val userId: String,
    val sessionId: String,
    val timestamp: Date,
)
