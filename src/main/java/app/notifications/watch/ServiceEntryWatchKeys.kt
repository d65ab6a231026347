/*
 * Ordered child setting keys for the service-entry module, starting with "spacer".
 */
package app.notifications.watch

object ServiceEntryWatchKeys {
    fun keys(): List<String> = listOf("spacer", "watch_service_entry_commented")
}
