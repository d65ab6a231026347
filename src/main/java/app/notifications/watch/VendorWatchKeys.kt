/*
 * Ordered child setting keys for the vendor module, starting with "spacer".
 */
package app.notifications.watch

object VendorWatchKeys {
    fun keys(): List<String> = listOf("spacer", "watch_vendor_commented")
}
