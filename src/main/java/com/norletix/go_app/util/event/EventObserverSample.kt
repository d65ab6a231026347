/*
 * Shows a fragment receiving Event values through an EventObserver, so its handler runs only for
 * content not already handled.
 */
package com.norletix.go_app.util.event

import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.norletix.go_app.models.Event

private class EventObserverSample: Fragment() {
    val liveData = MutableLiveData<Event<String>>()
    val observer
        get() = EventObserver<String>(EventObserverSample::class.java as Class<Any>) { _ ->
            // Handle a previously unhandled value
        }

    init {
        // The fragment itself is the lifecycle owner, registered once in init.
        liveData.observe(this, observer)
    }
}
