/*
 * Base for the comment list screens: subclasses share the app's comment repository and supply
 * their own loading and deletion.
 */
package com.norletix.go_app.view_models.attachments.comments.list

import androidx.lifecycle.ViewModel

import com.norletix.go_app.models.comment.Comment
import com.norletix.go_app.repositories.comment.CommentRepository
import com.norletix.go_app.view_models.appRepositories

abstract class CommentListViewModel : ViewModel() {
    protected val commentRepository: CommentRepository = appRepositories().commentRepository

    abstract fun loadComments()
    abstract fun deleteComment(comment: Comment)
}
