package app.fragmentvisibility

import app.fragmentvisibility.FragmentInfo.ComponentData
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Hands the visible-fragment changes of [FragmentVisibilityTracker] to whoever follows them (the
 * component transition tracking first of all).
 */
internal class CallbackHolder private constructor() : FragmentVisibilityTracker.VisibleFragmentsListener {
    private val listeners = CopyOnWriteArrayList<FragmentVisibilityTracker.VisibleFragmentsListener>()

    fun addListener(listener: FragmentVisibilityTracker.VisibleFragmentsListener) {
        listeners.addIfAbsent(listener)
    }

    fun removeListener(listener: FragmentVisibilityTracker.VisibleFragmentsListener) {
        listeners.remove(listener)
    }

    override fun onVisibleFragmentsChanged(visibleFragments: Set<ComponentData>) {
        listeners.forEach { it.onVisibleFragmentsChanged(visibleFragments) }
    }

    companion object {
        /** Starts with the component transition tracking as its one listener. */
        private val instance = CallbackHolder().apply { addListener(ComponentVisibilityTracker.getInstance()) }

        fun getInstance(): CallbackHolder = instance
    }
}
