package com.norletix.go_app.delegate

/**
 * Agnostic way to track activities performed in screens across different analytics tools
 * like Datadog and Firebase.
 */
interface ScreenTracker {

    /**
     * Log when user views a screen given its screen name, and activity class.
     */
    fun logScreenView(screenName: String?, screenClass: String?)

    /**
     * Log when user closes a screen given its screen name, and Activity class.
     *
     * Only tracked if tool has Start/Stop like Datadog.
     */
    fun logEndScreenView(screenName: String?, screenClass: String?)

}
