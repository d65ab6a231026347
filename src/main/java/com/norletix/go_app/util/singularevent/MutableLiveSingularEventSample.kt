/*
 * Private sample fragment that observes a MutableLiveSingularEvent and then emits one event
 * directly and one posted.
 */
package com.norletix.go_app.util.singularevent

import androidx.fragment.app.Fragment

private class MutableLiveSingularEventSample : Fragment() {

    val liveEvent = MutableLiveSingularEvent<String>()

    val observer: SingularEventObserver<String>
        get() = SingularEventObserver { stringResult ->
            println("Value: $stringResult")
        }

    init {
        liveEvent.observe(this, observer)
        // The event call sets the value at once, so it must run on the main thread, while
        // postEvent hands the value over later.
        liveEvent.event("Hello")
        liveEvent.postEvent("World!")
    }
}
