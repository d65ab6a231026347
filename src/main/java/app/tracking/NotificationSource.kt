package app.tracking

/** Where a captured notification came from; sent with the notification event. */
enum class NotificationSource {
    UNKNOWN
}
