/*
 * Tracks the activity currently in the foreground by registering itself for lifecycle callbacks
 * when constructed. A resume stores a weak reference to that activity and a pause swaps in an
 * empty one, so between a pause and the next resume the reference yields null, and it never keeps
 * an activity alive.
 */
package app.analytics

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.lang.ref.WeakReference

internal class ActivityTracker(
    application: Application,
) : Application.ActivityLifecycleCallbacks {
    var currentActivity = WeakReference<Activity>(null)

    init {
        application.registerActivityLifecycleCallbacks(this)
    }

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {
        currentActivity = WeakReference(activity)
    }
    override fun onActivityPaused(activity: Activity) {
        currentActivity = WeakReference(null)
    }
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}

    companion object {
        @JvmField
        var instance: ActivityTracker? = null
    }
}
