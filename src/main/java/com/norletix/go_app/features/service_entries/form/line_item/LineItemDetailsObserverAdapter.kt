/*
 * Wraps a one-argument function as a LiveData Observer whose equality and hash follow the wrapped
 * function, so two adapters around the same function count as equal.
 */
package com.norletix.go_app.features.service_entries.form.line_item

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class LineItemDetailsObserverAdapter(private val function: Function1<Any?, Unit>) :
    Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: Any?) {
        function(value)
    }

    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter) {
            // Any Observer that is also a FunctionAdapter is compared by its delegate, not only
            // instances of this class.
            return functionDelegate == other.functionDelegate
        } else return false
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
