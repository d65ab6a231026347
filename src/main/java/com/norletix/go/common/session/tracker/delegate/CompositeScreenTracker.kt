package com.norletix.go.common.session.tracker.delegate

/**
 * Encapsulates multiple screen tracking implementations into one that
 * can be used in place of individual implementations.
 */
internal class CompositeScreenTracker(private val trackers: List<ScreenTracker>) : ScreenTracker {
    /**
     * Calls each tracker in list order; an exception from one tracker stops the later ones from
     * being called.
     */
    override fun logEndScreenView(screenName: String?, screenClass: String?) {
        trackers.forEach { it.logEndScreenView(screenName, screenClass) }
    }

    override fun logScreenView(screenName: String?, screenClass: String?) {
        trackers.forEach { it.logScreenView(screenName, screenClass) }
    }
}
