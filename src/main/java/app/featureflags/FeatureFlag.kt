package app.featureflags

/** Keys of the session-replay SDK's stored settings and switches, each under its preference name. */
enum class FeatureFlag(val key: String) {
    /** How many screens the current session has shown; 0 before the first. */
    SCREEN_NUMBER("screen_number"),
    /** When the current screen was shown, in epoch milliseconds. */
    SCREEN_TIMESTAMP("screen_timestamp"),
    /** Whether tracking is allowed at all (the user's or app's consent). */
    TRACKING_ENABLE("tracking_enable"),
    /** Starts session replay without evaluating the other start conditions. */
    SESSION_REPLAY_FORCE_START("session_replay_force_start"),
    /** Developer setting: sessions time out at once. */
    DEVELOPER_SESSION_TIMEOUT_TO_0("developer_session_timeout_to_0"),
    /** Developer setting: the replay's time budget on the UI thread, in milliseconds. */
    DEVELOPER_SESSION_REPLAY_MAXIMUM_USAGE_ON_UI_THREAD_IN_MILLI_SEC("developer_session_replay_maximum_usage_on_ui_thread_in_milli_sec"),
}
