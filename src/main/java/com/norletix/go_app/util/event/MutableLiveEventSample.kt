/*
 * Shows a fragment observing a MutableLiveEvent and sending two values, one through each sending
 * method.
 */
package com.norletix.go_app.util.event

import androidx.fragment.app.Fragment

private class MutableLiveEventSample: Fragment() {
    val liveEvent = MutableLiveEvent<String>()
    val observer
        get() = EventObserver<String>(MutableLiveEventSample::class.java as Class<Any>) { content ->
            println("Value: $content")
        }

    init {
        liveEvent.observe(this, observer)
        // event sets the value at once; postEvent hands it to the main thread to set later.
        liveEvent.event("Hello")
        liveEvent.postEvent("World!")
    }
}
