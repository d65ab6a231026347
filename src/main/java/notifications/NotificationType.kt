package notifications

/**
 * The type key a push notification or inbox item carries ("issue_commented", ...), as received.
 * [type] reads it as a NotificationType2; an unknown key gives that enum's fallback.
 */
@JvmInline
value class NotificationType(val key: String) {
    val type: NotificationType2
        get() = NotificationType2.fromValue(key)

    companion object {
        fun fromKey(key: String?): NotificationType = NotificationType(key.orEmpty())
    }
}
