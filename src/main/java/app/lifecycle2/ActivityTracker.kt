/*
 * Keeps the info of the most recently started activity and pushes each change to registered
 * listeners.
 */
package app.lifecycle2

import app.tracking.ActivityInfo

object ActivityTracker {

    val currentActivity: ActivityInfo?
        get() = _currentActivity

    private val listeners: MutableSet<ActivityListener> = mutableSetOf()
    private var _currentActivity: ActivityInfo? = null

    fun addListener(listener: ActivityListener) {
        synchronized(listeners) {
            listeners.add(listener)
        }
    }

    /**
     * Listeners run under the set's lock before the field is assigned, so a listener reading
     * currentActivity still sees the previous value.
     */
    internal fun setCurrentActivity(activity: ActivityInfo) {
        synchronized(listeners) {
            listeners.forEach { listener ->
                listener.onActivityChanged(activity)
            }
        }
        _currentActivity = activity
    }

    interface ActivityListener {
        fun onActivityChanged(activity: ActivityInfo)
    }
}
