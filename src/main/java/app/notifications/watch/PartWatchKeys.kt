/*
 * Ordered child setting keys for the parts module: "spacer", then two keys.
 */
package app.notifications.watch

object PartWatchKeys {
    fun keys(): List<String> = listOf(
        "spacer",
        "watch_part_commented",
        "inventory_alerts?",
    )
}
