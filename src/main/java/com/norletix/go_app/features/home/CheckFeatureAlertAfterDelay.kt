/*
 * Sends a new-feature alert effect when the use case returns one within ten seconds; a timeout or
 * a null result sends nothing.
 */
package com.norletix.go_app.features.home

import com.norletix.go_app.services.FeatureLaunchService
import kotlinx.coroutines.withTimeoutOrNull

private suspend fun HomeViewModel.checkFeatureAlertAfterDelay() {
    withTimeoutOrNull(10_000L) {
        useCases.featureAlertUseCase()?.run {
            sendEffect(HomeScreenContract.Effect.ActivityEffect(HomeScreenContract.Event.ShowNewFeatureAlert(this)))
        }
    }
}
