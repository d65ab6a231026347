/*
 * Adapts a one-argument function into an Observer that passes each changed value straight to that
 * function.
 */
package com.norletix.go_app.view_models.parts

import androidx.lifecycle.Observer
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionAdapter

private class FunctionObserver<T>(private val function: Function1<T, Unit>) : Observer<T>, FunctionAdapter {

    override fun getFunctionDelegate() = function

    override fun onChanged(value: T) = function.invoke(value)

    override fun equals(other: Any?): Boolean {
        // Equality and hash rest on the wrapped function, so two wrappers of one function compare
        // equal.
        if (other !is Observer<*> || other !is FunctionAdapter) return false
        return functionDelegate == other.functionDelegate
    }

    override fun hashCode() = functionDelegate.hashCode()
}
