package com.norletix.go_app.features.homev2.ui

import com.norletix.go_app.features.homev2.ActivityEvents

// Requests a new inspection for the given suggested inspection
internal class StartInspectionAction(
    private val onActivityEvent: (ActivityEvents) -> Unit
) : (SuggestedInspectionModel) -> Unit {
    /**
     * The inspection comes with each call, so one instance serves every suggestion.
     */
    override fun invoke(it: SuggestedInspectionModel) = onActivityEvent(ActivityEvents.StartInspection(it))
}
