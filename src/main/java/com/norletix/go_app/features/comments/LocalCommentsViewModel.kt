/*
 * Keeps a list of comments in a ViewModel; each update replaces the whole list, and callers read
 * it through a read-only view.
 */
package com.norletix.go_app.features.comments

import androidx.lifecycle.ViewModel
import com.norletix.go.common.model.Comment
import javax.inject.Inject

class LocalCommentsViewModel @Inject constructor() : ViewModel() {
    private val mutableLocalComments: MutableList<Comment> = mutableListOf()
    /**
     * Returns the backing list itself, not a copy, so readers see later replacements.
     */
    val localComments: List<Comment> get() = mutableLocalComments

    fun updateLocalComments(comments: List<Comment>) {
        mutableLocalComments.clear()
        mutableLocalComments.addAll(comments)
    }
}
