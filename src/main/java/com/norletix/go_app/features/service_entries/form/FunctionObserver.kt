/*
 * Lets a plain function be registered as a LiveData Observer, with equality and hash both taken
 * from the wrapped function.
 */
package com.norletix.go_app.features.service_entries.form

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Wraps a function as an Observer; equality follows the wrapped function.
internal class FunctionObserver<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {
    override fun equals(other: Any?): Boolean {
        // Any Observer that also exposes a function delegate compares by that delegate, so two
        // wrappers of one function are equal.
        if (other !is Observer<*> || other !is FunctionAdapter) {
            return false
        }
        return getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    public override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    public override fun onChanged(value: T) {
        function.invoke(value)
    }
}
