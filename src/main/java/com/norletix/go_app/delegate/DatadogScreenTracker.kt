/*
 * Reports screen starts and stops to Datadog, attaching screen name and class as attributes only
 * when they are not null.
 */
package com.norletix.go_app.delegate

import com.norletix.go.common.services.DatadogService

class DatadogScreenTracker : ScreenTracker {
    override fun logScreenView(screenName: String?, screenClass: String?) {
        // A null screen name is sent as an empty string.
        DatadogService.startView(screenName ?: "", buildMap {
            screenName?.let { put("screen_name", it) }
            screenClass?.let { put("screen_class", it) }
        })
    }

    override fun logEndScreenView(screenName: String?, screenClass: String?) {
        DatadogService.stopView(buildMap {
            screenName?.let { put("screen_name", it) }
            screenClass?.let { put("screen_class", it) }
        })
    }
}
