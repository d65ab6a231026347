package app.lifecycle

import android.os.Handler
import android.os.Looper
import android.view.View

/**
 * This class maintains the tracking state for any tracking that needs to be different depending on
 * whether it occurred while the app was in the background.
 */
internal object ActivityTracking {
    /**
     * Flag for each [TrackingKind].
     */
    private val kindFlags = mutableMapOf<TrackingKind, Boolean>()

    /**
     * While set by [enableAll], [clearKinds] keeps the flags until [disableAll] is called.
     */
    private var suppressed = false

    /**
     * A main-thread [Handler] to process [clearRunnable].
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * [Runnable] to clear [kindFlags] unless [suppressed].
     */
    private val clearRunnable = Runnable { clearKinds() }

    /**
     * Per-[View] tracking state.
     */
    private val viewFlags = mutableMapOf<View, Boolean>()

    /**
     * @return Whether tracking has been suppressed for all tracking kinds.
     */
    internal fun isAllEnabled() = isEnabled(TrackingKind.ALL)

    /**
     * @return Whether tracking has been suppressed for all kinds or for the given [kind].
     */
    internal fun isEnabled(kind: TrackingKind) = kindFlags[TrackingKind.ALL] == true || kindFlags[kind] == true

    /**
     * Clear the flags for all tracking kinds, unless [suppressed].
     */
    private fun clearKinds() {
        // While suppressed, a posted clear does nothing, so flags set by enableAll survive until
        // disableAll.
        if (!suppressed) {
            kindFlags.clear()
        }
        viewFlags.clear()
    }

    /**
     * @return Whether tracking has been suppressed for all kinds or for the given [view].
     */
    internal fun isViewEnabled(view: View) = isAllEnabled() || viewFlags[view] == true

    /**
     * Block all tracking until [disableAll] is called.
     */
    internal fun enableAll() {
        suppressed = true
        // ALL stays set because suppressed blocks every clear until disableAll.
        kindFlags[TrackingKind.ALL] = true
    }

    /**
     * Unblock all tracking and clear any flagged tracking events.
     */
    internal fun disableAll() {
        suppressed = false
        // Clears at once rather than posting. This only works because suppressed was reset on the
        // line above.
        clearKinds() // clear old tracking state since it was suppressed
    }

    /**
     * Ensure that tracking events in the current iteration are not collected for all kinds.
     */
    internal fun markAll() = mark(TrackingKind.ALL)

    /**
     * Ensure that tracking events in the current iteration are not collected for the given [kind].
     */
    internal fun mark(kind: TrackingKind) {
        kindFlags[kind] = true
        // The clear runs before any other queued message, so the flag lasts only for the rest of
        // the current main-thread message. Each call queues another clear.
        handler.postAtFrontOfQueue(clearRunnable)
    }

    /**
     * Prevent tracking on the given [view] specifically.
     */
    internal fun markView(view: View) {
        viewFlags[view] = true
        handler.postAtFrontOfQueue(clearRunnable)
    }
}
