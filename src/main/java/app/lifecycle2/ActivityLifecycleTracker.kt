/*
 * Derives app-wide foreground and background transitions from Android activity callbacks by
 * counting started activities. Only the start and stop handlers do work. A start with no other
 * activity started reports foreground to AppVisibilityTracker, and a stop that brings the count to
 * zero reports background, unless a configuration change is under way. Each start outside a
 * configuration change also publishes the activity's canonical name and hash code to
 * ActivityTracker. Every public callback forwards to a private handler, rethrows ThreadDeath, and
 * reports any other Throwable to ErrorReporter instead of letting it reach the framework.
 */
package app.lifecycle2

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.tracking.ActivityInfo
import app.errors.ErrorReporter

class ActivityLifecycleTracker : Application.ActivityLifecycleCallbacks {

    private fun handleCreated(activity: Activity, savedInstanceState: Bundle?) {
        // While ErrorReporter reports itself disabled, every handler returns before touching any
        // state.
        if (ErrorReporter.isDisabled()) {
            return
        }
        currentActivityName = activity.localClassName
    }

    private fun handleStarted(activity: Activity) {
        if (ErrorReporter.isDisabled()) {
            return
        }

        currentActivityName = activity.localClassName
        // The flag is read and cleared in one step, so only the first start after a
        // configuration-change stop counts as a continuation. For a rotation of the only activity,
        // the stop sets the flag and takes the count from 1 to 0 with no background report. The
        // next start reads true, sends no foreground event, and takes the count from 0 to 1.
        val isChangingConfigurations = changingConfigurations
        changingConfigurations = false
        if (!isChangingConfigurations) {
            if (startedCount == 0) {
                AppVisibilityTracker.updateVisibilityState(
                    AppVisibilityTracker.VisibilityState.VISIBILITY_STATE_APP_FOREGROUND
                )
            } else {
                foregroundPending = true
            }
            ActivityTracker.setCurrentActivity(
                ActivityInfo(
                    activity.javaClass.canonicalName ?: "",
                    activity.hashCode()
                )
            )
        }

        // The count rises even on a configuration-change restart, so it stays balanced with the
        // decrement in handleStopped.
        startedCount++
    }

    private fun handleResumed(activity: Activity) {
    }

    private fun handlePaused(activity: Activity) {
    }

    private fun handleStopped(activity: Activity) {
        if (ErrorReporter.isDisabled()) {
            return
        }
        // The flag is recorded before the decrement so that the zero-count check below can
        // suppress the background report.
        if (activity.isChangingConfigurations) {
            changingConfigurations = true
        }
        startedCount--

        if (startedCount == 0) {
            // The flag is only read here, not cleared, so the following start can still see it and
            // skip its foreground report.
            val isChangingConfigurations = changingConfigurations
            if (!isChangingConfigurations) {
                AppVisibilityTracker.updateVisibilityState(
                    AppVisibilityTracker.VisibilityState.VISIBILITY_STATE_APP_BACKGROUND
                )
                currentActivityName = null
            }
        } else {
            if (foregroundPending) {
                foregroundPending = false
            }
        }
    }

    private fun handleSaveInstanceState(activity: Activity, outState: Bundle?) {}

    private fun handleDestroyed(activity: Activity) {}

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        try {
            handleCreated(activity, savedInstanceState)
        } catch (death: ThreadDeath) {
            throw death
        } catch (t: Throwable) {
            ErrorReporter.report(t)
        }
    }

    override fun onActivityStarted(activity: Activity) {
        try {
            handleStarted(activity)
        } catch (death: ThreadDeath) {
            throw death
        } catch (t: Throwable) {
            ErrorReporter.report(t)
        }
    }

    override fun onActivityResumed(activity: Activity) {
        try {
            handleResumed(activity)
        } catch (death: ThreadDeath) {
            throw death
        } catch (t: Throwable) {
            ErrorReporter.report(t)
        }
    }

    override fun onActivityPaused(activity: Activity) {
        try {
            handlePaused(activity)
        } catch (death: ThreadDeath) {
            throw death
        } catch (t: Throwable) {
            ErrorReporter.report(t)
        }
    }

    override fun onActivityStopped(activity: Activity) {
        try {
            handleStopped(activity)
        } catch (death: ThreadDeath) {
            throw death
        } catch (t: Throwable) {
            ErrorReporter.report(t)
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        try {
            handleSaveInstanceState(activity, outState)
        } catch (death: ThreadDeath) {
            throw death
        } catch (t: Throwable) {
            ErrorReporter.report(t)
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
        try {
            handleDestroyed(activity)
        } catch (death: ThreadDeath) {
            throw death
        } catch (t: Throwable) {
            ErrorReporter.report(t)
        }
    }

    /**
     * Number of activities started but not yet stopped; zero means no activity is visible.
     */
    private var startedCount = 0
    /**
     * Holds the localClassName of the last created or started activity and is cleared when the app
     * goes to background.
     */
    private var currentActivityName: String? = null

    /** True iff an activity changed config and so the app didn't actually exit the foreground. */
    private var changingConfigurations = false

    /**
     * Set when an activity starts while other activities are still started; cleared by the
     * next onActivityStopped that leaves activities started.
     */
    private var foregroundPending = false
}
