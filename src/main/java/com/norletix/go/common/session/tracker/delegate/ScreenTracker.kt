package com.norletix.go.common.session.tracker.delegate

/**
 * Allows the client to report when a screen becomes active or inactive.
 */
interface ScreenTracker {
    /**
     * Report to the delegate implementation that the screen is no longer in view.
     * @param screenName  Name of screen.
     * @param screenClass Name of screen class.
     */
    fun logEndScreenView(screenName: String?, screenClass: String?)

    /**
     * Report to the delegate implementation that the screen is in view.
     * @param screenName  Name of screen.
     * @param screenClass Name of screen class.
     */
    fun logScreenView(screenName: String?, screenClass: String?)
}
