/*
 * Keeps the set of ComponentData keys for fragments judged visible and tells a listener whenever
 * that set changes. Lifecycle events arrive as onFragment* calls, most of which post to a
 * main-looper Handler, read visibility from the FragmentInfo, then add or remove its key through
 * setFragmentVisible, whose true result triggers the listener. Hint and view-created updates pass
 * through updateFragment, which queues them while paused is set; onBackground clears the flag and
 * replays the queue in order. One shared instance is built in the companion with CallbackHolder's
 * listener.
 */
package app.fragmentvisibility

import android.os.Handler
import android.os.Looper
import android.view.View
import app.config.FeatureFlags
import app.errors.ErrorReporter
import app.fragmentvisibility.FragmentInfo.ComponentData
import app.lifecycle.ActivityLifecycleTracker
import java.util.LinkedList

internal class FragmentVisibilityTracker(
    private val fragmentSetChangedCallback: VisibleFragmentsListener
) : ActivityLifecycleTracker.ForegroundListener {

    companion object {
        private val instance = FragmentVisibilityTracker(
            CallbackHolder.getInstance()
        )

        fun getInstance(): FragmentVisibilityTracker {
            return instance
        }
    }

    internal interface VisibleFragmentsListener {
        fun onVisibleFragmentsChanged(visibleFragments: Set<ComponentData>)
    }

    /**
     * Insertion-ordered; the listener receives this same set object rather than a copy, so it
     * reflects later changes.
     */
    val visibleFragments: MutableSet<ComponentData>
    private val handler: Handler
    private var paused: Boolean = false
    /**
     * FIFO of infos whose update arrived while paused; the same fragment can be queued several
     * times and is rechecked each time.
     */
    private val pendingFragments = LinkedList<FragmentInfo>()

    init {
        visibleFragments = LinkedHashSet()
        handler = Handler(Looper.getMainLooper())
    }

    fun onFragmentVisibilityHintChanged(fragment: FragmentInfo) = updateFragment(fragment)

    /**
     * Runs on the caller's thread when reached from onFragmentVisibilityHintChanged. Only this
     * path is queued while paused; resumed, paused and hidden events update the set regardless.
     */
    private fun updateFragment(fragment: FragmentInfo) {
        if (paused) {
            pendingFragments.addLast(fragment)
        } else if (setFragmentVisible(
                fragment,
                isVisibleToUser(fragment)
            )
        ) {
            fragmentSetChangedCallback.onVisibleFragmentsChanged(visibleFragments)
        }
    }

    /**
     * A dialog fragment counts by its dialog showing, any other by the fragment's own visibility;
     * both also need the user-visible hint. E.g. a DialogFragment whose dialog is dismissed is
     * invisible even with its hint true.
     */
    private fun isVisibleToUser(fragment: FragmentInfo): Boolean {
        return if (fragment.isDialog) {
            fragment.isDialogShowing && fragment.isUserVisible
        } else {
            fragment.isVisibleNow && fragment.isUserVisible
        }
    }

    /**
     * Used only by onFragmentHidden. With the flag off a dialog fragment always stays in the set;
     * with it on, a missing activity yields false.
     */
    private fun isEffectivelyVisible(fragment: FragmentInfo): Boolean {
        return if (!FeatureFlags.ENABLE_POPUP_FRAGMENT_DETECTION.isEnabled) {
            // DialogFragments always count as visible
            fragment.isDialog || isVisibleToUser(fragment)
        } else {
            // a visible fragment also needs its activity's window to have focus
            isVisibleToUser(fragment) && fragment.activity?.hasWindowFocus() ?: false
        }
    }

    /**
     * Updates the status of a Fragment (visible/invisible)
     *
     * If the Fragment is visible its ComponentData is added to [visibleFragments],
     * otherwise it is removed from the set.
     *
     * @return if the status of visible components has changed
     */
    private fun setFragmentVisible(
        fragment: FragmentInfo,
        isVisible: Boolean
    ): Boolean {
        // Set add and remove return false when the key was already present or absent, so a
        // repeated event for the same state does not notify the listener.
        return if (isVisible) {
            visibleFragments.add(fragment.getComponentData())
        } else {
            visibleFragments.remove(fragment.getComponentData())
        }
    }

    override fun onForeground() {
        paused = true
    }

    override fun onBackground() {
        paused = false

        // Drains the queue in arrival order, re-reading visibility now rather than at queue time,
        // and notifies once per actual change.
        var fragment = pendingFragments.poll()
        while (fragment != null) {
            val visible = isVisibleToUser(fragment)
            if (setFragmentVisible(fragment, visible)) {
                fragmentSetChangedCallback.onVisibleFragmentsChanged(visibleFragments)
            }
            fragment = pendingFragments.poll()
        }
    }

    // Status updates are posted to the main thread handler and run later

    fun onFragmentResumed(fragment: FragmentInfo) {
        // Posting defers the check until the main looper runs it, after the current callback has
        // returned. While ErrorReporter is disabled the update is dropped, not retried.
        handler.post {
            try {
                if (ErrorReporter.isDisabled()) return@post
                if (setFragmentVisible(fragment, isVisibleToUser(fragment))) {
                    fragmentSetChangedCallback.onVisibleFragmentsChanged(visibleFragments)
                }
            } catch (death: ThreadDeath) {
                throw death
            } catch (e: Throwable) {
                ErrorReporter.report(e)
            }
        }
    }

    /**
     * Same body as onFragmentResumed: the event carries no state itself, and visibility is re-read
     * when the post runs.
     */
    fun onFragmentPaused(fragment: FragmentInfo) {
        handler.post {
            try {
                if (ErrorReporter.isDisabled()) return@post
                if (setFragmentVisible(fragment, isVisibleToUser(fragment))) {
                    fragmentSetChangedCallback.onVisibleFragmentsChanged(visibleFragments)
                }
            } catch (death: ThreadDeath) {
                throw death
            } catch (e: Throwable) {
                ErrorReporter.report(e)
            }
        }
    }

    fun onFragmentViewCreated(fragment: FragmentInfo) {
        // Dialog fragments are updated without waiting for their view to attach
        if (fragment.isDialog) {
            // Dialog fragments skip the view and window-token checks and are posted straight away.
            handler.post {
                try {
                    if (ErrorReporter.isDisabled()) return@post
                    updateFragment(fragment)
                } catch (death: ThreadDeath) {
                    throw death
                } catch (e: Throwable) {
                    ErrorReporter.report(e)
                }
            }
            return
        }

        // A non-dialog fragment with no view gets no update from this event.
        val view = fragment.view ?: return
        // If we have a token already
        if (fragment.windowToken != null) {
            handler.post {
                try {
                    if (ErrorReporter.isDisabled()) return@post
                    updateFragment(fragment)
                } catch (death: ThreadDeath) {
                    throw death
                } catch (e: Throwable) {
                    ErrorReporter.report(e)
                }
            }
            return
        }

        // If we don't have a window token, we need to wait for attachment
        view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewDetachedFromWindow(v: View) {}

            override fun onViewAttachedToWindow(v: View) {
                try {
                    try {
                        if (!ErrorReporter.isDisabled()) {
                            updateFragment(fragment)
                        }
                    } catch (death: ThreadDeath) {
                        throw death
                    } catch (e: Throwable) {
                        ErrorReporter.report(e)
                    }
                } finally {
                    // The finally removes the listener even if the update throws, so it fires at
                    // most once per registration.
                    view.removeOnAttachStateChangeListener(this)
                }
            }
        })
    }

    fun onFragmentHidden(fragment: FragmentInfo) {
        // Unlike the other events, hiding decides through isEffectivelyVisible, so the feature
        // flag and window focus affect the result.
        handler.post {
            try {
                if (ErrorReporter.isDisabled()) return@post
                if (setFragmentVisible(fragment, isEffectivelyVisible(fragment))) {
                    fragmentSetChangedCallback.onVisibleFragmentsChanged(visibleFragments)
                }
            } catch (death: ThreadDeath) {
                throw death
            } catch (e: Throwable) {
                ErrorReporter.report(e)
            }
        }
    }
}
