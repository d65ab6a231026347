/*
 * Reacts to feedback UI events by leaving the screen on NavigateBack; events of any other type are
 * ignored here.
 */
package com.norletix.go_app.features.shortcuts

import androidx.navigation.NavHostController
import com.norletix.go.appfeedback.presentation.ProvideAppFeedbackUiEvents
import kotlinx.coroutines.flow.FlowCollector

class FeedbackEffectCollector(private val navController: NavHostController): FlowCollector<ProvideAppFeedbackUiEvents> {
    override suspend fun emit(value: ProvideAppFeedbackUiEvents) {
        // A type check rather than a when, so any other event passes through without effect.
        if (value is ProvideAppFeedbackUiEvents.NavigateBack) {
            navController.navigateUp()
        }
    }
}
