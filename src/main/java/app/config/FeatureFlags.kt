package app.config

/**
 * Switches and options of the view autocapture: whether it runs at all ([isEnabled]), its options
 * ([config], handed to the Heap core with each event) and single behaviours that can be switched on.
 */
object FeatureFlags {
    /** The autocapture's options; [logLevel] is the log source its messages are written under. */
    data class Config(val logLevel: String = "heap-android-view-autocapture")

    /** One behaviour of the autocapture that can be switched on or off. */
    class Flag(@Volatile var isEnabled: Boolean)

    @Volatile
    var isEnabled: Boolean = true

    @Volatile
    var config: Config = Config()

    /**
     * When on, a fragment counts as visible only while its activity's window has focus, so a
     * popup over it hides it; when off, dialogs always count as visible.
     */
    val ENABLE_POPUP_FRAGMENT_DETECTION = Flag(false)
}
