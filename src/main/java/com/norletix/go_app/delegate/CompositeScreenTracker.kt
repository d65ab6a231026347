package com.norletix.go_app.delegate

/**
 * Enables multiple ScreenTracker implementations to use a ScreenTracker with delegation.
 *
 * First, create an Interface,
 *
 *     interface ScreenTrackerDelegate: ScreenTracker {
 *          val trackers: List<ScreenTracker>
 *     }
 *
 * Then in implementing classes, use a CompositeScreenTracker to permit delegation like so,
 *
 *      class MyAppScreenTracker: ScreenTrackerDelegate {
 *          override val trackers = listOf(
 *              DatadogScreenTracker(),
 *              FirebaseScreenTracker()
 *          )
 *
 *          private val delegate = CompositeScreenTracker(trackers)
 *
 *          override fun logScreenView(...) {
 *              delegate.logScreenView(...)
 *          }
 *      }
 */
class CompositeScreenTracker(
    private val trackers: List<ScreenTracker>
) : ScreenTracker {
    /**
     * Trackers run in list order. An exception from one stops the rest, and an empty list does
     * nothing.
     */
    override fun logScreenView(screenName: String?, screenClass: String?) {
        trackers.forEach {
            it.logScreenView(screenName, screenClass)
        }
    }

    /**
     * Ends the view on every tracker in the same order as the start, even those that ignore it.
     */
    override fun logEndScreenView(screenName: String?, screenClass: String?) {
        trackers.forEach {
            it.logEndScreenView(screenName, screenClass)
        }
    }
}
