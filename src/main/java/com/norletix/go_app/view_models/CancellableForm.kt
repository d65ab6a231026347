/*
 * Contract for a form that answers a cancel request through a one-shot Boolean event.
 */
package com.norletix.go_app.view_models

import androidx.lifecycle.LiveData
import com.norletix.go_app.models.SingularEvent

interface CancellableForm {
    val canCancel: LiveData<SingularEvent<Boolean>>

    fun cancel(withFocusedData: Boolean = false)
}
