package com.norletix.go_app.util.event

import androidx.lifecycle.Observer
import com.norletix.go_app.models.Event

/**
 * An observer for events, simplifying the pattern of checking if the Event's content has
 * already been handled.
 *
 * [handle] is *only* called if the [Event]'s contents has not been handled.
 */

class EventObserver<T>(
    val observer: Class<Any>,
    private val handle: (T) -> Unit
) : Observer<Event<out T>> {
    /**
     * Content reaches handle only when getContentIfNotHandled returns non-null for this observer
     * class.
     */
    override fun onChanged(event: Event<out T>) {
        event.getContentIfNotHandled(observer)?.let(handle)
    }
}
