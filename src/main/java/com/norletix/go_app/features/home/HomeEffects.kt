/*
 * Collects the effect flow with HomeEffectCollector while the owner's lifecycle is at least the
 * given state, cancelling when it drops below and restarting when it returns.
 */
package com.norletix.go_app.features.home

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

internal suspend fun LifecycleOwner.collectEffects(
    fragment: HomeFragment,
    state: Lifecycle.State,
    flow: Flow<HomeScreenContract.Effect>
) = repeatOnLifecycle(state) {
    flow.collect(HomeEffectCollector(fragment))
}
