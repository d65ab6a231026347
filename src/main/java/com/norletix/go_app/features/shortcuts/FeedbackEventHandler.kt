/*
 * Passes each feedback screen event straight to the feedback view model's onEvent, so this object
 * can be used wherever an event callback is expected.
 */
package com.norletix.go_app.features.shortcuts

import com.norletix.go.appfeedback.presentation.ProvideAppFeedbackScreenEvents
import com.norletix.go.appfeedback.presentation.ProvideAppFeedbackViewModel

internal class FeedbackEventHandler(private val viewModel: ProvideAppFeedbackViewModel): (ProvideAppFeedbackScreenEvents) -> Unit {
    override fun invoke(event: ProvideAppFeedbackScreenEvents) {
        viewModel.onEvent(event)
    }
}
