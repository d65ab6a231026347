/*
 * Sends the scan's found part in a ShowPart activity event.
 */
package com.norletix.go_app.features.homev2.ui

import com.norletix.go_app.features.homev2.ActivityEvents
import com.norletix.go_app.features.homev2.usecases.ScanResults

internal class ShowFoundPartAction(
    private val results: ScanResults,
    private val onActivityEvent: (ActivityEvents) -> Unit,
) : () -> Unit {
    override fun invoke() {
        // If foundPart is null the call does nothing and no event is sent.
        results.foundPart?.let { onActivityEvent(ActivityEvents.ShowPart(it)) }
    }
}
