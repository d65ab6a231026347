package com.norletix.go_app.models

/**
 * Used as a wrapper for data that is exposed via a LiveData that represents an event.
 */
open class SingularEvent<out T>(private val content: T) {
    var hasBeenHandled = false
        private set

    /**
     * Only the first call gets the content; later calls return null.
     */
    fun getContentIfNotHandled(): T? = if (hasBeenHandled) null else {
        hasBeenHandled = true
        content
    }

    // The same, read as a property (event.contentIfNotHandled), as most observers read it.
    @get:JvmName("contentIfNotHandledProperty")
    val contentIfNotHandled: T?
        get() = getContentIfNotHandled()
}
