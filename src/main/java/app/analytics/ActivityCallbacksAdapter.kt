/*
 * Gives every activity lifecycle callback an empty body and leaves only onActivityCreated open, so
 * a subclass registered with the application reacts to activity creation alone.
 */
package app.analytics

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * An adapter to simplify usage of [Application.ActivityLifecycleCallbacks].
 */
open class ActivityCallbacksAdapter : Application.ActivityLifecycleCallbacks {

    /**
     * The only callback a subclass may override; savedInstanceState is null when the activity is
     * created for the first time.
     */
    open override fun onActivityCreated(
        activity: Activity,
        savedInstanceState: Bundle?
    ) {
        //no-op
    }

    /**
     * Final, as are all the callbacks after it.
     */
    final override fun onActivityStarted(activity: Activity) {
        //no-op
    }

    final override fun onActivityResumed(activity: Activity) {
        //no-op
    }

    final override fun onActivityPaused(activity: Activity) {
        //no-op
    }

    final override fun onActivityStopped(activity: Activity) {
        //no-op
    }

    final override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        //no-op
    }

    final override fun onActivityDestroyed(activity: Activity) {
        //no-op
    }
}
