/*
 * Ordered child setting keys for the charging-entry module, starting with "spacer".
 */
package app.notifications.watch

object ChargingEntryWatchKeys {
    fun keys(): List<String> = listOf("spacer", "watch_charging_entry_commented")
}
