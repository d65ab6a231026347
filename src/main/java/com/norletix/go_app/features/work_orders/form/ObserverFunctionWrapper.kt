/*
 * Observer equality and hashing follow the wrapped function, so two wrappers built around the same
 * function value count as the same observer.
 */
package com.norletix.go_app.features.work_orders.form

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Adapts a (T) -> Unit function to a LiveData Observer
internal class ObserverFunctionWrapper<T>(private val function: (T) -> Unit) : Observer<T>,
    FunctionAdapter {

    override fun onChanged(value: T) = function(value)

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Matches any Observer that is also a FunctionAdapter with an equal delegate, not only another
     * wrapper of this class.
     */
    override fun equals(other: Any?) = (other is Observer<*> && other is FunctionAdapter)
            && getFunctionDelegate() == other.functionDelegate

    /**
     * Hashes the delegate so equal wrappers share a hash.
     */
    override fun hashCode() = getFunctionDelegate().hashCode()
}
