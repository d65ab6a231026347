/*
 * Receives home screen effects and passes only ActivityEffect events to the fragment's
 * handleEvent; every other value is dropped.
 */
package com.norletix.go_app.features.home

import kotlinx.coroutines.flow.FlowCollector

internal class HomeEffectCollector<T>(
    private val fragment: HomeFragment
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        if (value is HomeScreenContract.Effect.ActivityEffect) {
            fragment.handleEvent(value.event)
        }
    }
}
