package app.tracking

/** A notification the user opened, as read back from the extras of the intent it delivered. */
data class NotificationEvent(
    val source: NotificationSource,
    val title: String?,
    val body: String?,
    val channel: String?,
    val action: String?,
    val component: String?
) {
    /** The event's properties, leaving out the values the notification did not have. */
    fun toProperties(): Map<String, Any?> =
        linkedMapOf<String, Any?>("source" to source.name).apply {
            title?.let { put("title", it) }
            body?.let { put("body", it) }
            channel?.let { put("channel", it) }
            action?.let { put("action", it) }
            component?.let { put("component", it) }
        }
}
