package com.norletix.go_app.delegate

/**
 * When using composition to combine implementations (like CompositeScreenTracker),
 * you need to have a convenience implementation that wraps & delegates automatically.
 */
class DefaultScreenTracker : ScreenTracker {

    /**
     * Datadog is called before Firebase on every log.
     */
    private val delegate: ScreenTracker = CompositeScreenTracker(
        trackers = listOf(
            DatadogScreenTracker(),
            FirebaseScreenTracker()
        )
    )

    override fun logEndScreenView(screenName: String?, screenClass: String?) {
        delegate.logEndScreenView(screenName, screenClass)
    }

    override fun logScreenView(screenName: String?, screenClass: String?) {
        delegate.logScreenView(screenName, screenClass)
    }
}
