/*
 * Ordered child setting keys for the collaboration module, with no "spacer" entry.
 */
package app.notifications.watch

object CollaborationWatchKeys {
    fun keys(): List<String> = listOf(
        "watch_comment_mention_email",
        "watch_comment_mention_push_mobile",
    )
}
