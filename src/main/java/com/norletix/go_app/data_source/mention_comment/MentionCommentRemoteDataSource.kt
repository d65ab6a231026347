/*
 * Paged source for comments on one commentable item: each fetch calls the suspending comment query
 * with the fixed id and type, plus the page number and load size converted to strings.
 */
package com.norletix.go_app.data_source.mention_comment

import com.norletix.go_app.api.CommentApi
import com.norletix.go_app.models.comment.Comment
import com.norletix.go_app.paging.PagedApiDataSource

import retrofit2.Response

class MentionCommentRemoteDataSource(
    private val commentableId: Int,
    private val commentableType: String,
    private val api: CommentApi
): PagedApiDataSource<Comment>() {
    override suspend fun fetch(pageNumber: Int, loadSize: Int): Response<List<Comment>> {
        return api.querySuspending(
            commentableId,
            commentableType,
            pageNumber.toString(),
            loadSize.toString()
        )
    }

}
