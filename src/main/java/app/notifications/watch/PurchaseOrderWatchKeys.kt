/*
 * Ordered child setting keys for the purchase order module: "spacer", then three keys.
 */
package app.notifications.watch

object PurchaseOrderWatchKeys {
    fun keys(): List<String> = listOf(
        "spacer",
        "watch_purchase_order_commented",
        "watch_purchase_order_pending_approval",
        "watch_purchase_order_status_changed",
    )
}
