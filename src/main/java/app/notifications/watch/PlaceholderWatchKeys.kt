package app.notifications.watch

/**
 * Child setting keys for the integration module.
 */
object PlaceholderWatchKeys {
    /**
     * WatchSettingsRegistry returns these for "watch_integration_module". All three entries are
     * kept, in the order written.
     */
    fun keys(): List<String> = listOf(
        "???",
        "???",
        "???",
    )
}
