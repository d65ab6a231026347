/*
 * Turns the feedback view model's event stream into navigation by collecting it with a collector
 * bound to the nav controller.
 */
package com.norletix.go_app.features.shortcuts

import androidx.navigation.NavHostController
import com.norletix.go.appfeedback.presentation.ProvideAppFeedbackViewModel

internal suspend fun collectFeedbackEffect(viewModel: ProvideAppFeedbackViewModel, navController: NavHostController) {
    viewModel.events.collect(FeedbackEffectCollector(navController))
}
