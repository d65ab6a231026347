package com.norletix.go_app.features.tab

import androidx.lifecycle.Observer

internal class FunctionObserver<T>(private val function: (T) -> Unit) : Observer<T> {
    override fun onChanged(value: T) = function(value)

    // Two observers are equal when they wrap the same function
    override fun equals(other: Any?): Boolean =
        other is FunctionObserver<*> && function == other.function

    /**
     * Matches equals, so wrappers around one function share a hash code.
     */
    override fun hashCode(): Int = function.hashCode()
}
