/*
 * Bundles the screen's arguments, view models and back callback, and decides which comments to
 * show in local mode.
 */
package com.norletix.go_app.features.comments

import com.norletix.go.common.model.Comment
import com.norletix.go_app.view_models.attachments.AttachmentViewModel

/**
 * Carries the comments navigation arguments and the view models the comments screen needs.
 */
class CommentsNavigationShim(
    val title: String? = "",
    val navArgs: CommentsFragmentArgs,
    val navViewModel: CommentsNavViewModel,
    val attachmentViewModel: AttachmentViewModel,
    val localCommentsViewModel: LocalCommentsViewModel = LocalCommentsViewModel(),
    val onBackFromCompose: () -> Unit,
) {
    /**
     * Returns an empty list unless localMode is set; otherwise it copies the view model's local
     * comments if any exist, else the selected attachable's comments, leaving the list empty when
     * either is null.
     */
    fun getLocalComments(): List<Comment> {
        return mutableListOf<Comment>().apply {
            if (navArgs.localMode) {
                when {
                    localCommentsViewModel.localComments.isNotEmpty() -> {
                        addAll(localCommentsViewModel.localComments)
                    }
                    else ->
                        attachmentViewModel.selectedAttachable()?.comments?.let { addAll(it) }
                }
            }
        }
    }
}
