/*
 * Contract for view models that expose one-shot events asking the UI to show an attachable's
 * comments.
 */
package com.norletix.go_app.view_models.delegate

import androidx.lifecycle.LiveData
import com.norletix.go.common.model.Attachable
import com.norletix.go_app.models.SingularEvent

interface ShowComments<T : Attachable> {

    val showComments: LiveData<SingularEvent<T>>

    fun postAttachable(attachable: T)
}
