/*
 * Listens to every activity lifecycle callback and feeds it into ActivityTracking, while counting
 * started activities to tell configuration changes apart from foreground and background moves.
 * Most callbacks only call markAll. onActivityStarted and onActivityStopped update startedCount,
 * configChanging and foregroundPending, and notify the registered listeners. Each callback does
 * nothing while ErrorReporter says it is disabled, and reports any failure instead of throwing it,
 * except ThreadDeath.
 */
package app.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.errors.ErrorReporter

class ActivityLifecycleTracker : Application.ActivityLifecycleCallbacks {

    /**
     * Number of activities between onActivityStarted and onActivityStopped; it goes up after each
     * start and down at each stop.
     */
    private var startedCount = 0
    /**
     * Set when a stopping activity is changing configurations, and cleared by the next
     * onActivityStarted, so that start counts as a config resume, not a foreground move.
     */
    private var configChanging = false
    /**
     * Set when onActivityStarted calls enableAll; onActivityStopped calls disableAll and
     * notifyBackground only while it is set, so each enableAll is undone once.
     */
    private var foregroundPending = false

    /**
     * Listeners are kept in the order they were added and are never removed; adding one twice
     * makes it get called twice.
     */
    private val foregroundListeners = ArrayList<ForegroundListener>()
    private val configListeners = ArrayList<ConfigListener>()

    private fun notifyBackground() {
        for (l in foregroundListeners) {
            l.onBackground()
        }
    }

    private fun notifyForeground() {
        for (l in foregroundListeners) {
            l.onForeground()
        }
    }

    fun addForegroundListener(listener: ForegroundListener) {
        foregroundListeners.add(listener)
    }

    interface ForegroundListener {
        fun onForeground()
        fun onBackground()
    }

    private fun notifyConfigResumed() {
        for (l in configListeners) {
            l.onConfigResumed()
        }
    }

    private fun notifyConfigPaused() {
        for (l in configListeners) {
            l.onConfigPaused()
        }
    }

    fun addConfigListener(listener: ConfigListener) {
        configListeners.add(listener)
    }

    interface ConfigListener {
        fun onConfigResumed()
        fun onConfigPaused()
    }

    override fun onActivityPaused(activity: Activity) {
        try {
            if (ErrorReporter.isDisabled()) return

            // Sets the ALL flag until the main looper runs the clear task that markAll posts at
            // the front of its queue.
            ActivityTracking.markAll()
        } catch (death: ThreadDeath) {
            // ThreadDeath is passed on so the thread still ends; every other Throwable is reported
            // below instead of reaching the framework.
            throw death
        } catch (e: Throwable) {
            ErrorReporter.report(e)
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
        try {
            if (ErrorReporter.isDisabled()) return

            ActivityTracking.markAll()
        } catch (death: ThreadDeath) {
            throw death
        } catch (e: Throwable) {
            ErrorReporter.report(e)
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        try {
            if (ErrorReporter.isDisabled()) return

            ActivityTracking.markAll()
        } catch (death: ThreadDeath) {
            throw death
        } catch (e: Throwable) {
            ErrorReporter.report(e)
        }
    }

    override fun onActivityStarted(activity: Activity) {
        try {
            if (ErrorReporter.isDisabled()) return

            // The flag is read and cleared together, so only the first start after a config-change
            // stop is treated as a resume.
            val wasConfigChanging = configChanging
            configChanging = false
            if (!wasConfigChanging) { // only if this isn't part of a configuration change
                if (startedCount == 0) { // and is the first of one/many activities in-progress
                    ActivityTracking.markAll()
                } else {
                    // Example: with one activity started (count 1), a second start takes this
                    // branch, ALL stays set until disableAll, and listeners get onForeground; the
                    // count then becomes 2.
                    ActivityTracking.enableAll()
                    foregroundPending = true
                    notifyForeground()
                }
            } else {
                notifyConfigResumed()
            }
            startedCount++
        } catch (death: ThreadDeath) {
            throw death
        } catch (e: Throwable) {
            ErrorReporter.report(e)
        }
    }

    override fun onActivityResumed(activity: Activity) {
        try {
            if (ErrorReporter.isDisabled()) return

            ActivityTracking.markAll()
        } catch (death: ThreadDeath) {
            throw death
        } catch (e: Throwable) {
            ErrorReporter.report(e)
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        try {
            if (ErrorReporter.isDisabled()) return

            ActivityTracking.markAll()
        } catch (death: ThreadDeath) {
            throw death
        } catch (e: Throwable) {
            ErrorReporter.report(e)
        }
    }

    override fun onActivityStopped(activity: Activity) {
        try {
            if (ErrorReporter.isDisabled()) return

            // Example: a rotating activity sets configChanging, so when the count drops from 1 to
            // 0 no markAll happens, and the next start calls notifyConfigResumed.
            if (activity.isChangingConfigurations) {
                configChanging = true
                notifyConfigPaused()
            }
            if (--startedCount == 0) {
                if (!configChanging) { // only if this isn't part of a configuration change
                    ActivityTracking.markAll()
                }
            } else {
                // Runs while other activities are still started, e.g. when the count goes from 2
                // to 1 after the branch in onActivityStarted, undoing enableAll and clearing the
                // flags.
                if (foregroundPending) {
                    ActivityTracking.disableAll()
                    foregroundPending = false
                    notifyBackground()
                }
            }
        } catch (death: ThreadDeath) {
            throw death
        } catch (e: Throwable) {
            ErrorReporter.report(e)
        }
    }

    companion object {
        /**
         * Created eagerly with the companion; getInstance always returns this same tracker.
         */
        private val instance = ActivityLifecycleTracker()

        fun getInstance(): ActivityLifecycleTracker {
            return instance
        }
    }
}
