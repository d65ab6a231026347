/*
 * Ordered child setting keys for the issue module; the assigned key precedes the "spacer" entry,
 * and five keys follow it.
 */
package app.notifications.watch

object IssueWatchKeys {
    fun keys(): List<String> = listOf(
        "watch_issue_assigned",
        "spacer",
        "watch_issue_created",
        "watch_issue_commented",
        "watch_issue_resolved",
        "watch_issue_closed",
        "overdue_issue_summary?",
    )
}
