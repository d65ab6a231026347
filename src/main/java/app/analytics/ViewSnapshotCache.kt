/*
 * Caches a ViewSnapshot per view key and decides when to recapture it. Each getSnapshot call first
 * ensures a pre-draw listener exists for the key; that listener marks the cached snapshot dirty,
 * and getSnapshot reads the dirty flag through the snapshot's refresh mode. Listeners are dropped
 * on view detach or snapshot eviction.
 */
package app.analytics

import android.util.LruCache
import android.view.View
import android.view.ViewTreeObserver
import androidx.core.view.ViewCompat
import logging.Logger
import java.lang.ref.WeakReference

/**
 * Cache capture every time view is dirty
 */
internal class ViewSnapshotCache {

    /**
     * Holds at most one pre-draw listener per key; when a key is absent, registerPreDrawListener
     * adds a new one.
     */
    private val listeners = mutableMapOf<Long, ViewTreeObserver.OnPreDrawListener>()
    private val logger = Logger("BitmapCapturer")
    /**
     * Holds up to 1000 entries, since LruCache counts each entry as size one by default.
     */
    private val snapshotCache = object :
        LruCache<Long, ViewSnapshot>(1000) {
        override fun entryRemoved(evicted: Boolean, key: Long?, oldValue: ViewSnapshot, newValue: ViewSnapshot?) {
            // A null newValue means eviction or removal rather than replacement by put, so a
            // replaced snapshot keeps its listener; the listener is only detached while the weak
            // reference still yields the view.
            if (newValue == null) {
                try {
                    listeners[key]?.let {
                        oldValue.viewReference.get()?.let { view ->
                            listeners.remove(key)
                            view.viewTreeObserver?.removeOnPreDrawListener(it)
                        }
                    }
                } catch (e: Throwable) {
                    // View may be invalid, not attached at this point, do not sweat
                }
            }
        }
    }

    fun getSnapshot(view: View, viewHashCode: Long): ViewSnapshot {
        registerPreDrawListener(view, viewHashCode)

        // A missing entry is captured fresh and returned without any refresh check.
        val snapshot = snapshotCache[viewHashCode] ?: (return createAndPutSnapshot(view, viewHashCode))

        // 0 means no refresh mode is set
        val refreshMode = snapshot.refreshMode
        // Example: refresh case 1 with dirtyDelay 500 refreshes a dirty snapshot captured 800 ms
        // ago but not one captured 300 ms ago; cases 3 and 4 refresh once 1000 ms have passed,
        // whether dirty or not.
        val refreshCase = if (refreshMode == 0) -1 else ViewSnapshot.ModeMapping.cases[RefreshModes.ordinal(refreshMode)]
        val shouldRefresh = when (refreshCase) { // refresh if
            1 -> snapshot.dirty && System.currentTimeMillis() - snapshot.captureTime > snapshot.dirtyDelay // was dirty for a time > contract
            2 -> snapshot.dirty // was dirty
            3 -> System.currentTimeMillis() - snapshot.captureTime > 1000 // hasn't been refresh for the last second
            4 -> System.currentTimeMillis() - snapshot.captureTime > 1000 // hasn't been refresh for the last second
            else -> false
        }

        return if (shouldRefresh) {
            createAndPutSnapshot(view, viewHashCode)
        } else {
            snapshot
        }
    }

    /**
     * Returning true lets the draw proceed; the flag is only set when the view is dirty and a
     * snapshot for the key is cached.
     */
    private fun markViewDirty(view: View, cache: ViewSnapshotCache, viewHashCode: Long): Boolean {
        if (view.isDirty) {
            cache.snapshotCache[viewHashCode]?.dirty = true
        }
        return true
    }

    private fun createAndPutSnapshot(view: View, viewHashCode: Long): ViewSnapshot =
        ViewSnapshot(WeakReference(view), logger)
            .also { snapshotCache.put(viewHashCode, it) }

    private fun registerPreDrawListener(view: View, viewHashCode: Long) {
        // listener already registered
        if (listeners.containsKey(viewHashCode)) {
            return
        }

        val onPreDrawListener = ViewTreeObserver.OnPreDrawListener {
            markViewDirty(view, this, viewHashCode)
        }

        view.viewTreeObserver?.addOnPreDrawListener(onPreDrawListener)

        // A view that is not attached keeps no pre-draw listener
        if (!ViewCompat.isAttachedToWindow(view)) {
            listeners.remove(viewHashCode)
            view.viewTreeObserver?.removeOnPreDrawListener(onPreDrawListener)
            return
        } else {
            view.addOnAttachStateChangeListener(ViewDetachListener(
                trackedView = view,
                cache = this,
                key = viewHashCode,
                preDrawView = view,
                listener = onPreDrawListener
            ))
        }
        // Keep track of the listener registered for this key
        listeners[viewHashCode] = onPreDrawListener
    }

    private class ViewDetachListener(
        private val trackedView: View,
        private val cache: ViewSnapshotCache,
        private val key: Long,
        private val preDrawView: View,
        private val listener: ViewTreeObserver.OnPreDrawListener
    ) : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(view: View) {
            // Only detaching is handled
        }

        /**
         * Removing itself first means this runs once per registration; clearing the map entry lets
         * the next getSnapshot register again.
         */
        override fun onViewDetachedFromWindow(view: View) {
            trackedView.removeOnAttachStateChangeListener(this)
            cache.listeners.remove(key)
            preDrawView.viewTreeObserver?.removeOnPreDrawListener(listener)
        }
    }
}
