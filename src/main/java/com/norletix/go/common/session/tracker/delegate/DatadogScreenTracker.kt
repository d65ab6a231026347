/*
 * Forwards screen start and end events to DatadogService, copying whichever of the name and class
 * are non-null into a property map under screen_name and screen_class.
 */
package com.norletix.go.common.session.tracker.delegate

import com.norletix.go.common.services.DatadogService

internal class DatadogScreenTracker : ScreenTracker {
    /** Log the end screen view event. */
    override fun logEndScreenView(screenName: String?, screenClass: String?) {
        val props = mutableMapOf<String, String>()
        if (screenName != null) props["screen_name"] = screenName
        if (screenClass != null) props["screen_class"] = screenClass
        // Stopping a view takes only the map, so the name reaches Datadog solely as a property.
        DatadogService.stopView(props)
    }

    /** Log the screen view event. */
    override fun logScreenView(screenName: String?, screenClass: String?) {
        val props = mutableMapOf<String, String>()
        if (screenName != null) props["screen_name"] = screenName
        if (screenClass != null) props["screen_class"] = screenClass
        DatadogService.startView(screenName ?: "", props)
    }
}
