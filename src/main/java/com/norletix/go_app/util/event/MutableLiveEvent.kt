package com.norletix.go_app.util.event

import com.norletix.go_app.models.Event

/**
 * A [LiveEvent] that is used to represent the [Event] pattern. To be used as the internal, mutable type.
 */
class MutableLiveEvent<T> : LiveEvent<T>() {

    /**
     * Each call wraps the value in a new Event.
     */
    fun event(value: T) {
        super.setValue(Event(value))
    }

    /**
     * Callable off the main thread; the value is delivered later on it.
     */
    fun postEvent(value: T) {
        super.postValue(Event(value))
    }
}
