package app.tracking

import app.lifecycle2.AppVisibilityTracker

/** Told of each change of the app's visibility (foreground / background) that the tracker publishes. */
internal fun interface VisibilityListener {
    fun onVisibilityStateChanged(state: AppVisibilityTracker.VisibilityState)
}
