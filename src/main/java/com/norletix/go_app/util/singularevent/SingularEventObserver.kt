/*
 * LiveData observer that unwraps SingularEvent values before giving their content to a handler.
 */
package com.norletix.go_app.util.singularevent

import androidx.lifecycle.Observer
import com.norletix.go_app.models.SingularEvent

class SingularEventObserver<T>(
    private val handle: (T) -> Unit
) : Observer<SingularEvent<out T>> {
    override fun onChanged(event: SingularEvent<out T>) {
        // The handler runs only when contentIfNotHandled returns a non-null value.
        event.contentIfNotHandled?.let(handle)
    }
}
