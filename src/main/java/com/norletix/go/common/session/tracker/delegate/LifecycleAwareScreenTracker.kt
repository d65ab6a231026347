package com.norletix.go.common.session.tracker.delegate

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Lifecycle-aware screen tracker that uses lifecycle callbacks to automatically
 * report screen view and end screen view events.
 *
 * Note: [screenClass] defaults to the simple name of the implementing class.
 */
interface LifecycleAwareScreenTracker : ScreenTracker, LifecycleEventObserver {
    val screenName: String
    /**
     * Uses the runtime class, so each implementer reports its own name.
     */
    val screenClass: String
        get() = javaClass.simpleName

    /**
     * Resume starts a view and pause ends it, so each resume/pause pair reports one view. Other
     * events are ignored.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) = when (event) {
        Lifecycle.Event.ON_RESUME -> logScreenView(screenName, screenClass)
        Lifecycle.Event.ON_PAUSE -> logEndScreenView(screenName, screenClass)
        else -> Unit
    }
}
