/*
 * Posted attachables pass through a distinct filter into a mediator that wraps each new one in a
 * SingularEvent, but only when isViewComment is true.
 */
package com.norletix.go_app.view_models.delegate

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import com.norletix.go.common.model.Attachable
import com.norletix.go_app.models.SingularEvent

class ShowCommentsDelegate<T : Attachable>(private val isViewComment: Boolean = false) : ShowComments<T> {

    private val attachable = MutableLiveData<T>()
    /**
     * Posting an equal attachable twice in a row yields no second event.
     */
    private val distinctAttachable = attachable.distinctUntilChanged()

    override val showComments: MediatorLiveData<SingularEvent<T>> =
        MediatorLiveData<SingularEvent<T>>().apply {
            this.addSource(distinctAttachable) {
                if (isViewComment) {
                    value = SingularEvent(it)
                }
            }
        }

    override fun postAttachable(attachable: T) {
        // postValue works from any thread; rapid posts keep only the last.
        this.attachable.postValue(attachable)
    }
}
