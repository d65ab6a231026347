package com.norletix.go_app.models

/**
 * Wraps content that each observer class may consume only once.
 */
open class Event<out T>(private val content: T) {

    /**
     * Handling is tracked per observer class, so two instances of one class receive the content
     * only once between them.
     */
    private val hasHandledEvent = ArrayList<Class<*>>()

    /**
     * Returns the content if [observer] has not handled it yet and marks it handled for that observer.
     */
    fun getContentIfNotHandled(observer: Class<*>): T? {
        if (observer !in hasHandledEvent) {
            hasHandledEvent.add(observer)
            return content
        }

        // A repeat call returns null; when T is nullable, this looks the same as null content.
        return null
    }

    /**
     * Returns the content, even if it's already been handled.
     */
    fun peekContent(): T = content
}
