/*
 * Ordered child setting keys for the fuel-entry module: "spacer", then two keys.
 */
package app.notifications.watch

object FuelEntryWatchKeys {
    fun keys(): List<String> = listOf(
        "spacer",
        "watch_fuel_entry_alert",
        "watch_fuel_entry_commented",
    )
}
