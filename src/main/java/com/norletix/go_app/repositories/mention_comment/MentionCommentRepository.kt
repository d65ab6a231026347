/*
 * Serves the comments of one commentable item, whose id and type are fixed when the assisted
 * Factory creates the repository. Listing comes as a paged Flow, and translate, save and delete
 * are suspend calls. Listing and deletion use the base_comment_api instance, while translate and
 * save use the comment_api_ignore_null instance. Calling invalidateCommentList makes an active
 * Pager drop its source and reload from a new one.
 */
package com.norletix.go_app.repositories.mention_comment

import javax.inject.Named

import androidx.compose.runtime.internal.StabilityInferred
import androidx.paging.InvalidatingPagingSourceFactory
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.norletix.go.common.model.Comment
import com.norletix.go_app.api.CommentApi
import com.norletix.go_app.data_source.comment.CommentPagingSource
import kotlinx.coroutines.flow.Flow
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

@StabilityInferred(parameters = 0)
class MentionCommentRepository @AssistedInject constructor(
    @Assisted val commentableId: Long,
    @Assisted val commentableType: String,
    @Named("base_comment_api") val api: CommentApi,
    @Named("comment_api_ignore_null") val apiIgnoreNulls: CommentApi,
) {
    /**
     * Page size 10, prefetch distance 20, no placeholders.
     */
    private val pagingConfig: PagingConfig = PagingConfig(10, 20, false)

    fun getComments(): Flow<PagingData<Comment>> {
        return Pager(pagingConfig, pagingSourceFactory = commentPagingFactory).flow
    }

    /**
     * Builds a new CommentPagingSource whenever the Pager asks for one. invalidate() marks every
     * source it produced as invalid, so the Pager asks for a fresh one.
     */
    private val commentPagingFactory = InvalidatingPagingSourceFactory { CommentPagingSource(commentableId, commentableType, api) }
    fun invalidateCommentList() {
        commentPagingFactory.invalidate()
    }

    suspend fun translate(comment: Comment, locale: String): Comment {
        // A comment without an id cannot be translated, so this throws before any request is made.
        return apiIgnoreNulls.translate(comment.id ?: throw IllegalArgumentException("Comment ID is required"), locale)
    }

    suspend fun save(comment: Comment): Comment {
        // A null id means the comment is created, and any other id means it is updated. Either way
        // the comment the API returns is passed back.
        return if (comment.id == null) apiIgnoreNulls.create(comment) else apiIgnoreNulls.update(comment.id ?: throw IllegalArgumentException("Comment ID is required"), comment)
    }

    suspend fun delete(comment: Comment) {
        // A comment without an id is skipped without a request, and the id is narrowed with
        // toInt() for the call.
        comment.id?.toInt()?.let { api.delete(it) }
    }

    @AssistedFactory interface Factory {
        fun create(commentableId: Long, commentableType: String): MentionCommentRepository
    }
}
